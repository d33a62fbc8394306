/*
 * Links the four @BindView fields of InviteRecordActivity to views found by id, using the window's
 * decor view when no root view is given. unbind clears the same fields and may be called only
 * once.
 */
package com.melsaren.core.comc.user.acount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Looks the views up in the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    this.target = target;

    target.imgInviter = Utils.findRequiredViewAsType(source, R.id.img_inviter, "field 'imgInviter'", RoundedImageView.class);
    target.tvInviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tvInviter'", TextView.class);
    target.invite_bottom_ll = Utils.findRequiredViewAsType(source, R.id.invite_bottom_ll, "field 'invite_bottom_ll'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInviter = null;
    target.tvInviter = null;
    target.invite_bottom_ll = null;
    target.tvTime = null;
  }
}
