/*
 * Drives the shop orders list and its refunds against the server's Orders state. order builds a
 * paid-for parcel order in a given status from a JSON template and adds it through the store. The
 * tests then find its row on the all tab through orderRow, which waits until the list reaches that
 * row. Rows are asserted newest first, so an order created later sits above earlier ones. Covered
 * are status labels and tabs, detail, tracking, receipt, refused payment, cancel and delete, the
 * empty list's button, and the refund path from application through the return parcel to a
 * merchant refusal.
 */
package com.melsaren.core.comc.user.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.ApplyForRefundActivity;
import com.melsaren.core.comc.home.LogisticsInfoActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.tool.CommonPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.Orders;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** My orders and refunds. A tall screen shows all rows of an order list at once. */
@Config(qualifiers = "h2000dp")
public class MyOrdersJobsTest extends JobTest {

    /** A paid-for parcel of goods (goods_type 2) sent by courier, in the given status. */
    private JsonObject order(User user, int status) {
        // The status is spliced into the template; every other field is fixed, including the
        // courier and waybill that the tracking checks use.
        JsonObject order = JsonParser.parseString("{\"order_status\":" + status + ",\"currency\":\"cny\",\"pay_type\":\"alipay\",\"pay_price\":\"59.00\","
                + "\"buy_status\":true,\"express_no\":\"SF1000000001\",\"express_name\":\"顺丰速运\","
                + "\"goods_order\":{\"item_id\":1,\"goods_name\":\"保温杯\",\"goods_type\":2,\"goods_price\":\"59.00\","
                + "\"total_price\":\"59.00\",\"num\":1,\"extend\":{}},\"item_order\":{\"goods_type\":2,\"merchant_id\":1},"
                + "\"consignee\":{\"name\":\"张三\",\"phone\":\"13900001111\",\"area\":\"广东省深圳市南山区\",\"detail\":\"科技园1号\"}}")
                .getAsJsonObject();
        // The stored object is returned, and later checks read the server's changes from it.
        return server.store().state(Orders.class).add(server.store(), user, order);
    }

