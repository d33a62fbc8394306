/*
 * Robolectric tests for real-name verification. A name, an ID number and two ID-card photos are
 * sent, and the record left on the user is read back. The first test submits, checks the stored
 * fields and that both uploaded photos download byte-equal to the picked files, then reopens the
 * form on the pending record. The second starts from a refused record, sees a 17-digit number
 * refused, and a valid one accepted with status reset to 0. The third shows the pay sheet's
 * code-1002 prompt leading to the form.
 */
package com.melsaren.core.comc.user;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.setting.SettingActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** Real-name verification with ID-card photos. */
public class RealNameJobsTest extends JobTest {

    private static void type(AuthenActivity authen, String name, String number) {
        ((EditText) authen.findViewById(R.id.edt_name)).setText(name);
        ((EditText) authen.findViewById(R.id.edt_number)).setText(number);
    }

    private static void commit(AuthenActivity authen) {
        authen.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> true);
    }

    /**
     * Reads the whole body at the URL into memory. Used to compare each stored photo link with the
     * file that was picked.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void submitNameNumberAndTwoIdPhotos() throws Exception {
        User user = loggedIn("13800000031");
        AuthenActivity authen = Robolectric.buildActivity(AuthenActivity.class).setup().get();
        type(authen, "张三", "11010519491231002X");
        authen.findViewById(R.id.img_zheng).performClick();
        File front = pickPicture(authen, "front.png");
        authen.findViewById(R.id.img_fan).performClick();
        File back = pickPicture(authen, "back.png");
        // Both photos are picked before this, and the test waits for the commit button to become
        // enabled before clicking it.
        waitFor(() -> authen.findViewById(R.id.tv_commit).isEnabled());
        commit(authen);
        waitFor(authen::isFinishing);
        assertTrue(showedToast("认证已提交，请耐心等待"));

        JsonObject record = user.certification;
        assertEquals("张三", record.get("name").getAsString());
        assertEquals("11010519491231002X", record.get("number").getAsString());
        assertArrayEquals(Files.readAllBytes(front.toPath()), download(record.get("front").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), download(record.get("back").getAsString()));

        // A second form, opened while the record is pending, shows the review message on the
        // button and locks the number field.
        AuthenActivity again = Robolectric.buildActivity(AuthenActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_commit).equals("审核中，请耐心等待"));
        assertFalse(again.findViewById(R.id.edt_number).isEnabled());
    }

    @Test
    public void idNumberRulesAndRefusedRecordIsSentAgain() {
        User user = loggedIn("13800000032");
        JsonObject refused = new JsonObject();
        refused.addProperty("name", "张三");
        refused.addProperty("number", "11010519491231002X");
        refused.addProperty("front", server.store().baseUrl + "img/front.png");
        refused.addProperty("back", server.store().baseUrl + "img/back.png");
        refused.addProperty("reason", "照片不清晰");
        // Status 2 with a reason stands for a refused record; the form shows the reason prefixed
        // with "* ".
        refused.addProperty("status", 2);
        user.certification = refused;

        AuthenActivity authen = Robolectric.buildActivity(AuthenActivity.class).setup().get();
        waitFor(() -> text(authen, R.id.tv_error).equals("* 照片不清晰"));
        // A 17-digit number is refused with a toast, and the stored status stays 2.
        type(authen, "张三", "11010519491231002");
        commit(authen);
        assertTrue(showedToast("请输入正确的身份证号码"));
        assertEquals(2, user.certification.get("status").getAsInt());

        // A valid 18-digit number; the resubmission overwrites the record, setting status 0 and
        // the new number.
        type(authen, "张三", "110105194912310021");
        commit(authen);
        waitFor(authen::isFinishing);
        assertEquals(0, user.certification.get("status").getAsInt());
        assertEquals("110105194912310021", user.certification.get("number").getAsString());
    }

    @Test
    public void paySheetCode1002LeadsToRealName() {
        loggedIn("13800000033");
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PayDialogManger sheet = new PayDialogManger();
        // The sheet is set up on the host first, then the code-1002 prompt is shown with its
        // message.
        sheet.initPayDialog(host, null);
        sheet.initCommonDialog(host, 1002, "兑换需要实名认证");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("兑换需要实名认证", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // The prompt's left button must start AuthenActivity from the host, which next() checks.
        prompt.findViewById(R.id.tv_left).performClick();
        next(host, AuthenActivity.class);
    }
}
