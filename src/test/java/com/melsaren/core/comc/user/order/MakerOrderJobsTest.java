/*
 * Tests the maker gift-pack orders reached from the order page's title button. sentOrder places an
 * order through the app's own API call and then edits the server's stored order as if it had been
 * paid and shipped. makerOrders opens the pages from Mine and returns the first list fragment. It
 * also sets the maker field, which the tests use as the parent of the screens opened from the
 * list, so makerOrders must run before maker is used. The first test covers a card-code order and
 * a shipped parcel with its tracking, receipt and detail; the second covers the empty list's
 * button.
 */
package com.melsaren.core.comc.user.order;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.MakerRoutes;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The maker gift-pack orders, from the order page's 创客礼包 button. */
public class MakerOrderJobsTest extends JobTest {

    /**
     * Set by makerOrders and null until that has run.
     */
    private MakerOrderActivity maker;

    /** The "all" list of the maker orders, opened from Mine's order page. */
    private BaseListFragment makerOrders() {
        OrderActivity orders = fromMine(R.id.tv_all_order, OrderActivity.class);
        orders.findViewById(R.id.title_rl_right).performClick();
        maker = next(orders, MakerOrderActivity.class);
        MakerOrderFragment tabs = fragment(maker, MakerOrderFragment.class);
        // A list shown before its view exists loads once the hint comes again, 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The tabs' first child fragment is the all list.
        return (BaseListFragment) tabs.getChildFragmentManager().getFragments().get(0);
    }

    /** A gift pack ordered through the app's call, then paid and sent as the payment service and the shop would. */
    private JsonObject sentOrder(String giftId, String waybill) {
        Map<String, Object> order = new HashMap<>();
        order.put("gift_id", giftId);
        order.put("pay_type", "alipay");
        order.put("pay_mode", "cash");
        // An address is attached only when there is a waybill, so the card-code order goes without
        // one.
        if (waybill != null) {
            order.put("consignee_id", addAddress().getId());
        }
        // blockingFirst waits for the server's reply, so the order already exists in the store
        // when it is read next.
        RetrofitClient.createApi(ComcApi.class).postMembers(JsonPostUtil.getNormalBody(order)).blockingFirst();
        // Index 0 of the server's maker orders is taken as the order just placed, and it is marked
        // paid and delivered with status 2.
        JsonObject sent = server.store().state(MakerRoutes.State.class).orders.get(0);
        sent.addProperty("pay_time", Store.now());
        sent.addProperty("delivery_time", Store.now());
        sent.addProperty("order_status", 2);
        if (waybill != null) {
            sent.addProperty("express_no", waybill);
            sent.addProperty("express_name", "顺丰速运");
        }
        return sent;
    }

    @Test
    public void trackingCardCodeAndReceipt() {
        loggedIn("13800000001");
        // Gift 11 is shipped with a waybill and gift 12 without one; the list then shows the
        // card-code order in row 0 and the parcel of goods in row 1.
        JsonObject parcel = sentOrder("11", "SF1000000001");
        sentOrder("12", null);
        RecyclerView list = makerOrders().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        View card = row(list, 0);
        assertEquals("待收货", text(card, R.id.tv_order_status));
        // On the card-code row, this button opens a dialog whose copy field fills in once the code
        // arrives.
        card.findViewById(R.id.tv_kefu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_copy).equals("提取码：RD8K2Q"));
        assertEquals("读书会员年卡", text(dialog.getWindow().getDecorView(), R.id.tv_name));
        dialog.dismiss();

        View goods = row(list, 1);
        assertEquals("铜牌创客礼包·保温杯", text(goods, R.id.tv_good_name));
        // On the parcel row, the same button opens tracking for the waybill instead.
        goods.findViewById(R.id.tv_kefu).performClick();
        GiftLogisticActivity tracking = next(maker, GiftLogisticActivity.class);
        assertEquals("SF1000000001", text(tracking.getWindow().getDecorView(), R.id.tv_number));
        RecyclerView steps = tracking.findViewById(R.id.logistic_list);
        waitFor(() -> steps.getAdapter().getItemCount() == 4);

        waitFor(() -> true);
        // Receipt is confirmed with the dialog's right button; the stored order goes from status 2
        // to 3, and the row turns to the completed label.
        goods.findViewById(R.id.tv_deal2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> "收货成功".equals(toast()));
        assertEquals(3, parcel.get("order_status").getAsInt());
        waitFor(() -> text(row(list, 1), R.id.tv_order_status).equals("已完成"));
        row(list, 1).performClick();
        MakerDetailActivity detail = next(maker, MakerDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_status).equals("已完成"));
        // The detail page shows the address that addAddress gave the order.
        assertEquals("地址: 北京市北京市东城区东城1号", text(detail.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void anEmptyListLeadsToTheMakerTab() {
        loggedIn("13800000001");
        BaseListFragment empty = makerOrders();
        View go = empty.getView().findViewById(R.id.bt_next);
        waitFor(() -> empty.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no orders, the empty view's button switches MainActivity's pager to item 2 and
        // finishes the order screens.
        go.performClick();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 2);
        assertTrue(empty.getActivity().isFinishing());
    }
}
