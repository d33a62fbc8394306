/*
 * Connects MakerDetailActivity to its layout through Butter Knife. The constructor looks up every
 * BindView id under a root view, casts the view and stores it in the activity's field, and
 * attaches click forwarding for the three ids listed in OnClick. References to those three
 * clickable views are kept so unbind can detach their listeners. unbind clears the target first,
 * then nulls every field and listener; a second call throws.
 */
package com.melsaren.core.comc.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class MakerDetailActivity_ViewBinding implements Unbinder {
    private MakerDetailActivity target;

    /**
     * These views had listeners set in the constructor and are kept only so unbind can remove
     * those listeners.
     */
    private View tvCopyView;
    private View tvSureOrderView;
    private View tvKefuView;

    /**
     * Binds against the activity window's decor view, so the content layout must already be set
     * when this runs.
     */
    @UiThread
    public MakerDetailActivity_ViewBinding(MakerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * This is the main binding path. source is the root searched for each id, and target is final
     * so the anonymous click listeners can call back into it.
     */
    @UiThread

    public MakerDetailActivity_ViewBinding(final MakerDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing under source
        // or the view has a different type. A layout change that drops one of these ids therefore
        // breaks the screen at bind time.
        target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", FrameLayout.class);
        target.tvAcountName = Utils.findRequiredViewAsType(source, R.id.tv_acount_name, "field 'tvAcountName'", TextView.class);
        target.tvAcountNumber = Utils.findRequiredViewAsType(source, R.id.tv_acount_number, "field 'tvAcountNumber'", TextView.class);
        target.llRushCharge = Utils.findRequiredViewAsType(source, R.id.ll_rush_charge, "field 'llRushCharge'", LinearLayout.class);
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
        target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
        target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPassCard = Utils.findRequiredViewAsType(source, R.id.tv_pass_card, "field 'tvPassCard'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.imgPriceHeji = Utils.findRequiredViewAsType(source, R.id.img_price_heji, "field 'imgPriceHeji'", ImageView.class);
        target.tvPriceHeji = Utils.findRequiredViewAsType(source, R.id.tv_price_heji, "field 'tvPriceHeji'", TextView.class);
        target.tvAddHeji = Utils.findRequiredViewAsType(source, R.id.tv_add_heji, "field 'tvAddHeji'", TextView.class);
        target.imgPassCardHeji = Utils.findRequiredViewAsType(source, R.id.img_pass_card_heji, "field 'imgPassCardHeji'", ImageView.class);
        target.tvPassCardHeji = Utils.findRequiredViewAsType(source, R.id.tv_pass_card_heji, "field 'tvPassCardHeji'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        // Clickable views are found untyped first, cast separately, stored for unbind and then
        // given a listener. Their description names both the field and the method for error
        // reporting.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks and forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.llFukuanTime = Utils.findRequiredViewAsType(source, R.id.ll_fukuan_time, "field 'llFukuanTime'", LinearLayout.class);
        target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
        target.llFahuoTime = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'llFahuoTime'", LinearLayout.class);
        target.tvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        // The left action button follows the same pattern; its handler branches on the label text
        // as well as the id.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        tvKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        // The confirm button follows the same pattern; the activity disables it after a successful
        // confirm, which stops it from taking further clicks.
        view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
        target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
        tvSureOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flDeal = Utils.findRequiredViewAsType(source, R.id.fl_deal, "field 'flDeal'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so the
        // guard makes a second unbind fail fast with IllegalStateException.
        MakerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any activity code
        // that runs after unbind sees these fields as null.
        target.imgOrderStatus = null;
        target.tvOrderStatus = null;
        target.tvOrderTime = null;
        target.imgTop = null;
        target.tvAcountName = null;
        target.tvAcountNumber = null;
        target.llRushCharge = null;
        target.rvCard = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.imgGood = null;
        target.imgCharge = null;
        target.flImage = null;
        target.tvGoodName = null;
        target.tvSku = null;
        target.tvPrice = null;
        target.tvPassCard = null;
        target.llPrice = null;
        target.tvNum = null;
        target.tvAllCount = null;
        target.imgPriceHeji = null;
        target.tvPriceHeji = null;
        target.tvAddHeji = null;
        target.imgPassCardHeji = null;
        target.tvPassCardHeji = null;
        target.tvOrderNumber = null;
        target.tvCopy = null;
        target.tvOrderCreatTime = null;
        target.tvOrderPayTime = null;
        target.llFukuanTime = null;
        target.tvFahuoTime = null;
        target.llFahuoTime = null;
        target.tvCloseReason = null;
        target.llClose = null;
        target.tvKefu = null;
        target.tvRefund = null;
        target.tvWuliu = null;
        target.tvSureOrder = null;
        target.flDeal = null;
        target.scrollView = null;

        // Listeners are removed through the kept view references, which still point to the views
        // even though the activity's fields are now null. Removing them also releases each
        // listener's hold on the final target.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
        tvSureOrderView.setOnClickListener(null);
        tvSureOrderView = null;
    }
}
