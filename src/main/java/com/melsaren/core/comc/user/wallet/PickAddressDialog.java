/*
 * Bottom-aligned dialog for choosing one saved wallet address from a wheel. The constructor stores
 * the list and preselects its first entry. onCreate fills the wheel with a masked address and tag
 * label per entry and updates selected as the wheel moves. The confirm button hands selected to
 * the OnSureListener given to setListener. With an empty list, the wheel is hidden and a link to
 * BuildWalletAddressActivity appears instead.
 */
package com.melsaren.core.comc.user.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class PickAddressDialog extends Dialog {

    ImageView img_close;
    WheelView wheelview;
    Button bt_sure;
    TextView add_address;
    private List<WalletAddressBean> mOptionsItems;
    /**
     * Starts at the first entry so that confirming without scrolling returns it; stays null when
     * the list is null or empty.
     */
    private WalletAddressBean selected;


    public PickAddressDialog(@NonNull Context context, List<WalletAddressBean> mOptionsItems) {
        super(context, R.style.DialogOnAcHalf);
        this.mOptionsItems = mOptionsItems;
        if (EmptyUtils.isNotEmpty(mOptionsItems)) {
            selected = mOptionsItems.get(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.BottomDialog_Animation);  //添加动画
        setContentView(R.layout.dialog_pick_address);
        img_close = findViewById(R.id.img_close);
        wheelview = findViewById(R.id.wheelview);
        bt_sure = findViewById(R.id.bt_sure);
        add_address = findViewById(R.id.add_address);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.sure(selected);
                    dismiss();
                }
            }
        });
        add_address.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses first, then starts the address-creation screen from the dialog's own
                // context.
                dismiss();
                getContext().startActivity(new Intent(getContext(), BuildWalletAddressActivity.class));
            }
        });

        if (EmptyUtils.isNotEmpty(mOptionsItems)) {
            // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping
            // around.
            wheelview.setCyclic(false);

            wheelview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            wheelview.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_7052F3));
            wheelview.setDividerColor(ContextCompat.getColor(getContext(), R.color.transparent));
            wheelview.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_999999));
            wheelview.setLineSpacingMultiplier(2.5f);
            wheelview.setItemHeight(60);
            wheelview.setTextSize(18f);
            List<String> strings = new ArrayList<>();
            for (WalletAddressBean item : mOptionsItems) {
                String tag = "";
                // An entry with no tag gets a fixed placeholder label, so every row shows
                // "address/label".
                if (EmptyUtils.isEmpty(item.getTag())) {
                    tag = "未设标签";
                } else {
                    tag = item.getTag();

                }
                // Index i of strings matches index i of mOptionsItems, which onItemSelected relies
                // on to map the wheel position back to a bean.
                strings.add(getShowAddress(item.getHash()) + "/" + tag);
            }
            wheelview.setAdapter(new ArrayWheelAdapter(strings));
            wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    selected = mOptionsItems.get(i);
                }
            });
        } else {
            wheelview.setVisibility(View.GONE);
            add_address.setVisibility(View.VISIBLE);
        }

        // Full width and content height at the bottom; touching outside does not close it, so the
        // close button, confirm or the add link do.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Keeps the first six and last six characters joined by "***": "0x1234abcd5678ef90" gives
     * "0x1234***78ef90". Input shorter than six characters throws, and for lengths 6 to 11 the two
     * ends overlap.
     */
    public String getShowAddress(String str) {
        return str.substring(0, 6) + "***" + str.substring(str.length() - 6, str.length());
    }

    public OnSureListener listener;

    public void setListener(OnSureListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the confirm button with the current selection, which can be null when the list was
     * empty.
     */
    public interface OnSureListener {
        void sure(WalletAddressBean bean);
    }
}
