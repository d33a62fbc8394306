/*
 * Shows the discounts for one item id in a bottom sheet that takes up part of the screen. onCreate
 * sizes the window, sets the content, binds the views, requests the data and wires the clicks, in
 * that order. initView has to come before initData and initEvent, since both use the adapter it
 * creates. Tapping a discount opens its detail screen and closes the dialog.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.DiscountBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponDialog extends Dialog {
    private RelativeLayout dia_cou_close_rl;
    private RecyclerView dia_cou_rcy;
    Activity activity;
    String discountId;
    private CouponDialogAdapter couponDialogAdapter;
    public CouponDialog(@NonNull Activity context,String discountId) {
        // The dialog is themed with the half-screen dialog style.
        super(context, R.style.DialogOnAcHalf);
        activity = context;
        this.discountId=discountId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomLayout();
        setContentView(R.layout.dialog_coupon);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        Map<String,Object> params=new HashMap<>();
        params.put("item_id",discountId);
        RetrofitClient.createApi(ComcApi.class).getDiscount(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<DiscountBean>>(((BaseActivity) activity).rxManager) {
                    @Override
                    protected void onSuccess(List<DiscountBean> data) {
                        // Each response replaces the whole list.
                        couponDialogAdapter.setNewData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Only the base failure handling runs, so the list stays as it was.
                        super.onFailure(message, code);
                    }
                });
    }

    private void initEvent() {
        dia_cou_close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        couponDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is opened with the tapped discount's own id, and then the
                // dialog closes.
                ExchangerDetailActivity.toExchangerDetailActivity(activity, couponDialogAdapter.getData().get(position).getDiscountId());
                dismiss();
            }
        });

    }

    private void initView() {
        dia_cou_close_rl=findViewById(R.id.dia_cou_close_rl);
        dia_cou_rcy=findViewById(R.id.dia_cou_rcy);
        couponDialogAdapter=new CouponDialogAdapter(R.layout.dialog_cou_adapter);
        dia_cou_rcy.setLayoutManager(new LinearLayoutManager(activity));
        dia_cou_rcy.setAdapter(couponDialogAdapter);
    }

    /**
     * 设置底部弹出
     */
    private void setBottomLayout() {
        Window win = getWindow();
        if (win != null) {
            WindowManager m = activity.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

            // Removing the decor padding lets the width fill the screen edge to edge.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 70% of the display height, so 1920 pixels gives 1344.
            lp.height = (int) (d.getHeight() * 0.7);
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
            // Touching outside the sheet dismisses it.
            setCanceledOnTouchOutside(true);
        }
    }


}
