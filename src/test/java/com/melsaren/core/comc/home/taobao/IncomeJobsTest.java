/*
 * Tests the affiliate income screen and withdrawing the taobaoke balance to an Alipay account.
 * income opens MyIncomeActivity and waits until the balance has loaded. withdraw logs in, sets a
 * pay password, credits the balance and goes from income to WithdrawActivity. IncomeRoutes writes
 * income and its kinds straight into the server store. Tests check the screens and then the
 * store's balances, so a withdrawal is traced from the chosen amount through the fee and its EOC
 * deduction to the money and EOC taken off.
 */
package com.melsaren.core.comc.home.taobao;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.detail.AccountRuleActivity;
import com.melsaren.core.comc.product.detail.ShopRebateActivity;
import com.melsaren.core.comc.withdraw.ApplySuccessActivity;
import com.melsaren.core.comc.withdraw.WithdrawActivity;
import com.melsaren.core.comc.withdraw.WithdrawalsRecordActivity;
import com.melsaren.core.comc.withdraw.WriteZfbCountActivity;
import com.melsaren.core.common.base.BaseListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.IncomeRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Affiliate income and withdrawal to Alipay. */
public class IncomeJobsTest extends JobTest {

    /**
     * The balance label begins with the currency sign only once the server's answer has been
     * shown, so this wait marks the screen as loaded.
     */
    private MyIncomeActivity income() {
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        waitFor(() -> text(income, R.id.tv_balance).startsWith("￥"));
        return income;
    }

    private WithdrawActivity withdraw(String balance) {
        User user = loggedIn("13800000001");
        payPassword(user, "123456");
        server.store().change(user, "taobaoke", new BigDecimal(balance), "test");
        MyIncomeActivity income = income();
        // The withdraw button is shown only while the server's withdrawal switch is on, so it is
        // awaited before the tap.
        waitFor(() -> income.findViewById(R.id.tv_withdraw).getVisibility() == View.VISIBLE);
        income.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity withdraw = next(income, WithdrawActivity.class);
        // Five amount options are awaited because the tests below select options by position.
        waitFor(() -> ((RecyclerView) withdraw.findViewById(R.id.rcy)).getAdapter().getItemCount() == 5);
        return withdraw;
    }

