/*
 * Robolectric tests for logging in, registering and resetting a forgotten password. Each starts at
 * the launcher with the guide turned off. open() follows the launcher to the log-in screen and
 * waits for the cached system config. Each success path ends in assertMainFor, which checks the
 * main screen, the cached token, user and log-in flag, and that the log-in screen finishes. SMS
 * codes are read from the server store by phone and purpose. Refusal paths check the toast shown
 * and that no token was saved and no screen started.
 */
package com.melsaren.core.comc.user.acount;

import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.launch.LauncherActivity;
import com.melsaren.core.comc.user.XiyiActivity;
import com.melsaren.core.common.tool.DefalutSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and the forgotten password: from the log-in screen the start leads to. */
public class AccountJobsTest extends JobTest {
    private static final String PHONE = "13800000001";

    /** The log-in screen as the start leads there, with the system config the launcher keeps (the home needs it). */
    private static LoginWithRegisterActivity open() {
        // With the guide off, the launcher goes on to the log-in screen.
        DefalutSp.saveNeedGuide(false);
        LauncherActivity launcher = launch().get();
        LoginWithRegisterActivity login = next(launcher, LoginWithRegisterActivity.class);
        waitFor(() -> DefalutSp.getSystemConfig() != null);
        return login;
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** MainActivity with its six tabs, and the user it opened for, cached with the server's token. */
    private User assertMainFor(LoginWithRegisterActivity login, String phone) {
        MainActivity main = next(login, MainActivity.class);
        User user = server.store().userByPhone(phone);
        assertEquals(6, ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount());
        // The cached token must map to the same User object the phone finds in the store.
        assertSame(user, server.store().userOfToken(DefalutSp.getToken()));
        assertEquals(user.phone, DefalutSp.getUserBean().getPhone());
        assertTrue(DefalutSp.getIsLogin());
        assertTrue(login.isFinishing());
        return user;
    }

    @Test
    public void logInWithPassword() {
        server.store().addUser(PHONE, "secret1");
        LoginWithRegisterActivity login = open();
        View page = login.loginfragment.getView();
        type(page, R.id.edt_phone, PHONE);
        type(page, R.id.edt_password, "secret1");
        click(page.findViewById(R.id.bt_login));
        assertMainFor(login, PHONE);
    }

    @Test
    public void logInWithSmsCode() {
        server.store().addUser(PHONE, "secret1");
        LoginWithRegisterActivity login = open();
        View page = login.loginfragment.getView();
        click(page.findViewById(R.id.tv_sms_login));
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        type(page, R.id.edt_phone, PHONE);
        click(page.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        // The code is read from the store under the "login" purpose, the same code that was sent
        // to this phone.
        type(page, R.id.edt_password, server.store().lastCode(PHONE, "login"));
        click(page.findViewById(R.id.bt_login));
        assertMainFor(login, PHONE);
    }

    @Test
    public void logInRefusals() {
        server.store().addUser(PHONE, "secret1");
        LoginWithRegisterActivity login = open();
        View page = login.loginfragment.getView();
        // Ten digits are refused locally, so the toast can be checked at once. The wrong password
        // needs the server's answer, so that toast is waited for.
        type(page, R.id.edt_phone, "1380000000");
        type(page, R.id.edt_password, "secret1");
        click(page.findViewById(R.id.bt_login));
        assertEquals("请输入正确的手机号", toast());
        type(page, R.id.edt_phone, PHONE);
        type(page, R.id.edt_password, "wrong12");
        click(page.findViewById(R.id.bt_login));
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // A refused log-in leaves the token empty and starts no screen.
        assertEquals("", DefalutSp.getToken());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeAndInviteCode() {
        User inviter = server.store().addUser("13900000009", "secret9");
        LoginWithRegisterActivity login = open();
        click(login.findViewById(R.id.tv_register));
        // The register form is the pager's second child.
        View page = ((ViewPager) login.findViewById(R.id.vp_login)).getChildAt(1);
        assertEquals("注册", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        type(page, R.id.edt_phone, PHONE);
        click(page.findViewById(R.id.tv_get_code));
        // Asking for a code first shows a check dialog. Clicking its "点击完成验证" view lets the code
        // be sent.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "点击完成验证").performClick();
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        type(page, R.id.edt_code, server.store().lastCode(PHONE, "register"));
        type(page, R.id.edt_password, "secret1");
        type(page, R.id.edt_password2, "secret2");
        type(page, R.id.edt_invite_code, inviter.code);
        TextView agree = page.findViewById(R.id.tv_agree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        XiyiActivity terms = next(login, XiyiActivity.class);
        WebView markdown = terms.findViewById(R.id.markdown);
        waitFor(() -> shadowOf(markdown).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(markdown).getLastLoadDataWithBaseURL().data.contains("示例平台服务协议"));
        // The refusals come in order: mismatched passwords first, then the missing agreement,
        // which agree.performClick then ticks.
        click(page.findViewById(R.id.bt_reset));
        assertEquals("两次密码不一致", toast());
        type(page, R.id.edt_password2, "secret1");
        click(page.findViewById(R.id.bt_reset));
        assertEquals("请同意并勾选示例平台服务协议", toast());
        agree.performClick();
        click(page.findViewById(R.id.bt_reset));
        // Cast to Object so assertEquals compares as objects: the new user's inviterId must equal
        // the inviter's id.
        assertEquals((Object) inviter.id, assertMainFor(login, PHONE).inviterId);
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        User user = server.store().addUser(PHONE, "secret1");
        LoginWithRegisterActivity login = open();
        click(login.loginfragment.getView().findViewById(R.id.tv_forget_pass));
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        type(forget.getWindow().getDecorView(), R.id.edt_phone, PHONE);
        click(forget.findViewById(R.id.tv_forget_code_tx));
        waitFor(() -> "验证码已经发送到您的手机".equals(toast()));
        // The code is read under the "forget-pass" purpose, separate from the log-in and register
        // codes.
        type(forget.getWindow().getDecorView(), R.id.edt_code, server.store().lastCode(PHONE, "forget-pass"));
        type(forget.getWindow().getDecorView(), R.id.edt_password, "newpass");
        type(forget.getWindow().getDecorView(), R.id.edt_password2, "newpass");
        click(forget.findViewById(R.id.bt_reset));
        // The reset screen finishes on success, and the log-in screen, still open beneath it, is
        // reused to log in with the new password.
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals("newpass", user.password);
        View page = login.loginfragment.getView();
        type(page, R.id.edt_phone, PHONE);
        type(page, R.id.edt_password, "newpass");
        click(page.findViewById(R.id.bt_login));
        assertMainFor(login, PHONE);
    }
}
