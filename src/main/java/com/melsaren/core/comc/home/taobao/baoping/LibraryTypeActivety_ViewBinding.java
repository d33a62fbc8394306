/*
 * Binds the activity's indicator and pager fields to views found by id, and sets both back to null
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryTypeActivety_ViewBinding implements Unbinder {
  private LibraryTypeActivety target;

  @UiThread
  public LibraryTypeActivety_ViewBinding(LibraryTypeActivety target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryTypeActivety_ViewBinding(LibraryTypeActivety target, View source) {
    this.target = target;

    // Both views are required; the description string names the field in the error that is raised
    // when a lookup fails.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp_good = Utils.findRequiredViewAsType(source, R.id.vp_good, "field 'vp_good'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryTypeActivety target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_good = null;
  }
}
