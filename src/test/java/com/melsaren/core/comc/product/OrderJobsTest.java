/*
 * Ordering tests: picking a sku and quantity on the goods page, choosing a saved address,
 * confirming and paying with the pay password, plus the refusals for a missing address, quantity
 * limits, balance and stock. buyer() prepares a logged-in user with pay password, real-name check,
 * balance and one address, and stores that address in a field that confirm() callers pass in.
 * confirm() builds OrderConfirmActivity straight from a GoodOrderBean, as the goods page would.
 * Checks read the server's Orders state and balances after each payment.
 */
package com.melsaren.core.comc.product;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.GoodOrderBean;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.view.InsufficientDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Orders;
import server.ShopRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sku and a quantity, a saved address, the order placed and paid. */
public class OrderJobsTest extends JobTest {
    @Test
    public void buyWithComcAndThePayPassword() {
        User user = buyer("comc", "100");
        // The goods page is loaded by id; product() waits until its name is shown.
        ProductDetailActivity product = product(5);
        click(product, R.id.buy_button);
        // Buying with no sku picked is refused with a toast.
        assertEquals("请选择规格", toast());

        click(product, R.id.specification_rl);
        View sku = ShadowDialog.getLatestDialog().findViewById(R.id.pro_dia_bot_ll).getRootView();
        click(sku, "蓝色");
        sku.findViewById(R.id.btn_submit).performClick();
        // A colour alone is not enough; the size must be chosen too.
        assertEquals("请选择：尺码", toast());
        click(sku, "M");
        assertEquals("32.00", ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        // Raises the quantity from 1 to 2.
        sku.findViewById(R.id.btn_sku_quantity_plus).performClick();
        sku.findViewById(R.id.btn_submit).performClick();
        assertEquals("蓝色,M,2件", ((TextView) product.findViewById(R.id.specification_tx)).getText().toString());

        click(product, R.id.position_rl);
        AddressManageActivity addresses = next(product, AddressManageActivity.class);
        itemView(addresses.findViewById(R.id.swipe_address), 0);
        click(addresses.findViewById(R.id.swipe_address), "张三      13900001111");
        // Robolectric does not pass results back, so the address screen's result is handed to the
        // goods page with request code 1000.
        shadowOf(product).receiveResult(new Intent(product, AddressManageActivity.class), 1000, shadowOf(addresses).getResultIntent());
        click(product, R.id.buy_button);
        OrderConfirmActivity confirm = next(product, OrderConfirmActivity.class);
        // Two items at 32.00 make 64.0.
        assertEquals("64.0", ((TextView) confirm.findViewById(R.id.order_total_price_tx)).getText().toString());
        click(confirm, R.id.order_buy_button);
        typePayPassword("123456");
        next(confirm, OrderDetailActivity.class);
        assertTrue(ShadowToast.showedToast("购买成功"));
        // 100 minus the 64 paid leaves 36.00.
        assertEquals(new BigDecimal("36.00"), server.store().balance(user, "comc"));
        JsonObject order = server.store().state(Orders.class).of(user).get(0);
        // Status 1 marks the order as paid.
        assertEquals(1, order.get("order_status").getAsInt());
        assertEquals("张三", order.getAsJsonObject("consignee").get("name").getAsString());
        assertEquals(2, order.getAsJsonObject("goods_order").get("num").getAsInt());
    }

    @Test
    public void theOrderIsRefusedAsTheCodeSays() {
        User user = buyer("comc", "40");
        // Goods 5, sku index 2, quantity 1, and no address.
        OrderConfirmActivity noAddress = confirm(5, 2, 1, null);
        click(noAddress, R.id.order_buy_button);
        assertEquals("请选择收货地址", toast());

        OrderConfirmActivity confirm = confirm(5, 2, 1, address);
        EditText amount = confirm.findViewById(R.id.order_mount_tx);
        amount.setText("0");
        assertEquals("商品数量不能为0", toast());
        // A quantity of 0 is refused and the field is cleared.
        assertEquals("", amount.getText().toString());
        amount.setText("5");
        assertEquals("该商品最大购买数量2", toast());
        // A quantity above the limit is refused and clamped to the maximum of 2.
        assertEquals("2", amount.getText().toString());
        click(confirm, R.id.order_buy_button);
        typePayPassword("123456");
        // The 40 balance does not cover the order, so the server refuses it after the password.
        waitFor(() -> "余额不足".equals(toast()));

        OrderConfirmActivity again = confirm(5, 2, 1, address);
        // Eight were on sale when the goods page opened; none is left now.
        server.store().state(ShopRoutes.State.class).shop.getAsJsonArray("goods").get(4).getAsJsonObject()
                .getAsJsonArray("skus").get(2).getAsJsonObject().addProperty("stockQuantity", 0);
        server.store().change(user, "comc", new BigDecimal("100"), "test");
        click(again, R.id.order_buy_button);
        typePayPassword("123456");
        waitFor(() -> "库存不足".equals(toast()));
        assertEquals(0, server.store().state(Orders.class).of(user).size());
        // 40 plus the 100 added is 140, untouched, and no order exists, so the stock refusal
        // charged nothing.
        assertEquals(new BigDecimal("140"), server.store().balance(user, "comc"));
    }

    @Test
    public void cashPaymentsLeaveTheOrderUnpaid() {
        User user = buyer("eoc", "100");
        OrderConfirmActivity confirm = confirm(3, 0, 1, address);
        // Goods 3 costs 79.00 in cash.
        waitFor(() -> "79.00".equals(((TextView) confirm.findViewById(R.id.order_heji_price_tx)).getText().toString()));
        click(confirm, R.id.order_buy_button);
        // The default cash payment fails.
        waitFor(() -> "支付失败".equals(toast()));
        click(confirm, R.id.rl_zhifubao);
        click(confirm, R.id.order_buy_button);
        waitFor(() -> "交易取消".equals(toast()));
        JsonObject order = server.store().state(Orders.class).of(user).get(0);
        // Each of the two attempts left its own order, both unpaid.
        assertEquals(2, server.store().state(Orders.class).of(user).size());
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals("alipay", order.get("pay_type").getAsString());
        assertEquals("79.00", order.get("pay_price").getAsString());
        // The EOC balance stays at 100, since cash goods take nothing from it.
        assertEquals(new BigDecimal("100"), server.store().balance(user, "eoc"));

        // Only the payment service can report a payment; then the status poll finds it paid.
        order.addProperty("order_status", 1);
        order.addProperty("pay_time", "2024-01-01 10:00:00");
        // notifySuccess makes the page poll the order status, which now reads paid, so it opens
        // the order detail.
        PayListenerUtils.getInstance(confirm).notifySuccess();
        next(confirm, OrderDetailActivity.class);
        assertTrue(ShadowToast.showedToast("支付成功"));
    }

    @Test
    public void tokenGoodsArePaidFromTheTokenBalance() {
        User user = buyer("eoc", "100");
        OrderConfirmActivity tooPoor = confirm(2, 0, 1, address);
        waitFor(() -> ((TextView) tooPoor.findViewById(R.id.tv_pass_card_pay)).getText().toString().endsWith("支付"));
        // With 100 EOC the page flags the balance as too low, and buying opens the insufficient
        // dialog.
        assertEquals(View.VISIBLE, tooPoor.findViewById(R.id.tv_no_balance).getVisibility());
        click(tooPoor, R.id.order_buy_button);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InsufficientDialog);

        // 100 plus 50 gives 150 EOC.
        server.store().change(user, "eoc", new BigDecimal("50"), "test");
        OrderConfirmActivity confirm = confirm(2, 0, 1, address);
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_pass_card_pay)).getText().toString().endsWith("支付"));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_no_balance).getVisibility());
        click(confirm, R.id.order_buy_button);
        typePayPassword("123456");
        next(confirm, OrderDetailActivity.class);
        // 150 minus 30 left shows goods 2 cost 120 EOC.
        assertEquals(new BigDecimal("30"), server.store().balance(user, "eoc"));
    }

    /**
     * Set by buyer(); stays null until buyer() has run.
     */
    private AddressBean address;

    /** The order page as the goods page opens it for the goods' sku. */
    private OrderConfirmActivity confirm(int goodsId, int sku, int amount, AddressBean address) {
        // blockingFirst fetches the goods detail synchronously before the page is built.
        GoodsDetailBean goods = RetrofitClient.createApi(ComcApi.class).getGoodsDetail(goodsId).blockingFirst().data;
        GoodOrderBean order = new GoodOrderBean();
        order.setAmount(amount);
        order.setGoodsDetailBean(goods);
        // sku is an index into the goods' sku list, not a sku id.
        order.setSelectSku(goods.getSkus().get(sku));
        order.setAddressBean(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("order", order);
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    /** A logged-in user with a pay password, a passed real-name check, a balance and one address. */
    private User buyer(String currency, String balance) {
        User user = loggedIn("13800001801");
        payPassword(user, "123456");
        // A certification with status 1 counts as a passed real-name check.
        user.certification = new JsonObject();
        user.certification.addProperty("status", 1);
        server.store().change(user, currency, new BigDecimal(balance), "test");
        // Keeps the new address for tests that pass it to confirm().
        this.address = addAddress();
        return user;
    }

    private ProductDetailActivity product(int id) {
        // The goods id goes in as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", "" + id);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> !((TextView) product.findViewById(R.id.name_tx)).getText().toString().isEmpty());
        return product;
    }
}
