/*
 * Connects a ProductDetailActivity to its layout: the constructor looks up each required view
 * under a root view, casts it, stores it in an activity field and wires five clickable views to
 * the activity's single onViewClicked handler. Those five views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind clears every activity field the constructor
 * set and then drops the click listeners; it may run only once per binding. The constructors are
 * marked for the UI thread and need the activity's layout to exist already.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.view.CountTimerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners;
     * kefuView has no matching field on the activity.
     */
    private View specificationRlView;
    private View positionRlView;
    private View shoppingRlView;
    private View buyButtonView;
    private View kefuView;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as root, so the whole window is searched and the content
        // layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the described field when the id is absent under
        // source or the view is not of the given class, so a layout lacking any of these ids
        // cannot be bound at all.
        target.nameTx = Utils.findRequiredViewAsType(source, R.id.name_tx, "field 'nameTx'", TextView.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.ll_pass_card = Utils.findRequiredViewAsType(source, R.id.ll_pass_card, "field 'll_pass_card'", LinearLayout.class);
        target.img_pass_card = Utils.findRequiredViewAsType(source, R.id.img_pass_card, "field 'img_pass_card'", ImageView.class);
        target.tv_pass_card = Utils.findRequiredViewAsType(source, R.id.tv_pass_card, "field 'tv_pass_card'", TextView.class);
        target.tv_reward_pass_card = Utils.findRequiredViewAsType(source, R.id.tv_reward_pass_card, "field 'tv_reward_pass_card'", TextView.class);
        target.tv_reward_power = Utils.findRequiredViewAsType(source, R.id.tv_reward_power, "field 'tv_reward_power'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.stockTx = Utils.findRequiredViewAsType(source, R.id.stock_tx, "field 'stockTx'", TextView.class);
        target.specificationTx = Utils.findRequiredViewAsType(source, R.id.specification_tx, "field 'specificationTx'", TextView.class);
        // view is reused for each clickable lookup: it is fetched once, cast into the activity
        // field, remembered here and given a listener.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // mentions both of its uses.
        view = Utils.findRequiredView(source, R.id.specification_rl, "field 'specificationRl' and method 'onViewClicked'");
        target.specificationRl = Utils.castView(view, R.id.specification_rl, "field 'specificationRl'", RelativeLayout.class);
        specificationRlView = view;
        // DebouncingOnClickListener forwards to doClick but ignores further clicks until it
        // re-enables itself on the next main-thread pass, and that guard is shared by every such
        // listener, so a double tap, or taps on two of these views together, produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked, so the activity has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });

        target.positionTx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'positionTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.position_rl, "field 'positionRl' and method 'onViewClicked'");
        target.positionRl = Utils.castView(view, R.id.position_rl, "field 'positionRl'", RelativeLayout.class);
        positionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.shangping = Utils.findRequiredViewAsType(source, R.id.shangping, "field 'shangping'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopping_rl, "field 'shoppingRl' and method 'onViewClicked'");
        target.shoppingRl = Utils.castView(view, R.id.shopping_rl, "field 'shoppingRl'", RelativeLayout.class);
        shoppingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.popularMoreTx = Utils.findRequiredViewAsType(source, R.id.popular_more_tx, "field 'popularMoreTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onViewClicked'");
        target.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", LinearLayout.class);
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.specification_ll = Utils.findRequiredViewAsType(source, R.id.specification_ll, "field 'specification_ll'", LinearLayout.class);
        // The view with id product_spe_web must be an instance of the Tencent SDK WebView class
        // imported above, or the cast throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'webView'", WebView.class);
        target.product_spe_web_ll = Utils.findRequiredViewAsType(source, R.id.product_spe_web_ll, "field 'product_spe_web_ll'", LinearLayout.class);
        target.productStatusTx = Utils.findRequiredViewAsType(source, R.id.product_status_tx, "field 'productStatusTx'", TextView.class);
        target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
        target.productCountTimer = Utils.findRequiredViewAsType(source, R.id.product_count_timer, "field 'productCountTimer'", CountTimerView.class);
        target.productCountTimerLl = Utils.findRequiredViewAsType(source, R.id.product_count_timer_ll, "field 'productCountTimerLl'", LinearLayout.class);
        target.web_type_img = Utils.findRequiredViewAsType(source, R.id.web_type_img, "field 'web_type_img'", ImageView.class);
        target.shouqing_img = Utils.findRequiredViewAsType(source, R.id.pro_de_shouqing_img, "field 'shouqing_img'", ImageView.class);
        target.yixuan=Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);

        // Only the listener is bound here; no activity field receives this view, which is why its
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind throw
        // "Bindings already cleared." instead of clearing again.
        ProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it holding its view tree through them; any later use
        // of these fields in the activity sees null.
        target.nameTx = null;
        target.ll_price = null;
        target.img_price = null;
        target.tv_price = null;
        target.ll_pass_card = null;
        target.img_pass_card = null;
        target.tv_pass_card = null;
        target.tv_reward_pass_card = null;
        target.tv_reward_power = null;
        target.tv_add = null;
        target.stockTx = null;
        target.specificationTx = null;
        target.specificationRl = null;
        target.positionTx = null;
        target.positionRl = null;
        target.shangping = null;
        target.shoppingRl = null;
        target.popularMoreTx = null;
        target.buyButton = null;
        target.tv_buy = null;
        target.specification_ll = null;
        target.webView = null;
        target.product_spe_web_ll = null;
        target.productStatusTx = null;
        target.baner = null;
        target.productCountTimer = null;
        target.productCountTimerLl = null;
        target.web_type_img = null;
        target.shouqing_img = null;
        target.yixuan=null;

        // Removing each listener drops the captured reference to the activity held by the
        // anonymous listeners, so these views no longer call into it if they outlive it.
        specificationRlView.setOnClickListener(null);
        specificationRlView = null;
        positionRlView.setOnClickListener(null);
        positionRlView = null;
        shoppingRlView.setOnClickListener(null);
        shoppingRlView = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
