/*
 * Covers the ecology-app accounts listed on BindListActivity. The first app is linked with a phone
 * and password, its balance is viewed, ore is moved there behind the pay password, and the account
 * is unlinked. The fourth app is linked with an SMS code, and a token balance is moved first with
 * a wrong and then with the right pay password. Each test funds the user through the store's
 * change call before opening the list and waits for the list's four rows. Balances are checked on
 * screen, so each awaited amount is the funded sum minus what was moved.
 */
package com.melsaren.core.comc.user.iFuture;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.User;

import static org.junit.Assert.assertEquals;

/** Ecology apps: link, see the account, move ore there, unlink. */
public class EcologyJobsTest extends JobTest {

    @Test
    public void linkIFutureMoveOreThereAndUnlink() {
        User user = loggedIn("13800000001");
        payPassword(user, "123456");
        // Funds 12345708.9 ore, the balance the linked account then shows.
        server.store().change(user, "ore", new BigDecimal("12345708.9"), "收取矿石");
        BindListActivity list = fromMine(R.id.tv_bind_iFuture, BindListActivity.class);
        RecyclerView apps = list.findViewById(R.id.base_list);
        // Four apps are listed; a row's button reads the bind label until it is linked and the
        // view label afterwards.
        waitFor(() -> apps.getAdapter().getItemCount() == 4);
        assertEquals("iFuture-I", text(row(apps, 0), R.id.tv_name));
        assertEquals("绑定", text(row(apps, 0), R.id.tv_bind));

        // link fills and submits the binding form for row 0, after which the row shows the linked
        // account's name.
        link(list, 0, "13900000001", "ifu123", "iFuture");
        assertEquals("绑定成功", toast());
        waitFor(() -> "查看".equals(text(row(apps, 0), R.id.tv_bind)));
        assertEquals("ifu_zhang", text(row(apps, 0), R.id.tv_name));

        row(apps, 0).performClick();
        EcologyLookActivity look = next(list, EcologyLookActivity.class);
        TextView balance = look.findViewById(R.id.tv_balance);
        waitFor(() -> "12345708.9".equals(balance.getText().toString()));
        assertEquals("13900000001", text(look.getWindow().getDecorView(), R.id.tv_mobile));
        look.findViewById(R.id.btn_bot).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.ifuture2_et)).setText("12345709");
        amount.findViewById(R.id.ifuture2_btn).performClick();
        assertEquals("矿石不足", toast());
        ((EditText) amount.findViewById(R.id.ifuture2_et)).setText("12345678.9");
        amount.findViewById(R.id.ifuture2_btn).performClick();
        typePayPassword("123456");
        waitFor(() -> "30".equals(balance.getText().toString()));
        assertEquals("转账成功", toast());
        // The ledger entry at index 0 records this move out.
        assertEquals("转入iFuture", user.ledger.get(0).title);

        // Unlinking takes the title's right button and then the confirm dialog's right button; the
        // page finishes and the list row returns to the bind label.
        look.findViewById(R.id.title_rl_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(look::isFinishing);
        assertEquals("解绑成功", toast());
        waitFor(() -> "绑定".equals(text(row(apps, 0), R.id.tv_bind)));
    }

    @Test
    public void iWalletTakesTheRightCodeAndTheRightPayPassword() {
        User user = loggedIn("13800000001");
        payPassword(user, "123456");
        server.store().change(user, "eoc", new BigDecimal("40"), "test");
        BindListActivity list = Robolectric.buildActivity(BindListActivity.class).setup().get();
        RecyclerView apps = list.findViewById(R.id.base_list);
        waitFor(() -> apps.getAdapter().getItemCount() == 4);
        // Row 3 opens a different form that needs a phone, a password and an SMS code.
        row(apps, 3).performClick();
        BindUpdataActivity bind = next(list, BindUpdataActivity.class);
        ((EditText) bind.findViewById(R.id.ifu_name_et)).setText("13900000003");
        bind.findViewById(R.id.code_tx).performClick();
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        // The code sent to that phone is read from the store under the iWallet scene. The first
        // submit uses 000000, or 111111 when 000000 is the real code, so it is sure to be wrong.
        String code = server.store().lastCode("13900000003", "iWallet");
        ((EditText) bind.findViewById(R.id.ifu_passward_et)).setText("wallet123");
        ((EditText) bind.findViewById(R.id.ifu_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.ifu_btn).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        ((EditText) bind.findViewById(R.id.ifu_code_et)).setText(code);
        bind.findViewById(R.id.ifu_btn).performClick();
        waitFor(bind::isFinishing);

        waitFor(() -> "查看".equals(text(row(apps, 3), R.id.tv_bind)));
        row(apps, 3).performClick();
        EcologyLookActivity look = next(list, EcologyLookActivity.class);
        RecyclerView tokens = look.findViewById(R.id.rv_balance);
        // The token list loads after the page does, so its adapter may still be null.
        waitFor(() -> tokens.getAdapter() != null && tokens.getAdapter().getItemCount() == 2);
        assertEquals("40", text(row(tokens, 1), R.id.tv_amount));
        // Row 1 holds the 40 funded above; moving 15 of it leaves 25.
        row(tokens, 1).findViewById(R.id.tv_move).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.ifuture2_et)).setText("15");
        amount.findViewById(R.id.ifuture2_btn).performClick();
        typePayPassword("654321");
        // A wrong pay password brings up a retry dialog, and its left button opens the password
        // entry again.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals("支付密码错误，请重试", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        typePayPassword("123456");
        waitFor(() -> "25".equals(text(row(tokens, 1), R.id.tv_amount)));
        assertEquals("转账成功", toast());
    }
}
