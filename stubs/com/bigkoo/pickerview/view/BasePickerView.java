// Stand-in for Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A dialog with a bar (cancel, title, submit) above a row of wheels; submit hands the choice to onSubmit.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    private final Dialog mDialog;
    private final LinearLayout mWheels;

    BasePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(context, options.textContentTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        mWheels = new LinearLayout(context);
        root.addView(mWheels);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        // Cancel and submit text also take the title size here; the library sizes them with a
        // separate submit and cancel text size.
        view.setTextSize(mOptions.textSizeTitle);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mOptions.context);
        wheel.setTextSize(mOptions.textSizeContent);
        wheel.setCyclic(mOptions.cyclic);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
