/*
 * Attaches and detaches the fragment's empty-state image. The constructor looks the view up in the
 * given root and stores it in imgEmpty, and unbind clears both that field and its own target, so a
 * second unbind call throws IllegalStateException.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ComcWalletFragment_ViewBinding implements Unbinder {
  private ComcWalletFragment target;

  @UiThread
  public ComcWalletFragment_ViewBinding(ComcWalletFragment target, View source) {
    this.target = target;

    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComcWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpty = null;
  }
}
