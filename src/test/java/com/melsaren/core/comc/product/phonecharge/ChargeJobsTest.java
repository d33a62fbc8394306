/*
 * Robolectric tests for buying phone credit, phone data and memberships with COMC. userWithComc
 * logs a user in, sets a pay password and credits a COMC balance. Each buying test opens a screen,
 * enters a number, clicks a price cell and types the pay password. paidOrder then checks the pay
 * animation, the order page it starts and the balance left, and returns the stored order's extend
 * object. The refusal tests check that an unknown carrier, a ten-digit number, a wrong password, a
 * short balance or an empty account leave a cell disabled, the balance unchanged or no order
 * stored.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.VipBuyActivity;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.PayLoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import server.Orders;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone credit and data, and memberships: bought with COMC (coin price 0.8 in data.json) from the Mine tab. */
public class ChargeJobsTest extends JobTest {
    /**
     * Set by userWithComc and read by paidOrder and the balance checks, so each test calls
     * userWithComc before anything else.
     */
    private User user;

    private void userWithComc(String amount) {
        user = loggedIn("13800138000");
        payPassword(user, "123456");
        // Credits the balance through the store. With "100", a 13-COMC credit leaves 87 and a
        // 25-COMC membership leaves 75.
        server.store().change(user, "comc", new BigDecimal(amount), "test");
    }

    /** Waits for the pay animation and the order page it opens; checks the COMC left, gives the kept order's extend. */
    private JsonObject paidOrder(android.app.Activity screen, String comcLeft) {
        // Waits until the pay dialog is the latest one, then moves the main looper clock on by
        // four seconds so the delayed step to the order page runs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayLoadingDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Takes the intent the screen started. Its orderId extra (0 when absent) finds the order
        // stored for this user.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(new BigDecimal(comcLeft), server.store().balance(user, "comc"));
        return server.store().state(Orders.class).find(user, detail.getIntExtra("orderId", 0))
                .getAsJsonObject("goods_order").getAsJsonObject("extend");
    }

    @Test
    public void phoneCreditPaidInComc() {
        userWithComc("100");
        PhoneChargeHomeActivity charge = fromMine(R.id.tv_charge, PhoneChargeHomeActivity.class);
        // The fragment is created later than the activity, so null is checked first. Eight credit
        // entries mean its data has loaded.
        waitFor(() -> charge.rushChargeFragment != null && charge.rushChargeFragment.rushData.size() == 8);
        ((EditText) charge.findViewById(R.id.edt_phone)).setText("13800138000");
        // The carrier label is filled as soon as the number is typed, with no wait.
        assertEquals("中国移动", ((TextView) charge.findViewById(R.id.tv_phone_detail)).getText().toString());
        waitFor(() -> charge.flowChargeFragment.flowChargAdapter.canSelect);
        // Once the data list allows selection, its third item is this carrier's 1G entry.
        assertEquals("cmcc-1g", charge.flowChargeFragment.flowChargAdapter.getData().get(2).getId());
        GridView credit = charge.rushChargeFragment.gdRush;
        waitFor(() -> credit.getChildCount() > 0);
        // The first credit cell costs 13 COMC, so 100 − 13 = 87 is the balance paidOrder expects.
        assertEquals("13", ((TextView) credit.getChildAt(0).findViewById(R.id.tv_comc_price)).getText().toString());
        credit.getChildAt(0).findViewById(R.id.fl_content).performClick();
        typePayPassword("123456");
        JsonObject extend = paidOrder(charge, "87");
        assertEquals("cmcc-rate", extend.get("type").getAsString());
        assertEquals("13800138000", extend.get("number").getAsString());
    }

