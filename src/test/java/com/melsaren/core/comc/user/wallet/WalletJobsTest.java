/*
 * Tests the wallet screens: the asset list and the per-currency ledgers, sending COMC with the pay
 * password, the receiving address, and withdrawing COMC to a saved address with an SMS code.
 * Balances are seeded through server.store().change with a currency, a signed amount and a ledger
 * title, then read back with balance. assets opens the list from Mine and waits for its four rows.
 * page picks a ledger tab's BaseListFragment by its position in the fragment manager. The withdraw
 * test keeps its COMCDetailActivity controller in a field for the @After hook, and comeBack pauses
 * and resumes a screen so it loads again after a child screen closes.
 */
package com.melsaren.core.comc.user.wallet;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.accounts.ComcwithdrawActivity;
import com.melsaren.core.comc.accounts.RewardSuccessActivity;
import com.melsaren.core.common.base.BaseListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Assets and ledgers, sending tokens, withdrawing COMC and the address book. */
public class WalletJobsTest extends JobTest {

    /** The asset list, reached from Mine. */
    private MyWalleteHomeActivity assets() {
        MyWalleteHomeActivity assets = fromMine(R.id.tv_my_wallet, MyWalleteHomeActivity.class);
        // Four rows are expected. The tests use row 0 for COMC, row 1 for power and row 3 for the
        // experience gold.
        waitFor(() -> ((RecyclerView) assets.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        return assets;
    }

    private static BaseListFragment page(FragmentActivity activity, int index) {
        // The index is the fragment's place in the manager's list. In the COMC screen, index 0
        // lists both COMC entries and index 2 lists only the -30 one.
        return (BaseListFragment) activity.getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void assetsLedgersPowerAndExperienceGold() {
        User user = loggedIn("13800000001");
        // The net COMC is 100 - 30 = 70, shown as 70.0000 with four decimals. Power 12 shows as
        // 12.0000, and the experience gold 8.5 shows as 8.50 on its own screen.
        server.store().change(user, "comc", new BigDecimal("100"), "充值");
        server.store().change(user, "comc", new BigDecimal("-30"), "兑换商品");
        server.store().change(user, "power", new BigDecimal("12"), "邀请好友");
        server.store().change(user, "elc", new BigDecimal("8.5"), "返利体验金");
        MyWalleteHomeActivity assets = assets();
        RecyclerView list = assets.findViewById(R.id.recyclerView);
        assertEquals("70.0000", text(row(list, 0), R.id.tv_pro_count));
        // The COMC row hides its right part. The power row's right part opens
        // KuangliDetailActivity.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_right).getVisibility());
        assertEquals("12.0000", text(row(list, 1), R.id.tv_ore_count));

        row(list, 0).findViewById(R.id.ll_left).performClick();
        OtherWalletActivity comc = next(assets, OtherWalletActivity.class);
        assertEquals("70.0000", text(comc, R.id.tv_count));
        // The fl_bt buttons show for COMC but are gone for the row 1 account.
        assertEquals(View.VISIBLE, comc.findViewById(R.id.fl_bt).getVisibility());
        // Both ledger tabs load on their own, so the test waits for both counts before reading the
        // -30 row.
        waitFor(() -> page(comc, 0).recyclerView.getAdapter().getItemCount() == 2 && page(comc, 2).recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("-30.0000", text(row(page(comc, 2).recyclerView, 0), R.id.tv_price));
        assertEquals("兑换商品", text(row(page(comc, 2).recyclerView, 0), R.id.tv_good_name));

        row(list, 1).findViewById(R.id.ll_left).performClick();
        OtherWalletActivity ore = next(assets, OtherWalletActivity.class);
        assertEquals(View.GONE, ore.findViewById(R.id.fl_bt).getVisibility());
        row(list, 1).findViewById(R.id.ll_right).performClick();
        KuangliDetailActivity power = next(assets, KuangliDetailActivity.class);
        RecyclerView notes = power.findViewById(R.id.base_list);
        waitFor(() -> notes.getAdapter().getItemCount() == 1);
        // Power notes show a signed amount with no decimals, so 12 appears as +12.
        assertEquals("+12", text(row(notes, 0), R.id.tv_amount));

        row(list, 3).performClick();
        ExperienceGoldActivity gold = next(assets, ExperienceGoldActivity.class);
        assertEquals("8.50", text(gold, R.id.tv_count));
        waitFor(() -> page(gold, 0).recyclerView.getAdapter().getItemCount() == 1);
        // Index 2 stays empty because the only experience gold entry is the +8.5 one.
        assertEquals(0, page(gold, 2).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void sendTokensWithThePayPasswordAndShowTheReceivingAddress() {
        User user = loggedIn("13800000001");
        // A pay password is set first, because the send is confirmed by typing it.
        payPassword(user, "123456");
        server.store().change(user, "comc", new BigDecimal("100"), "充值");
        MyWalleteHomeActivity assets = assets();
        row(assets.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_left).performClick();
        OtherWalletActivity comc = next(assets, OtherWalletActivity.class);
        comc.findViewById(R.id.tv_zhuanzhang).performClick();
        ComcwithdrawActivity send = next(comc, ComcwithdrawActivity.class);
        // wallet_id is read by reflection, and any value other than -1 means the screen has loaded
        // the wallet.
        waitFor(() -> (double) ReflectionHelpers.getField(send, "wallet_id") != -1);
        EditText amount = send.findViewById(R.id.et_count);
        EditText address = send.findViewById(R.id.et_receipt_address);
        View button = send.findViewById(R.id.bt);
        // The button stays disabled until both fields are valid: 50 without an address, 0, and
        // 100.5 above the balance of 100 are all refused. At 50 the fee label shows 0.5 COMC,
        // which is 1% of 50.
        amount.setText("50");
        assertFalse(button.isEnabled());
        address.setText("0x8f3e21a94c7b05d6e2f1a3b4c5d6e7f8091a2b3c");
        amount.setText("0");
        assertFalse(button.isEnabled());
        amount.setText("100.5");
        assertFalse(button.isEnabled());
        amount.setText("50");
        assertEquals("0.5 COMC", text(send, R.id.tv_service_charge));

        // The confirm dialog's tv_sure leads to pay password entry.
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        typePayPassword("123456");
        RewardSuccessActivity done = next(send, RewardSuccessActivity.class);
        // The success screen formats both amounts with two decimals and a COMC suffix.
        assertEquals("50.00COMC", text(done, R.id.tv_count));
        assertEquals("0.50COMC", text(done, R.id.tv_service));
        // The balance becomes 100 - 50 - 0.5 = 49.5. compareTo is used because BigDecimal.equals
        // would treat 49.5 and 49.5000 as unequal.
        waitFor(() -> text(comc, R.id.tv_count).equals("49.5000"));
        assertEquals(0, server.store().balance(user, "comc").compareTo(new BigDecimal("49.5")));
        // The newest ledger entry comes first, and it is the transfer fee.
        assertEquals("转账手续费", user.ledger.get(0).title);

        comc.findViewById(R.id.tv_shoukuan).performClick();
        ShouKuanActivity receive = next(comc, ShouKuanActivity.class);
        waitFor(() -> ((ImageView) receive.findViewById(R.id.img_code)).getDrawable() != null);
        // Once the QR image is drawn, the receiving address must be 0x followed by 40 lowercase
        // hex digits.
        assertTrue(text(receive, R.id.tv_address).matches("0x[0-9a-f]{40}"));
    }

    /**
     * The controller is kept so that closeComcDetail can destroy the screen and stop its repeating
     * sync.
     */
    private ActivityController<COMCDetailActivity> comcDetail;

    /** The COMC screen's 15-second wallet sync runs until the screen is destroyed. */
    @After
    public void closeComcDetail() {
        // The field is null in tests that never build this screen.
        if (comcDetail != null) comcDetail.destroy();
    }

    /**
     * Pausing and then resuming sends the screen through onResume again. The later waits on the
     * address list and the balance depend on that refresh after a child screen finishes.
     */
    static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void withdrawComcToASavedAddressWithAnSmsCode() {
        User user = loggedIn("13800000001");
        server.store().change(user, "comc", new BigDecimal("100"), "充值");
        comcDetail = Robolectric.buildActivity(COMCDetailActivity.class).setup();
        COMCDetailActivity detail = comcDetail.get();
        // The ≈￥ prefix shows that the price conversion has loaded, so the count is read only
        // after that.
        waitFor(() -> text(detail, R.id.tv_rmb).startsWith("≈￥"));
        assertEquals("100.0000", text(detail, R.id.tv_count));

        detail.findViewById(R.id.tv_wallet_address).performClick();
        WalleteAddressActivity book = next(detail, WalleteAddressActivity.class);
        book.findViewById(R.id.bt_creat).performClick();
        BuildWalletAddressActivity add = next(book, BuildWalletAddressActivity.class);
        ((EditText) add.findViewById(R.id.edt_address)).setText("0x8f3e21a94c7b05d6e2f1a3b4c5d6e7f8091a2b3c");
        ((EditText) add.findViewById(R.id.edt_tag)).setText("交易所");
        add.findViewById(R.id.bt_save).performClick();
        waitFor(add::isFinishing);
        // The success toast is checked only after the add screen has closed.
        assertEquals("地址添加成功", toast());
        comeBack(book);
        RecyclerView addresses = book.findViewById(R.id.swipe_address);
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        // img_edit opens the same BuildWalletAddressActivity with the saved entry, and only its
        // tag is changed.
        row(addresses, 0).findViewById(R.id.img_edit).performClick();
        BuildWalletAddressActivity edit = next(book, BuildWalletAddressActivity.class);
        ((EditText) edit.findViewById(R.id.edt_tag)).setText("冷钱包");
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        comeBack(book);
        waitFor(() -> "冷钱包".equals(text(row(addresses, 0), R.id.tv_tag)));

        detail.findViewById(R.id.tv_zhuanzhang).performClick();
        TranAccountActivity cash = next(detail, TranAccountActivity.class);
        // The withdraw screen is ready once the fee label ends in 1% and pickAddressDialog exists.
        waitFor(() -> text(cash, R.id.procedures_tx).endsWith("1%") && cash.pickAddressDialog != null);
        cash.findViewById(R.id.walletAddTx).performClick();
        // Confirming the pick dialog copies the single saved address into walletAddEt.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0x8f3e21a94c7b05d6e2f1a3b4c5d6e7f8091a2b3c", text(cash, R.id.walletAddEt));
        cash.findViewById(R.id.codeTx).performClick();
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        // The SMS code is taken from the server store by phone and the cash purpose, then typed
        // into the code view.
        type(cash.findViewById(R.id.code_passwordView), server.store().lastCode(user.phone, "cash"));
        EditText amount = cash.findViewById(R.id.amountMoneyEt);
        View button = cash.findViewById(R.id.tran_btn);
        // 0 and 100.01, which is just above the balance of 100, both leave the button disabled.
        amount.setText("0");
        assertFalse(button.isEnabled());
        amount.setText("100.01");
        assertFalse(button.isEnabled());
        amount.setText("50");
        button.performClick();
        // The confirm dialog's total is 50 + 1% = 50.5. It is read through the window's decor
        // view.
        assertEquals("50.5", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.total_tx));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(cash::isFinishing);
        assertEquals("提现成功", toast());
        // The server balance drops by the total: 100 - 50.5 = 49.5.
        assertEquals(0, server.store().balance(user, "comc").compareTo(new BigDecimal("49.5")));

        comeBack(detail);
        waitFor(() -> text(detail, R.id.tv_count).equals("49.5000"));
        BaseListFragment all = page(detail, 0);
        // autoRefresh reloads the first tab. It must then hold three entries, with row 1 carrying
        // the 确认中 status, and opening that row shows the saved address.
        all.refreshLayout.autoRefresh();
        waitFor(() -> all.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("确认中", text(row(all.recyclerView, 1), R.id.tv_status));
        row(all.recyclerView, 1).performClick();
        TransferDetailActivity transfer = next(detail, TransferDetailActivity.class);
        assertEquals("0x8f3e21a94c7b05d6e2f1a3b4c5d6e7f8091a2b3c", text(transfer, R.id.tv_shou_address));

        detail.findViewById(R.id.tv_wallet_address).performClick();
        WalleteAddressActivity again = next(detail, WalleteAddressActivity.class);
        RecyclerView saved = again.findViewById(R.id.swipe_address);
        waitFor(() -> saved.getAdapter().getItemCount() == 1);
        // Deleting the only saved address must toast success and leave the book empty.
        row(saved, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()) && saved.getAdapter().getItemCount() == 0);
    }
}
