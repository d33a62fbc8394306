/*
 * Base for dialogs that a subclass fills from a layout id. onCreate sets the window gravity, a
 * transparent background and an animation, then removes the title. It inflates getContentView and
 * calls initView, then resizes the window to wrap its content and lets an outside touch cancel the
 * dialog.
 */
package com.melsaren.core.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melsaren.core.common.R;

public abstract class BaseDialog extends Dialog {
    int gravity;

    public BaseDialog(@NonNull Context context, int gravity) {
        super(context);
        this.gravity=gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Dialog的window对象
        Window window = this.getWindow();
        window.setGravity(gravity);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Bottom dialogs always get the bottom slide style; other gravities use getAnimatino,
        // where 0 keeps the window's default animation.
        if(gravity==Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        else if(getAnimatino()!=0){
            window.setWindowAnimations(getAnimatino());
        }

        //去除窗口默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置窗口布局
        int layoutId = getContentView();
        setContentView(layoutId);
        //初始化窗口中控件
        initView();
        //重新设置窗口布局(让布局不被拉伸)
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((WindowManager.LayoutParams) params);

        //点击外部可取消
        setCanceledOnTouchOutside(true);
    }

    public int getAnimatino() {
        return 0;
    }


    protected abstract void initView();
    protected abstract int getContentView();

}
