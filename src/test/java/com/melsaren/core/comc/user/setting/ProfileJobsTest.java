/*
 * Drives the profile screens against the test server, with each test logging in its own phone
 * number so the server-side User records stay apart. The save helper types into a field and taps
 * the title bar's right button. Each test then waits for the editing screen to close or for a
 * toast before it checks both the views and the User fields on the server. The nickname test ends
 * by restarting main so that Mine shows the edited values.
 */
package com.melsaren.core.comc.user.setting;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MyFragment;
import com.melsaren.core.common.tool.DefalutSp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** Edit the profile. */
public class ProfileJobsTest extends JobTest {

    /** Types into the screen's field and taps the title bar's 保存. */
    private static void save(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        // title_rl_right is the save button, so typing alone changes nothing until this click.
        screen.findViewById(R.id.title_rl_right).performClick();
    }

    @Test
    public void nicknameBioAndSexShowOnMine() {
        User user = loggedIn("13800000021");
        UserInfoActivity info = fromMine(R.id.ll_info, UserInfoActivity.class);
        info.findViewById(R.id.ll_username).performClick();
        ChangeUsernameActivity name = next(info, ChangeUsernameActivity.class);
        save(name, R.id.edt_name, "小明");
        // The edit screen closes only once the save has gone through, so the next screen is opened
        // only after this wait.
        waitFor(name::isFinishing);
        info.findViewById(R.id.ll_sign).performClick();
        ChangeSignActivity sign = next(info, ChangeSignActivity.class);
        save(sign, R.id.edt_sign, "每天进步一点");
        waitFor(sign::isFinishing);

        info.findViewById(R.id.ll_sex).performClick();
        Dialog sexes = ShadowDialog.getLatestDialog();
        // The sex is picked by its label text, and the server stores 女 as 2, as the next asserts
        // check.
        click(sexes.findViewById(R.id.ll_items), "女");
        waitFor(() -> showedToast("性别修改成功"));
        assertEquals(2, user.sex);
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        // Restarting main makes MyFragment show the profile again, so its name and bio views hold
        // the saved values when read.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        MyFragment mine = fragment(main, MyFragment.class);
        assertEquals("小明", ((TextView) mine.getView().findViewById(R.id.tv_username)).getText().toString());
        assertEquals("每天进步一点", ((TextView) mine.getView().findViewById(R.id.tv_sign)).getText().toString());
        assertEquals("小明", user.name);
        assertEquals("每天进步一点", user.bio);
    }

    @Test
    public void avatarFromAPickedPictureIsUploaded() throws Exception {
        User user = loggedIn("13800000022");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_image).performClick();
        // The upload runs after the picture is handed over, so the test waits for the success
        // toast before checking anything.
        File picture = pickPicture(info, "me.png");

        waitFor(() -> showedToast("头像修改成功"));
        // The locally cached avatar URL must equal the server's, and the bytes served at that URL
        // must equal the picked file, which shows the exact picture was stored.
        assertEquals(user.avatar, DefalutSp.getUserBean().getAvatar());
        try (InputStream in = new URL(user.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void emptyNicknameIsRefused() {
        User user = loggedIn("13800000023");
        ChangeUsernameActivity name = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
        save(name, R.id.edt_name, "");
        // An empty nickname is refused with a toast, the screen stays open, and user.name keeps
        // its starting value, whose digits match the phone's last four.
        waitFor(() -> showedToast("请输入昵称"));
        assertFalse(name.isFinishing());
        assertEquals("用户0023", user.name);
    }
}