    @Test
    public void incomeByKindAndTheRules() {
        User user = loggedIn("13800000001");
        User fan = server.store().addUser("13800000002", "123456");
        // 12.50 of fans income plus 30 of member income make the 42.5 total; the labels drop
        // trailing zeros.
        IncomeRoutes.income(server.store(), user, "fans", "fans:order", fan, new BigDecimal("12.50"));
        IncomeRoutes.income(server.store(), user, "member", "buy:member", fan, new BigDecimal("30"));
        MyIncomeActivity income = fromMine(R.id.ll_my_income, MyIncomeActivity.class);
        waitFor(() -> text(income, R.id.tv_balance).equals("￥42.5"));
        assertEquals("累计到账 ￥12.5", text(income, R.id.tv_fans_amount));
        assertEquals("累计到账 ￥30", text(income, R.id.tv_gift_amount));

        income.findViewById(R.id.tv_fans_look).performClick();
        FansIncomeActivity fans = next(income, FansIncomeActivity.class);
        RecyclerView list = fans.findViewById(R.id.base_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the fan's order income, shown with the fan's name and its order type.
        assertEquals(fan.name, ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("下单", ((TextView) row(list, 1).findViewById(R.id.tv_type)).getText().toString());

        income.findViewById(R.id.title_rl_right).performClick();
        AccountRuleActivity rules = next(income, AccountRuleActivity.class);
        waitFor(() -> text(rules, R.id.tv_notice).startsWith("收益在订单确认收货后"));
    }

    @Test
    public void rebateOrdersOfTheUsersTaobaoAccountAndDeletingOne() {
        // Setting the relation id makes the server return the rebate orders of this user's Taobao
        // account.
        loggedIn("13800000001").taobaokeRelationId = "2001";
        MyIncomeActivity income = income();
        income.findViewById(R.id.tv_order_look).performClick();
        ShopRebateActivity rebate = next(income, ShopRebateActivity.class);
        BaseListFragment all = (BaseListFragment) rebate.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> all.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("即将到账", ((TextView) row(all.recyclerView, 0).findViewById(R.id.tv_status)).getText().toString());

        row(all.recyclerView, 0).findViewById(R.id.img_delete).performClick();
        // Deleting asks for confirmation; the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> "订单删除成功".equals(toast()));
        // A new activity fetches the list again, so the drop from 3 orders to 2 shows that the
        // order was deleted on the server.
        ShopRebateActivity reopened = Robolectric.buildActivity(ShopRebateActivity.class).setup().get();
        BaseListFragment again = (BaseListFragment) reopened.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> again.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void withdrawToAlipayWithTheEocFeeDeduction() {
        WithdrawActivity withdraw = withdraw("100");
        User user = server.store().userByPhone("13800000001");
        server.store().change(user, "eoc", new BigDecimal("10"), "test");
        assertEquals("100.00", text(withdraw, R.id.tv_price));
        // Option 1 withdraws 50 with a 0.30 fee, that is 0.6 percent: 50 × 0.006 = 0.30.
        row(withdraw.findViewById(R.id.rcy), 1).performClick();
        assertEquals("服务费0.30元", text(withdraw, R.id.tv_service_charge));

        withdraw.findViewById(R.id.ll_zfb).performClick();
        WriteZfbCountActivity account = next(withdraw, WriteZfbCountActivity.class);
        ((EditText) account.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) account.findViewById(R.id.edt_user)).setText("zhangsan@example.com");
        account.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> text(withdraw, R.id.tv_zfb_count).equals("张三 (zhangsan@example.com)"));

        withdraw.findViewById(R.id.btn_updata).performClick();
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The fee can be paid in EOC at 2 EOC per yuan, so 0.30 yuan costs 0.60 EOC.
        waitFor(() -> ((TextView) tip.findViewById(R.id.tv_deduction)).getText().toString().equals("用0.60EOC抵扣0.30元服务费"));
        ((SwitchButton) tip.findViewById(R.id.btn_disturb)).setChecked(true);
        assertEquals("￥50.00", ((TextView) tip.findViewById(R.id.tv_final_amount)).getText().toString());
        tip.findViewById(R.id.btn).performClick();
        typePayPassword("123456");

        ApplySuccessActivity success = next(withdraw, ApplySuccessActivity.class);
        assertEquals("¥ 50.00", text(success, R.id.tv_price));
        assertEquals("¥ 0.00", text(success, R.id.tv_service));
        // The balances after the withdrawal: taobaoke 100 - 50 = 50, and EOC 10 - 0.6 = 9.4.
        assertEquals(0, server.store().balance(user, "taobaoke").compareTo(new BigDecimal("50")));
        assertEquals(0, server.store().balance(user, "eoc").compareTo(new BigDecimal("9.4")));
        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.base_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("审核中", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void withdrawalRefusals() {
        WithdrawActivity withdraw = withdraw("5000");
        withdraw.findViewById(R.id.btn_updata).performClick();
        // Submitting without a payout account is refused before the amount is checked.
        assertEquals("请填写收款账号", toast());

        // Option 4 lets an amount be typed, which the limits below are checked against.
        row(withdraw.findViewById(R.id.rcy), 4).performClick();
        EditText amount = withdraw.findViewById(R.id.et_price);
        amount.setText("1500");
        // 1500 is within the balance of 5000 but above the 1000 maximum, so the maximum message is
        // shown and the button is disabled.
        assertEquals("最大提现额为1000.0元", text(withdraw, R.id.tv_service_charge));
        assertFalse(withdraw.findViewById(R.id.btn_updata).isEnabled());
        amount.setText("5");
        assertEquals("最小提现额为10.0元", text(withdraw, R.id.tv_service_charge));
        amount.setText("6000");
        // 6000 is above both the maximum and the balance, yet the balance message is shown, so the
        // balance is checked before the maximum.
        assertEquals("超过可提现余额", text(withdraw, R.id.tv_service_charge));
        assertFalse(withdraw.findViewById(R.id.btn_updata).isEnabled());
        amount.setText(".");
        // A lone "." is not a number, so the button stays disabled.
        assertFalse(withdraw.findViewById(R.id.btn_updata).isEnabled());
    }

    @Test
    public void withdrawSwitchedOffIsHiddenAndBuyVipOpensTheMakerTab() {
        loggedIn("13800000001");
        server.store().data.getAsJsonObject("taobaoke_withdrawal").addProperty("switch", "off");
        MyIncomeActivity income = income();
        // Hidden is a state that can't be awaited as a change, so the test waits half a second to
        // let the switch response arrive before checking.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, income.findViewById(R.id.tv_withdraw).getVisibility());

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        withdraw.findViewById(R.id.tv_buy_vip).performClick();
        MainActivity main = next(withdraw, MainActivity.class);
        // Buying VIP returns to the main screen, opened on pager page 2.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 2);
    }
}
