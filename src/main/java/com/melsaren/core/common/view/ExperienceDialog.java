/*
 * A centred dialog on BaseDialog with the dialog_experience layout; its tv_sure button only
 * dismisses it.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseDialog;

/**
 * Description:<体验弹框><br>
 *
 */
public class ExperienceDialog extends BaseDialog {
    public ExperienceDialog(@NonNull Context context) {
        super(context,Gravity.CENTER);
    }

    @Override
    protected void initView() {
        // findViewById needs the content layout in place before initView runs.
        this.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_experience;
    }
}
