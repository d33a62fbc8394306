/*
 * Compound view that stacks two text views from layout_two_textview inside this FrameLayout. The
 * constructor reads the TwoTextview attributes for the gap, text sizes, colors, alignment and
 * starting texts. It applies them to the inflated children and then adds the inflated tree as this
 * view's only child. setUI and setTxBothColor change the texts, bold style and colors afterwards,
 * and tv_top and tv_bottom are public so callers can also reach them directly.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;

public class TwoTextview extends FrameLayout {
    public TextView tv_top;
    public TextView tv_bottom;
    private LinearLayout ll_content;

    public TwoTextview(@NonNull Context context) {
        this(context, null);
    }

    public TwoTextview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults when an attribute is absent: a 10dp gap, 12dp text sizes, white text, gravity 0
        // and null texts.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TwoTextview);
        float dividHeoght = ta.getDimension(R.styleable.TwoTextview_textGap, DensityUtil.dp2px(10));
        float sizeTop = ta.getDimension(R.styleable.TwoTextview_topTextSize, DensityUtil.dp2px(12));
        float sizeBottom = ta.getDimension(R.styleable.TwoTextview_bottomTextSize, DensityUtil.dp2px(12));
        int colorTop = ta.getColor(R.styleable.TwoTextview_topTextColor, Color.WHITE);
        int colorBottom = ta.getColor(R.styleable.TwoTextview_bottomTextColor, Color.WHITE);
        int attrTwo = ta.getInteger(R.styleable.TwoTextview_twoGravity, 0);
        String top_text = ta.getString(R.styleable.TwoTextview_topTextValue);
        String bottom_text = ta.getString(R.styleable.TwoTextview_bottomTextValue);
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_two_textview, null);
        //获取相应的textview
        tv_top = view.findViewById(R.id.tv_top);
        tv_bottom = view.findViewById(R.id.tv_bottom);
        ll_content=view.findViewById(R.id.ll_content);

        //设置属性
        tv_bottom.setTextColor(colorBottom);
        // Sizes go straight onto the paint in the pixels that getDimension returns, not through
        // TextView.setTextSize, which would read the number as sp.
        tv_bottom.getPaint().setTextSize(sizeBottom);

        tv_top.getPaint().setTextSize(sizeTop);
        tv_top.setTextColor(colorTop);

        tv_top.setText(top_text);
        tv_bottom.setText(bottom_text);

        // twoGravity 1 centers both lines horizontally and 2 right-aligns them; 0 or any other
        // value keeps the gravity from the layout file.
        if(attrTwo==1){
            ll_content.setGravity(Gravity.CENTER_HORIZONTAL);
        }else if(attrTwo==2){
            ll_content.setGravity(Gravity.RIGHT);
        }
        // Replaces tv_bottom's layout params from the XML with wrap_content in both directions.
        // The gap becomes its top margin, truncated to whole pixels, so 10.5px gives 10.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= (int) dividHeoght;
        tv_bottom.setLayoutParams(layoutParams);

        // The tree was inflated with a null parent, so its root loses the XML layout params and
        // addView gives it FrameLayout's default params, which fill this view.
        addView(view);

        // Recycled only after every attribute has been read; ta must not be used after this.
        ta.recycle();
    }

    /**
     * type 0 bolds the top line, 1 the bottom line, 2 both, and any other value neither. Bold from
     * an earlier call is never cleared, so a later call can only add bold.
     */
    public void setUI(String top,String bottm,int type){
        tv_top.setText(top);
        tv_bottom.setText(bottm);
        if(type==0){
            TextPaint tp = tv_top.getPaint();
            tp.setFakeBoldText(true);
        }else if(type==1){
            TextPaint tp = tv_bottom.getPaint();
            tp.setFakeBoldText(true);
        }else if(type==2){
            TextPaint tp = tv_bottom.getPaint();
            tp.setFakeBoldText(true);
            tp = tv_top.getPaint();
            tp.setFakeBoldText(true);
        }
    }
    /**
     * Overrides both colors that the constructor set from the attributes.
     */
    public void setTxBothColor(int color){
        tv_top.setTextColor(color);
        tv_bottom.setTextColor(color);
    }

}
