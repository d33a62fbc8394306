/*
 * Abstract binding type for the product SKU dialog layout, exposing eighteen final references to
 * its child views so callers can reach them directly. The inflate overloads create the view tree
 * from R.layout.dialog_product_sku, and the bind overloads wrap a tree that is already inflated.
 * Both go through DataBindingUtil, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives; the
 * concrete subclass decides which inflated view fills each field.
 */
package com.melsaren.core.comc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.sku_library.view.SkuSelectScrollView;

public abstract class DialogProductSkuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkuQuantityMinus;

  @NonNull
  public final TextView btnSkuQuantityPlus;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView diaCountTx;

  @NonNull
  public final EditText etSkuQuantityInput;

  @NonNull
  public final RelativeLayout ibSkuClose;

  @NonNull
  public final ImageView imgPassCard;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final RoundedImageView ivSkuLogo;

  @NonNull
  public final LinearLayout proDiaBotLl;

  @NonNull
  public final SkuSelectScrollView scrollSkuList;

  @NonNull
  public final ImageView speCloseImg;

  @NonNull
  public final LinearLayout speHeadLl;

  @NonNull
  public final LinearLayout speNameLl;

  @NonNull
  public final TextView speNameTx;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPassCard;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks;
   * DialogProductSkuBindingImpl passes 0. Each view argument is stored unchanged in the field of
   * the same name.
   */
  protected DialogProductSkuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnSkuQuantityMinus, TextView btnSkuQuantityPlus,
      Button btnSubmit, TextView diaCountTx, EditText etSkuQuantityInput,
      RelativeLayout ibSkuClose, ImageView imgPassCard, ImageView imgPrice, RoundedImageView ivSkuLogo,
      LinearLayout proDiaBotLl, SkuSelectScrollView scrollSkuList, ImageView speCloseImg,
      LinearLayout speHeadLl, LinearLayout speNameLl, TextView speNameTx, TextView tvAdd,
      TextView tvPassCard, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkuQuantityMinus = btnSkuQuantityMinus;
    this.btnSkuQuantityPlus = btnSkuQuantityPlus;
    this.btnSubmit = btnSubmit;
    this.diaCountTx = diaCountTx;
    this.etSkuQuantityInput = etSkuQuantityInput;
    this.ibSkuClose = ibSkuClose;
    this.imgPassCard = imgPassCard;
    this.imgPrice = imgPrice;
    this.ivSkuLogo = ivSkuLogo;
    this.proDiaBotLl = proDiaBotLl;
    this.scrollSkuList = scrollSkuList;
    this.speCloseImg = speCloseImg;
    this.speHeadLl = speHeadLl;
    this.speNameLl = speNameLl;
    this.speNameTx = speNameTx;
    this.tvAdd = tvAdd;
    this.tvPassCard = tvPassCard;
    this.tvPrice = tvPrice;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root as
   * a child.
   */
  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is not checked at compile time: it succeeds only if DataBindingUtil creates a
   * subclass of this type for dialog_product_sku.
   */
  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogProductSkuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogProductSkuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_product_sku, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialog_product_sku instead of inflating a new one,
   * using the default component.
   */
  public static DialogProductSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProductSkuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the layout id so ViewDataBinding creates the binding registered for this layout
    // around the given view.
    return (DialogProductSkuBinding)bind(component, view, R.layout.dialog_product_sku);
  }
}
