/*
 * A centred dialog built from dialog_value whose only wired action is the tv_get button, which
 * closes it.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.tool.NoDoubleClickListener;

public class ValueDialog extends BaseDialog {


  public ValueDialog(@NonNull Context context) {
    super(context, Gravity.CENTER);
  }

  @Override
  protected void initView() {
    TextView tv_get = findViewById(R.id.tv_get);
    tv_get.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // dismiss ends the dialog, unlike the hide() used by TaobaokeCheckDialog.
        dismiss();
      }
    });
  }



  @Override
  protected int getContentView() {
    return R.layout.dialog_value;
  }



}
