/*
 * ButterKnife binding for OrderConfirmActivity. The constructor looks up each required view by id
 * and assigns it to the matching activity field. Six of the views also get a
 * DebouncingOnClickListener that forwards to the activity's single onViewClicked method, so that
 * method must tell the clicks apart by view. Those six views are also kept in fields of this
 * class. unbind reverses the work: it nulls every activity field, then removes the listeners
 * through the saved views.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.comc.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    /**
     * These six fields hold the only views given listeners here. unbind needs them to detach the
     * listeners after the activity's own fields have been set to null.
     */
    private View view1471;
    private View view366f;
    private View view2750;
    private View view5ec1;
    private View view5eb7;
    private View view5eb6;

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        // target is kept so that unbind can clear its fields later and can detect a second call.
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has a different class. A wrong layout therefore fails at
        // bind time, not later on use.
        target.orderPhoneTx = Utils.findRequiredViewAsType(source, R.id.order_phone_tx, "field 'orderPhoneTx'", TextView.class);
        target.orderPositionTx = Utils.findRequiredViewAsType(source, R.id.order_position_tx, "field 'orderPositionTx'", TextView.class);
        target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
        target.orderNameTx = Utils.findRequiredViewAsType(source, R.id.order_name_tx, "field 'orderNameTx'", TextView.class);
        target.orderSpeTx = Utils.findRequiredViewAsType(source, R.id.order_spe_tx, "field 'orderSpeTx'", TextView.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.img_pass_card = Utils.findRequiredViewAsType(source, R.id.img_pass_card, "field 'img_pass_card'", ImageView.class);
        target.tv_pass_card = Utils.findRequiredViewAsType(source, R.id.tv_pass_card, "field 'tv_pass_card'", TextView.class);
        target.ll_pass_card = Utils.findRequiredViewAsType(source, R.id.ll_pass_card, "field 'll_pass_card'", LinearLayout.class);
        target.ll_pass_card_pay = Utils.findRequiredViewAsType(source, R.id.ll_pass_card_pay, "field 'll_pass_card_pay'", LinearLayout.class);
        target.img_pass_card_pay = Utils.findRequiredViewAsType(source, R.id.img_pass_card_pay, "field 'img_pass_card_pay'", ImageView.class);
        target.tv_pass_card_pay = Utils.findRequiredViewAsType(source, R.id.tv_pass_card_pay, "field 'tv_pass_card_pay'", TextView.class);
        target.tv_no_balance = Utils.findRequiredViewAsType(source, R.id.tv_no_balance, "field 'tv_no_balance'", TextView.class);
        target.rl_deduction = Utils.findRequiredViewAsType(source, R.id.rl_deduction, "field 'rl_deduction'", RelativeLayout.class);
        target.tv_deduction_name = Utils.findRequiredViewAsType(source, R.id.tv_deduction_name, "field 'tv_deduction_name'", TextView.class);
        target.tv_deduction_count = Utils.findRequiredViewAsType(source, R.id.tv_deduction_count, "field 'tv_deduction_count'", TextView.class);
        target.rl_total_price = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rl_total_price'", RelativeLayout.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        // For views that also take clicks, the lookup is split: findRequiredView fetches the view,
        // castView checks its type, and the same view reference is then saved and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.order_less_img, "field 'orderLessImg' and method 'onViewClicked'");
        // castView throws if the view found under order_less_img is not an ImageView.
        target.orderLessImg = Utils.castView(view, R.id.order_less_img, "field 'orderLessImg'", ImageView.class);
        view1471 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled, so quick double taps reach onViewClicked once. The anonymous class holds the
        // final target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // orderMountTx is an EditText bound only as a field, with no click listener here.
        target.orderMountTx = Utils.findRequiredViewAsType(source, R.id.order_mount_tx, "field 'orderMountTx'", EditText.class);
        // Second of the six click bindings; it uses the same onViewClicked as the others.
        view = Utils.findRequiredView(source, R.id.order_plus_img, "field 'orderPlusImg' and method 'onViewClicked'");
        target.orderPlusImg = Utils.castView(view, R.id.order_plus_img, "field 'orderPlusImg'", ImageView.class);
        view366f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderPriceCenterImg = Utils.findRequiredViewAsType(source, R.id.order_price_center_img, "field 'orderPriceCenterImg'", ImageView.class);
        target.orderPriceCenterTx = Utils.findRequiredViewAsType(source, R.id.order_price_center_tx, "field 'orderPriceCenterTx'", TextView.class);
        target.orderTotalPriceTx = Utils.findRequiredViewAsType(source, R.id.order_total_price_tx, "field 'orderTotalPriceTx'", TextView.class);
        target.orderHejiPriceImg = Utils.findRequiredViewAsType(source, R.id.order_heji_price_img, "field 'orderHejiPriceImg'", ImageView.class);
        target.orderHejiPriceTx = Utils.findRequiredViewAsType(source, R.id.order_heji_price_tx, "field 'orderHejiPriceTx'", TextView.class);
        // The buy button is bound the same way, so its click also arrives in onViewClicked.
        view = Utils.findRequiredView(source, R.id.order_buy_button, "field 'orderBuyButton' and method 'onViewClicked'");
        target.orderBuyButton = Utils.castView(view, R.id.order_buy_button, "field 'orderBuyButton'", TextView.class);
        view2750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.order_count_tx = Utils.findRequiredViewAsType(source, R.id.order_count_tx, "field 'order_count_tx'", TextView.class);
        target.position_ll = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'position_ll'", LinearLayout.class);
        target.position_tx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'position_tx'", TextView.class);
        // The address row is a click target as well, using the same single handler.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        view5ec1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tip_rl = Utils.findRequiredViewAsType(source, R.id.tip_rl, "field 'tip_rl'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.rlOrderPrice = Utils.findRequiredViewAsType(source, R.id.rl_order_price, "field 'rlOrderPrice'", RelativeLayout.class);
        target.imgWeixinGou = Utils.findRequiredViewAsType(source, R.id.img_weixin_gou, "field 'imgWeixinGou'", ImageView.class);
        // rlWeixin and rlZhifubao are bound as clickable rows. imgWeixinGou and imgZhifubaoGou are
        // plain fields the activity can update.
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        view5eb7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgZhifubaoGou = Utils.findRequiredViewAsType(source, R.id.img_zhifubao_gou, "field 'imgZhifubaoGou'", ImageView.class);
        // Last of the six click bindings; view5eb6 keeps it so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
        target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
        view5eb6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRmb = Utils.findRequiredViewAsType(source, R.id.ll_rmb, "field 'llRmb'", LinearLayout.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
        target.etEoc = Utils.findRequiredViewAsType(source, R.id.et_eoc, "field 'etEoc'", EditText.class);
        target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
        // A SwitchButton from the third-party switchbutton library; its type is checked the same
        // way as the platform widgets.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.tvZanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tvZanwu'", TextView.class);
        target.llEoc = Utils.findRequiredViewAsType(source, R.id.ll_eoc, "field 'llEoc'", LinearLayout.class);
        target.tvEoc = Utils.findRequiredViewAsType(source, R.id.tv_eoc, "field 'tvEoc'", TextView.class);
        target.tvEocLeft = Utils.findRequiredViewAsType(source, R.id.tv_eoc_left, "field 'tvEocLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes any later unbind call
        // throw.
        OrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding view references after unbinding.
        // Touching one of these fields afterwards gives a NullPointerException.
        target.orderPhoneTx = null;
        target.orderPositionTx = null;
        target.orderImg = null;
        target.orderNameTx = null;
        target.orderSpeTx = null;
        target.ll_price = null;
        target.img_price = null;
        target.tv_price = null;
        target.tv_add = null;
        target.img_pass_card = null;
        target.tv_pass_card = null;
        target.ll_pass_card = null;
        target.ll_pass_card_pay = null;
        target.img_pass_card_pay = null;
        target.tv_pass_card_pay = null;
        target.tv_no_balance = null;
        target.rl_deduction = null;
        target.tv_deduction_name = null;
        target.tv_deduction_count = null;
        target.rl_total_price = null;
        target.tv_total = null;
        target.orderLessImg = null;
        target.orderMountTx = null;
        target.orderPlusImg = null;
        target.orderPriceCenterImg = null;
        target.orderPriceCenterTx = null;
        target.orderTotalPriceTx = null;
        target.orderHejiPriceImg = null;
        target.orderHejiPriceTx = null;
        target.orderBuyButton = null;
        target.order_count_tx = null;
        target.position_ll = null;
        target.position_tx = null;
        target.ll_address = null;
        target.tip_rl = null;
        target.tvName = null;
        target.tvMoren = null;
        target.tvOther = null;
        target.rlOrderPrice = null;
        target.imgWeixinGou = null;
        target.rlWeixin = null;
        target.imgZhifubaoGou = null;
        target.rlZhifubao = null;
        target.llRmb = null;
        target.tv_yunfei = null;
        target.etEoc = null;
        target.tvGe = null;
        target.switchButton = null;
        target.tvZanwu = null;
        target.llEoc = null;
        target.tvEoc = null;
        target.tvEocLeft = null;

        // Removing each listener drops the anonymous class and its captured activity reference
        // from the view. The saved views are then released too.
        view1471.setOnClickListener(null);
        view1471 = null;
        view366f.setOnClickListener(null);
        view366f = null;
        view2750.setOnClickListener(null);
        view2750 = null;
        view5ec1.setOnClickListener(null);
        view5ec1 = null;
        view5eb7.setOnClickListener(null);
        view5eb7 = null;
        view5eb6.setOnClickListener(null);
        view5eb6 = null;
    }
}
