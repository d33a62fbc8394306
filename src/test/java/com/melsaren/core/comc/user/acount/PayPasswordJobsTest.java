/*
 * Walks the pay-password flows through the settings screens: setting it for the first time after
 * SMS verification, changing it with the old one, resetting it after SMS verification, refusing a
 * wrong SMS code, and the pay sheet's prompt when none is set. The helpers chain the screens:
 * verify requests a code, reads it back from the server store by phone and scene, types it, and
 * returns the PasswordComActivity that opens. A test then types digits into that screen's
 * PasswordView and submits. Results are checked on the store's User, on toasts and, for the first
 * setting, on the locally saved user bean.
 */
package com.melsaren.core.comc.user.acount;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.setting.ChangePassTypeActivity;
import com.melsaren.core.comc.user.setting.SettingActivity;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.view.PasswordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** Set, change and reset the pay password. */
public class PayPasswordJobsTest extends JobTest {

    /**
     * Clears the PasswordView before typing, so a second attempt on the same screen replaces the
     * digits instead of adding to them, as the change test needs after its wrong old password.
     */
    private static void type(Activity activity, int passwordView, String digits) {
        PasswordView view = activity.findViewById(passwordView);
        view.clearPassword();
        type(view, digits);
    }

    /** Phone verification with the code the server sent, then the new password on the screen it opens. */
    private PasswordComActivity verify(VertifyPhoneActivity verify, User user, String scene, int mode) {
        // scene names the store bucket the code is issued under; the wait lasts until the code
        // request has reached the server.
        click(verify, R.id.tv_getcode);
        waitFor(() -> server.store().lastCode(user.phone, scene) != null);
        type(verify, R.id.pass_code, server.store().lastCode(user.phone, scene));
        click(verify, R.id.bt_next);
        PasswordComActivity password = next(verify, PasswordComActivity.class);
        // The flag extra tells PasswordComActivity which job it does; a missing extra yields -1,
        // which fails the comparison with mode.
        assertEquals(mode, password.getIntent().getIntExtra("flag", -1));
        return password;
    }

    @Test
    public void setPayPasswordWithSmsCode() {
        User user = loggedIn("13800000011");
        SettingActivity settings = fromMine(R.id.tv_set, SettingActivity.class);
        click(settings, R.id.tv_pay_pass);
        // From settings with no pay password yet, the code is issued under pay-pass and the
        // password screen opens with flag 3.
        PasswordComActivity password = verify(next(settings, VertifyPhoneActivity.class), user, "pay-pass", 3);
        type(password, R.id.passwordView, "135790");
        click(password, R.id.btn);
        waitFor(password::isFinishing);
        assertTrue(showedToast("密码设置成功"));
        assertEquals("135790", user.payPassword);
        // Besides the server, the locally saved user bean must now report a pay password as set.
        assertTrue(DefalutSp.getUserBean().isPay_pass_status());
    }

    @Test
    public void changePayPasswordRefusesAWrongOldOne() {
        User user = loggedIn("13800000012");
        payPassword(user, "135790");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_pay_pass);
        ChangePassTypeActivity type = next(settings, ChangePassTypeActivity.class);
        // On the change path, the first PasswordComActivity asks for the old password and opens a
        // second one for the new password only when the old one matches.
        click(type, R.id.tv_change);
        PasswordComActivity old = next(type, PasswordComActivity.class);
        type(old, R.id.passwordView, "111111");
        click(old, R.id.btn);
        waitFor(() -> showedToast("原密码错误"));
        // No screen was started after the wrong old password.
        assertNull(shadowOf(old).peekNextStartedActivity());

        type(old, R.id.passwordView, "135790");
        click(old, R.id.btn);
        PasswordComActivity fresh = next(old, PasswordComActivity.class);
        type(fresh, R.id.passwordView, "246800");
        click(fresh, R.id.btn);
        // Both screens finish once the new password is saved.
        waitFor(() -> fresh.isFinishing() && old.isFinishing());
        assertTrue(showedToast("密码修改成功"));
        assertEquals("246800", user.payPassword);
    }

    @Test
    public void resetPayPasswordWithSmsCode() {
        User user = loggedIn("13800000013");
        payPassword(user, "135790");
        ChangePassTypeActivity type = Robolectric.buildActivity(ChangePassTypeActivity.class).setup().get();
        click(type, R.id.tv_forget);
        // The forgot path issues its code under update-pay-pass and opens the password screen with
        // flag 2.
        PasswordComActivity password = verify(next(type, VertifyPhoneActivity.class), user, "update-pay-pass", 2);
        type(password, R.id.passwordView, "975310");
        click(password, R.id.btn);
        waitFor(password::isFinishing);
        assertEquals("975310", user.payPassword);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        User user = loggedIn("13800000014");
        // Opened with no extras, this screen requests its code under pay-pass.
        VertifyPhoneActivity verify = Robolectric.buildActivity(VertifyPhoneActivity.class).setup().get();
        click(verify, R.id.tv_getcode);
        waitFor(() -> server.store().lastCode(user.phone, "pay-pass") != null);
        // Picks a code that is sure to differ from the real one: 000000, or 111111 when 000000 is
        // the code that was sent.
        String wrong = server.store().lastCode(user.phone, "pay-pass").equals("000000") ? "111111" : "000000";
        type(verify, R.id.pass_code, wrong);
        click(verify, R.id.bt_next);
        waitFor(() -> showedToast("验证码无效"));
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }

    @Test
    public void paySheetWithoutPayPasswordLeadsToSettingIt() {
        loggedIn("13800000015");
        Activity host = Robolectric.buildActivity(ChangePassTypeActivity.class).setup().get();
        // For a user with no pay password, showing the sheet brings up a prompt dialog instead.
        PayDialogManger sheet = new PayDialogManger();
        sheet.initPayDialog(host, null);
        sheet.showPayDialog();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请设置支付密码", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // The prompt's left button leads to phone verification marked as a first-time setup
        // through the isFirst extra.
        prompt.findViewById(R.id.tv_left).performClick();
        VertifyPhoneActivity verify = next(host, VertifyPhoneActivity.class);
        assertTrue(verify.getIntent().getBooleanExtra("isFirst", false));
    }
}