    /** The list page of ExchangeOrderFragment's tab (0 全部 … 5 退换/售后). */
    private static View page(OrderActivity orders, int tab) {
        Fragment exchange = fragment(orders, ExchangeOrderFragment.class);
        ViewPager pager = exchange.getView().findViewById(R.id.vp_order);
        // The page's view is taken from the pager adapter's fragment for that tab.
        return ((CommonPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static View orderRow(OrderActivity orders, int position) {
        RecyclerView list = page(orders, 0).findViewById(R.id.base_list);
        // Waits until the list holds more than position rows, so position 2 needs three.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        return row(list, position);
    }

    private OrderActivity myOrders() {
        // Opens the orders screen directly on its first tab, without going through the Mine page.
        return Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    @Test
    public void seeOpenTrackConfirmCancelAndDeleteOrders() {
        User user = loggedIn("13800001901");
        JsonObject finished = order(user, 3);
        JsonObject shipped = order(user, 2);
        JsonObject unpaid = order(user, 0);
        OrderActivity orders = fromMine(R.id.tv_all_order, OrderActivity.class);
        // Orders created as finished, shipped and unpaid appear in reverse order: unpaid, shipped,
        // finished.
        assertEquals("待付款", text(orderRow(orders, 0), R.id.tv_order_status));
        assertEquals("待收货", text(orderRow(orders, 1), R.id.tv_order_status));
        assertEquals("已完成", text(orderRow(orders, 2), R.id.tv_order_status));
        click(fragment(orders, ExchangeOrderFragment.class).getView().findViewById(R.id.tabs), "待收货");
        // Page 3 is the awaiting-receipt tab, and it holds only the shipped order.
        RecyclerView awaited = page(orders, 3).findViewById(R.id.base_list);
        waitFor(() -> awaited.getAdapter().getItemCount() == 1);
        assertEquals("待收货", text(row(awaited, 0), R.id.tv_order_status));

        // Tapping the goods name opens the detail, whose main button follows the status.
        click(orderRow(orders, 1), "保温杯");
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_sure_order).equals("确认收货"));
        assertEquals("张三", text(detail, R.id.tv_name));

        // tv_deal on a shipped row opens tracking, while tv_deal2 confirms receipt and moves the
        // stored status from 2 to 3.
        tap(orderRow(orders, 1).findViewById(R.id.tv_deal));
        LogisticActivity tracking = next(orders, LogisticActivity.class);
        assertEquals("SF1000000001", text(tracking, R.id.tv_number));
        RecyclerView records = tracking.findViewById(R.id.logistic_list);
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        assertEquals("【深圳市】已签收，签收人：本人", text(row(records, 0), R.id.tv_title));

        tap(orderRow(orders, 1).findViewById(R.id.tv_deal2));
        confirm();
        waitFor(() -> showedToast("收货成功"));
        assertEquals(3, shipped.get("order_status").getAsInt());

        // 立即付款, from the list and from the detail page: Alipay's stand-in answers unpaid.
        tap(orderRow(orders, 0).findViewById(R.id.tv_deal2));
        waitFor(() -> showedToast("交易取消"));
        // Cleared so that the earlier toast cannot satisfy the detail page's check.
        ShadowToast.reset();
        click(orderRow(orders, 0), "保温杯");
        OrderDetailActivity unpaidDetail = next(orders, OrderDetailActivity.class);
        waitFor(() -> text(unpaidDetail, R.id.tv_sure_order).equals("立即付款"));
        tap(unpaidDetail.findViewById(R.id.tv_sure_order));
        waitFor(() -> showedToast("交易取消"));
        // Both payment attempts leave the order at status 0, and the server also refuses payment
        // for an order that is not awaiting payment.
        assertEquals(0, unpaid.get("order_status").getAsInt());
        assertEquals("只有待付款的订单可以付款", RetrofitClient.createApi(ComcApi.class).postPay(shipped.get("id").getAsInt()).blockingFirst().msg);

        // Cancelling the unpaid order sets its status to 4.
        tap(orderRow(orders, 0).findViewById(R.id.tv_deal));
        confirm();
        waitFor(() -> showedToast("取消成功"));
        assertEquals(4, unpaid.get("order_status").getAsInt());

        // Deleting the finished order removes it from the user's orders in the store.
        tap(orderRow(orders, 2).findViewById(R.id.img_delete));
        confirm();
        waitFor(() -> showedToast("订单删除成功"));
        assertFalse(server.store().state(Orders.class).of(user).contains(finished));
    }

    @Test
    public void anUnpaidOrderOfOtherGoodsCanBePaidOrCancelled() {
        User user = loggedIn("13800001906");
        JsonObject unpaid = order(user, 0);
        // goods_type is changed after the order is stored, and the row still offers both pay and
        // cancel.
        unpaid.getAsJsonObject("goods_order").addProperty("goods_type", 3);
        OrderActivity orders = myOrders();
        assertEquals(View.VISIBLE, orderRow(orders, 0).findViewById(R.id.tv_deal2).getVisibility());
        assertEquals(View.VISIBLE, orderRow(orders, 0).findViewById(R.id.tv_deal).getVisibility());
        tap(orderRow(orders, 0).findViewById(R.id.tv_deal));
        confirm();
        waitFor(() -> showedToast("取消成功"));
        assertEquals(4, unpaid.get("order_status").getAsInt());
    }

    @Test
    public void goShoppingOnAnEmptyListOpensTheFirstTab() {
        loggedIn("13800001902");
        OrderActivity orders = fromMine(R.id.tv_all_order, OrderActivity.class);
        waitFor(() -> page(orders, 0).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no orders, the empty view's button finishes the screen and leaves MainActivity on
        // pager item 0.
        tap(page(orders, 0).findViewById(R.id.bt_next));
        waitFor(orders::isFinishing);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void refundAReceivedParcelSendItBackAndFollowTheRefund() throws IOException {
        User user = loggedIn("13800002001");
        JsonObject order = order(user, 3);
        OrderActivity orders = myOrders();
        tap(orderRow(orders, 0).findViewById(R.id.tv_refund));
        ApplyForRefundActivity apply = next(orders, ApplyForRefundActivity.class);
        // A reason and one picture in the first image slot, then next opens the return-parcel
        // form.
        chooseReason(apply, "质量问题");
        tap(rowOf(apply, R.id.rcy_img, 0));
        pickPicture(apply, "parcel.png");
        tap(apply.findViewById(R.id.btn_next));

        LogisticsInfoActivity parcel = next(apply, LogisticsInfoActivity.class);
        // Waits for the return address to load, whose receiver name is checked.
        waitFor(() -> text(parcel, R.id.tv_name).equals("售后部"));
        sendParcel(parcel, "顺丰速运", "SF2000000002");
        ReFundDetailActivity refund = next(parcel, ReFundDetailActivity.class);
        waitFor(() -> text(refund, R.id.tv_status).equals("请等待商家处理"));
        assertEquals("质量问题", text(refund, R.id.tv_reason_back));
        // The application is stored on the order under apply_refund_reason, with the courier code
        // SF next to the waybill and the picture's URL under the server's img/ path.
        JsonObject application = order.getAsJsonObject("apply_refund_reason");
        assertEquals("SF2000000002", application.get("express_no").getAsString());
        assertEquals("SF", application.get("express_code").getAsString());
        assertTrue(application.getAsJsonArray("refund_image").get(0).getAsString().startsWith(server.store().baseUrl + "img/"));

        // The merchant refuses it; the user sees why and may apply again.
        order.addProperty("apply_refund_status", 2);
        order.addProperty("reject_refund_reason", "包装不完整");
        // Reopened by orderId so that the page loads the refused state.
        ReFundDetailActivity refused = Robolectric.buildActivity(ReFundDetailActivity.class,
                new Intent().putExtra("orderId", order.get("id").getAsInt())).setup().get();
        waitFor(() -> text(refused, R.id.tv_status).equals("商家驳回申请！"));
        assertEquals("包装不完整", text(refused, R.id.tv_back_reason));
        tap(refused.findViewById(R.id.tv_agin));
        next(refused, ApplyForRefundActivity.class);
    }

    @Test
    public void aRefundNeedsReceiptAReasonACourierAndAWaybill() {
        User user = loggedIn("13800002002");
        order(user, 2);
        JsonObject received = order(user, 3);
        OrderActivity orders = myOrders();
        // Row 1 is the shipped order, refused until receipt is confirmed; row 0 is the received
        // one.
        tap(orderRow(orders, 1).findViewById(R.id.tv_refund));
        assertTrue(showedToast("请先确认收货，再申请退款"));
        tap(orderRow(orders, 0).findViewById(R.id.tv_refund));
        ApplyForRefundActivity apply = next(orders, ApplyForRefundActivity.class);
        // Next without a reason is refused; once a reason is chosen, the parcel form opens.
        tap(apply.findViewById(R.id.btn_next));
        assertTrue(showedToast("请选择退款原因"));
        chooseReason(apply, "不想要了");
        tap(apply.findViewById(R.id.btn_next));

        LogisticsInfoActivity parcel = next(apply, LogisticsInfoActivity.class);
        tap(parcel.findViewById(R.id.tv_updata));
        assertTrue(showedToast("请选择物流公司"));
        // A chosen company with a blank waybill is refused, and the order never gets an
        // apply_refund_status.
        sendParcel(parcel, "中通快递", " ");
        assertTrue(showedToast("请选填写运单编号"));
        assertFalse(received.has("apply_refund_status"));
    }

    @Test
    public void aParcelReceivedOnItsPageCanBeRefundedThere() {
        User user = loggedIn("13800002003");
        order(user, 2);
        OrderActivity orders = myOrders();
        click(orderRow(orders, 0), "保温杯");
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_sure_order).equals("确认收货"));
        // Once receipt is confirmed on the detail page, its refund button leads to the
        // application.
        tap(detail.findViewById(R.id.tv_sure_order));
        waitFor(() -> showedToast("收货成功"));
        tap(detail.findViewById(R.id.tv_refund));
        next(detail, ApplyForRefundActivity.class);
    }

    private static void chooseReason(ApplyForRefundActivity apply, String reason) {
        tap(apply.findViewById(R.id.rl_reason));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView reasons = dialog.findViewById(R.id.rcy);
        // The reason list fills after the dialog shows, so its rows are awaited before one is
        // tapped by its text.
        waitFor(() -> reasons.getChildCount() > 0);
        click(dialog, reason);
        assertEquals(reason, text(apply, R.id.tv_reason));
    }

    /**
     * Opens the company list, picks a company by its text once rows exist, sets the waybill and
     * submits.
     */
    private static void sendParcel(LogisticsInfoActivity parcel, String company, String waybill) {
        tap(parcel.findViewById(R.id.rcy_express));
        RecyclerView companies = parcel.findViewById(R.id.rcy_company);
        waitFor(() -> companies.getChildCount() > 0);
        click(companies, company);
        ((EditText) parcel.findViewById(R.id.et_code)).setText(waybill);
        tap(parcel.findViewById(R.id.tv_updata));
    }
}