    @Test
    public void numberOfNoKnownCarrierIsRefused() {
        userWithComc("100");
        // Built directly rather than through the Mine tab, because only the number check is
        // tested.
        PhoneChargeHomeActivity charge = Robolectric.buildActivity(PhoneChargeHomeActivity.class).setup().get();
        waitFor(() -> charge.rushChargeFragment != null && charge.rushChargeFragment.rushData.size() == 8);
        EditText phone = charge.findViewById(R.id.edt_phone);
        phone.setText("12345678901");
        assertEquals("未知运营号", ((TextView) charge.findViewById(R.id.tv_phone_detail)).getText().toString());
        GridView credit = charge.rushChargeFragment.gdRush;
        // While the carrier is unknown, the first credit cell stays disabled.
        assertFalse(credit.getChildAt(0).findViewById(R.id.fl_content).isEnabled());
        // With only ten digits, the carrier label is hidden and the cell is still disabled.
        phone.setText("1380013800");
        assertEquals(View.GONE, charge.findViewById(R.id.tv_phone_detail).getVisibility());
        assertFalse(credit.getChildAt(0).findViewById(R.id.fl_content).isEnabled());
    }

    @Test
    public void wrongPayPasswordOrShortBalanceTakesNothing() {
        // 20 COMC is less than the 30-COMC data item clicked below, so the payment with the right
        // password is refused.
        userWithComc("20");
        PhoneChargeHomeActivity charge = Robolectric.buildActivity(PhoneChargeHomeActivity.class).setup().get();
        waitFor(() -> charge.flowChargeFragment != null);
        ((EditText) charge.findViewById(R.id.edt_phone)).setText("13000000000");
        RecyclerView data = charge.flowChargeFragment.gdFlow;
        // The number's carrier offers two data items; the second one is clicked.
        waitFor(() -> charge.flowChargeFragment.flowChargAdapter.canSelect && data.getChildCount() == 2);
        assertEquals("30", ((TextView) data.getChildAt(1).findViewById(R.id.tv_comc_price)).getText().toString());
        data.getChildAt(1).findViewById(R.id.fl_content).performClick();
        // The wrong password first brings up a prompt dialog. Its left button closes it, so the
        // password can be typed again.
        typePayPassword("111111");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDailog);
        CommonDailog prompt = (CommonDailog) ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误，请重试", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        prompt.findViewById(R.id.tv_left).performClick();
        typePayPassword("123456");
        waitFor(() -> "余额不足".equals(toast()));
        // Neither failure changed the balance or stored an order.
        assertEquals(new BigDecimal("20"), server.store().balance(user, "comc"));
        assertTrue(server.store().state(Orders.class).of(user).isEmpty());
    }

    @Test
    public void membershipPaidInComc() {
        userWithComc("100");
        VipBuyActivity vipBuy = fromMine(R.id.tv_member, VipBuyActivity.class);
        RecyclerView vendors = vipBuy.findViewById(R.id.base_list);
        waitFor(() -> vendors.getChildCount() == 3);
        // "More" on the first vendor row opens a dialog listing four vendors. The first of these
        // leads to MemberChargePayActivity.
        vendors.getChildAt(0).findViewById(R.id.more_tx).performClick();
        RecyclerView dialogVendors = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_rcy);
        waitFor(() -> dialogVendors.getChildCount() == 4);
        dialogVendors.getChildAt(0).performClick();
        MemberChargePayActivity pay = next(vipBuy, MemberChargePayActivity.class);
        waitFor(() -> pay.memberChargeAdapter != null);
        ((EditText) pay.findViewById(R.id.edt_acount)).setText("13900139000");
        pay.gdMember.getChildAt(0).findViewById(R.id.fl_content).performClick();
        typePayPassword("123456");
        JsonObject extend = paidOrder(pay, "75");
        assertEquals("aiqiyi", extend.get("type").getAsString());
        assertEquals("爱奇艺黄金会员月卡", extend.get("cardname").getAsString());
        assertEquals("13900139000", extend.get("number").getAsString());
    }

    @Test
    public void emptyAccountIsRefused() {
        userWithComc("100");
        // Opened straight on the "qq" membership type, with no account typed.
        MemberChargePayActivity pay = Robolectric.buildActivity(MemberChargePayActivity.class,
                new Intent().putExtra("type", "qq")).setup().get();
        waitFor(() -> pay.memberChargeAdapter != null);
        pay.gdMember.getChildAt(0).findViewById(R.id.fl_content).performClick();
        assertEquals("请输入账号", toast());
        // The click is refused before anything is chosen: the index stays −1 and no pay dialog is
        // shown.
        assertEquals(-1, pay.memberChargeAdapter.getSelectedIndex());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
