/*
 * Covers the settings flows: changing the login password and its input rules, the terms page,
 * clearing the cache, logging out and the update check. The type helper fills the old, new and
 * repeated password fields and taps the button. The update tests rebuild main, switch to Mine
 * through the sixth child of the tab bar, and find the VersionDialog among the dialogs Robolectric
 * has recorded. One update test lowers the server's stored version first to reach the no-update
 * path.
 */
package com.melsaren.core.comc.user.setting;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MyFragment;
import com.melsaren.core.comc.user.XiyiActivity;
import com.melsaren.core.comc.user.acount.LoginFragment;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.common.apkupdate.ApkUpdateUtils;
import com.melsaren.core.common.apkupdate.VersionDialog;
import com.melsaren.core.common.tool.DefalutSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** Settings and about. */
public class SettingsJobsTest extends JobTest {

    /**
     * Fields are filled in the order old, new, repeat. After the click, waitFor gets a condition
     * that already holds, and callers then check toasts with a plain assertTrue.
     */
    private static void type(ChangeLoginPassActivity change, String old, String password, String password2) {
        ((EditText) change.findViewById(R.id.edt_old)).setText(old);
        ((EditText) change.findViewById(R.id.edt_new)).setText(password);
        ((EditText) change.findViewById(R.id.edt_new2)).setText(password2);
        change.findViewById(R.id.bt_login).performClick();
        waitFor(() -> true);
    }

    @Test
    public void changedLoginPasswordLogsOutAndLogsInAgain() {
        server.User user = loggedIn("13800000001");
        SettingActivity settings = fromMine(R.id.tv_set, SettingActivity.class);
        settings.findViewById(R.id.tv_login_pass).performClick();
        ChangeLoginPassActivity change = next(settings, ChangeLoginPassActivity.class);
        // 123456 is the account's starting password, which newLoginPasswordRules confirms stays
        // unchanged after a failed attempt.
        type(change, "123456", "654321", "654321");

        // A successful change sends the user to the login screen with the token cleared to an
        // empty string, so the old session can't be reused.
        LoginWithRegisterActivity login = next(change, LoginWithRegisterActivity.class);
        assertTrue(showedToast("密码修改成功"));
        assertEquals("", DefalutSp.getToken());
        LoginFragment form = fragment(login, LoginFragment.class);
        ((EditText) form.getView().findViewById(R.id.edt_phone)).setText(user.phone);
        ((EditText) form.getView().findViewById(R.id.edt_password)).setText("654321");
        // Reaching MainActivity with 654321 shows the server now holds the new password.
        form.getView().findViewById(R.id.bt_login).performClick();
        next(login, MainActivity.class);
    }

    @Test
    public void newLoginPasswordRules() {
        server.User user = loggedIn("13800000002");
        ChangeLoginPassActivity change = Robolectric.buildActivity(ChangeLoginPassActivity.class).setup().get();
        // Three rejections follow in order: five characters is too short, then the repeat differs
        // by one digit, then the old password is wrong. The first two toasts are asserted at once,
        // and the third is waited for.
        type(change, "123456", "65432", "65432");
        assertTrue(showedToast("密码位数不能少于6位"));
        type(change, "123456", "654321", "654320");
        assertTrue(showedToast("两次输入得新密码不一致"));
        type(change, "111111", "654321", "654321");
        waitFor(() -> showedToast("旧密码错误"));
        // After the wrong old password the button is enabled again so the user can retry, and the
        // server password is still 123456.
        assertTrue(change.findViewById(R.id.bt_login).isEnabled());
        assertEquals("123456", user.password);
    }

    @Test
    public void termsCacheAndLogOut() throws Exception {
        loggedIn("13800000003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen shows version 2.0.0, which the update tests compare against the server's
        // version.
        assertEquals("2.0.0", text(settings, R.id.tv_version));
        settings.findViewById(R.id.tv_xieyi).performClick();
        XiyiActivity terms = next(settings, XiyiActivity.class);
        WebView page = terms.findViewById(R.id.markdown);
        // The terms text reaches the WebView through loadDataWithBaseURL, so the test waits until
        // the shadow has recorded such a call.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("服务协议"));

        // Writes a 2048-byte file into the cache dir so clearing has something to delete, after
        // which the size label must read 0.0B.
        File cached = new File(settings.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        settings.findViewById(R.id.ll_clear).performClick();
        waitFor(() -> true);
        assertFalse(cached.exists());
        assertEquals("0.0B", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());

        // Logging out returns to the login screen and clears both the login flag and the token.
        settings.findViewById(R.id.tv_login_out).performClick();
        next(settings, LoginWithRegisterActivity.class);
        assertFalse(DefalutSp.getIsLogin());
        assertEquals("", DefalutSp.getToken());
    }

    /**
     * Returns the first recorded VersionDialog that is still showing, or null. The isShowing check
     * skips dialogs that were shown earlier and then closed.
     */
    private static VersionDialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof VersionDialog && dialog.isShowing()) return (VersionDialog) dialog;
        }
        return null;
    }

    @Test
    public void updateCheckShowsAndDownloadsTheServersVersion() {
        loggedIn("13800000004");
        // main is rebuilt here, and tab child 5 leads to MyFragment, which holds the version row.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(5).performClick();
        fragment(main, MyFragment.class).getView().findViewById(R.id.ll_version).performClick();
        waitFor(() -> versionDialog() != null);
        Dialog dialog = versionDialog();
        // The title shows the server's version 2.1.0, which is newer than the app's 2.0.0, so the
        // dialog appears.
        assertEquals("V2.1.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        TextView install = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        install.performClick();
        // When the download ends, the commit button is visible again and reads 安装.
        waitFor(() -> install.getVisibility() == View.VISIBLE);
        assertEquals("安装", install.getText().toString());
        // The download keeps its file after the last progress has gone to the screen.
        File apk = new File(main.getExternalCacheDir(), "comc-2.1.0.apk");
        // Waits until ApkUpdateUtils.apkFile points at the versioned file in the external cache
        // dir before tapping install.
        waitFor(() -> apk.equals(ApkUpdateUtils.apkFile));
        install.performClick();
        // A second tap after the download toasts the saved apk path.
        assertTrue(showedToast("安装包已下载到 " + apk.getPath()));
    }

    @Test
    public void updateCheckOnTheServersVersionFindsNone() {
        loggedIn("13800000005");
        // Setting the server's version to 2.0.0, equal to the app's, makes the check report that
        // no update exists.
        server.store().data.getAsJsonObject("version").addProperty("version", "2.0.0");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(5).performClick();
        fragment(main, MyFragment.class).getView().findViewById(R.id.ll_version).performClick();
        waitFor(() -> showedToast("没有新版本"));
        assertNull(versionDialog());
    }
}
