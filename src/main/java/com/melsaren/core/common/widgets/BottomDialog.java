/*
 * Bottom sheet that lists the given strings as tappable rows above a cancel row. The constructor
 * passes bottom gravity to BaseDialog, onCreate stretches the window to full width, and initView
 * fills the ll_items container of the layout named by getContentView. Every row tap reports its
 * index and text, then dismisses; cancel only dismisses.
 */
package com.melsaren.core.common.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 底部弹出的选项列表，点一项回调后关闭，最下面是取消
 */
public class BottomDialog extends BaseDialog {
    private final List<String> items;
    private ItemClickListener itemClickListener;

    public BottomDialog(@NonNull Context context, List<String> items) {
        super(context, Gravity.BOTTOM);
        // The list is kept by reference and read again when a row is tapped.
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it overrides the width the base dialog applies to the
        // window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initView() {
        LinearLayout llItems = findViewById(R.id.ll_items);
        for (int i = 0; i < items.size(); i++) {
            // A divider goes before every row except the first, so n items give n - 1 one-pixel
            // lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(getContext().getResources().getColor(R.color.divide_line));
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            TextView tvItem = new TextView(getContext());
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvItem.setText(items.get(i));
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The index is fixed when the row is built; the text is read from the list
                        // at tap time.
                        itemClickListener.itemClick(position, items.get(position));
                    }
                    // The dialog closes on any row tap, with or without a listener.
                    dismiss();
                }
            });
            // Each row is 50 dp tall, converted to pixels by dp2px.
            llItems.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50)));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_list;
    }

    public interface ItemClickListener {
        void itemClick(int position, String item);
    }
}
