/*
 * Butter Knife binding for the fragment's imgEmpty view. The constructor finds R.id.img_empty in
 * the source view and assigns it, and the lookup fails if the view is missing or is not an
 * ImageView. unbind clears the field and is allowed to run once.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class OtherWalletFragment_ViewBinding implements Unbinder {
  private OtherWalletFragment target;

  @UiThread
  public OtherWalletFragment_ViewBinding(OtherWalletFragment target, View source) {
    this.target = target;

    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherWalletFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpty = null;
  }
}
