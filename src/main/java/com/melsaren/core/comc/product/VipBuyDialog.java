/*
 * Bottom dialog showing a three-column grid of membership items. The constructor inflates the
 * layout and wires VipDialogAdapter, and callers then show the dialog and pass items through
 * setData. Tapping an item starts MemberChargePayActivity with that item's type and then dismisses
 * the dialog. onAttachedToWindow pins the window to the bottom of the screen at full width.
 */
package com.melsaren.core.comc.product;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.VipDialogAdapter;
import com.melsaren.core.comc.product.phonecharge.MemberChargePayActivity;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;

public class VipBuyDialog extends Dialog {


    /**
     * Kept for the grid's layout manager and for starting the pay screen from a click.
     */
    Context context;
    private RecyclerView recycleView;
    private VipDialogAdapter vipDialogAdapter;

    public VipBuyDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public VipBuyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {

        setContentView(R.layout.dialog_vip_buy_layout);
        recycleView = findViewById(R.id.dialog_vip_rcy);
        recycleView.setLayoutManager(new GridLayoutManager(context, 3));
        vipDialogAdapter = new VipDialogAdapter(R.layout.dialog_vip_item);
        recycleView.setAdapter(vipDialogAdapter);
        vipDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pay screen is started from the context given to the constructor, and the
                // dialog is dismissed only afterwards.
                MemberChargePayActivity.toMemberChargePayActivity(context,vipDialogAdapter.getData().get(position).getType());
                dismiss();

            }
        });
    }


    public void setData(List<VipBuyBean.ItemsBeanX> items) {
        // A null or empty list is ignored, so the dialog keeps any items it already shows.
        if (EmptyUtils.isNotEmpty(items)) {
          vipDialogAdapter.setNewData(items);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // 输入法弹出时平移窗口，底部全宽显示
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        // Full width together with the zero decor padding on the next line lets the window span
        // edge to edge; the height follows the grid's content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }


}
