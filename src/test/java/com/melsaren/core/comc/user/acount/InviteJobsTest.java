/*
 * Drives the invite screens end to end against the test server: the poster, copy and share buttons
 * on the invite page, the fans badge and list reached from the Mine tab, and binding an inviter by
 * code. Each test logs a user in and seeds other users in the server store where it needs them. It
 * then taps through the real activities, waiting on asynchronous loads before it asserts on views,
 * toasts, the clipboard and the store's User objects. Store fields such as inviterId are read
 * after the app acts, so the tests check what the server recorded as well as what the screen
 * shows.
 */
package com.melsaren.core.comc.user.acount;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MyFragment;
import com.melsaren.core.common.utils.ComcUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import q.rorbin.badgeview.QBadgeView;
import server.User;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite by poster, code or link; the fans; binding an inviter. */
public class InviteJobsTest extends JobTest {

    /**
     * Reads the first item of the system clipboard as text; getPrimaryClip is used without a
     * check, so something must have been copied first.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) getInstrumentation().getTargetContext().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void codeLinkPosterAndShare() throws Exception {
        User user = loggedIn("13800000001");
        InviteFriendActivity invite = fromMine(R.id.tv_invite_friend, InviteFriendActivity.class);
        // Waits for the invite configuration to load before the poster is looked up.
        waitFor(() -> invite.configBean != null);
        // The poster pages come with the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // flContainer maps each poster URL to its page view, and currentUrl selects the one on
        // show.
        View poster = invite.flContainer.get(invite.currentUrl);
        assertEquals(user.code, text(poster, R.id.tv_code));
        ImageView code = poster.findViewById(R.id.img_code);
        // The QR image loads asynchronously, so the test waits until it is a RoundedDrawable whose
        // source bitmap can be read.
        waitFor(() -> code.getDrawable() instanceof RoundedDrawable);
        Bitmap qr = ((RoundedDrawable) code.getDrawable()).getSourceBitmap();
        // Copies the QR bitmap into an ARGB int array row by row with stride equal to the width,
        // the layout RGBLuminanceSource takes; a 300 by 300 image gives 90,000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = "http://127.0.0.1:18080/share/register?code=" + user.code;
        // Decodes the QR with ZXing (HybridBinarizer, then QRCodeReader) and checks that it
        // encodes the register link carrying the user's own code on the local test server's
        // address.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Copy code puts only the code on the clipboard. Copy link puts a longer text in which the
        // link sits on its own line after the reward label, so that check uses contains rather
        // than equals.
        tap(invite.findViewById(R.id.tv_copy_code));
        assertEquals(user.code, clipboard());
        assertEquals("邀请码复制成功，可以发给朋友们了。", toast());
        tap(invite.findViewById(R.id.tv_copy));
        assertTrue(clipboard().contains("福利领取：\n" + link + "\n"));

        // Choosing the first target in the bottom share sheet ends in the failure toast here.
        tap(invite.findViewById(R.id.tv_share));
        tap(((ViewGroup) ComcUtil.getBotDialog().findViewById(R.id.ll_items)).getChildAt(0));
        assertEquals("分享失败", toast());

        // The rule screen's text is checked only by its opening clause.
        tap(invite.findViewById(R.id.tv_rule));
        InviteRuleActivity rule = next(invite, InviteRuleActivity.class);
        assertTrue(text(rule.getWindow().getDecorView(), R.id.tv_rule).startsWith("1. 好友通过你的邀请码或链接注册"));
    }

    @Test
    public void fansNewOnMineUntilSeenAndSortedBySpending() {
        User user = loggedIn("13800000001");
        // spender is a direct invitee with a membership level and a relation id, and 13800000003
        // is another direct invitee. 13800000004 was invited by spender, so it sits one level
        // below user.
        User spender = server.store().addUser("13800000002", "123456");
        spender.inviterId = user.id;
        spender.memberId = 2;
        spender.taobaokeRelationId = "2001";
        server.store().addUser("13800000003", "123456").inviterId = user.id;
        server.store().addUser("13800000004", "123456").inviterId = spender.id;
        // Built fresh so that it loads with the seeded fans; the sixth tab is the one showing
        // MyFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(5).performClick();
        ViewGroup fans = fragment(main, MyFragment.class).getView().findViewById(R.id.fl_invite_recode);
        // The badge is a QBadgeView child of the fans box; if there were several, the loop would
        // keep the last one.
        QBadgeView badge = null;
        for (int i = 0; i < fans.getChildCount(); i++) {
            if (fans.getChildAt(i) instanceof QBadgeView) badge = (QBadgeView) fans.getChildAt(i);
        }
        // Copied into an effectively final local so the lambdas below may capture it.
        QBadgeView unread = badge;
        // The restart brings the refresh that shows the badge, which counts all three seeded
        // users: both direct invitees and the one below spender.
        getInstrumentation().callActivityOnRestart(main);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());

        tap(fans);
        InviteRecordActivity record = next(main, InviteRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.base_list);
        // Three items: the header row plus the two direct invitees; the user below spender is not
        // listed.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The header comes with its own request (performances), in either order with the list's.
        waitFor(() -> !text(row(list, 0), R.id.tv_fun_num).isEmpty());
        assertEquals(" (2)", text(row(list, 0), R.id.tv_fun_num));
        assertEquals("128.00", text(row(list, 0), R.id.tv_fans_all));
        assertEquals("用户0003", text(row(list, 1), R.id.tv_name));
        // Tapping the value header re-sorts the list, moving spender above 13800000003 in the
        // first fan row.
        tap(row(list, 0).findViewById(R.id.tv_value));
        waitFor(() -> text(row(list, 1), R.id.tv_name).equals("用户0002"));
        assertEquals("128", text(row(list, 1), R.id.tv_num));

        // After the record page has been opened, another restart hides the badge, so viewing the
        // list marks the fans as seen.
        getInstrumentation().callActivityOnRestart(main);
        waitFor(() -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void bindAnInviterOnce() throws Exception {
        User user = loggedIn("13800000001");
        User inviter = server.store().addUser("13800000002", "123456");
        WriteInviteActivity write = fromMine(R.id.tv_invite_write, WriteInviteActivity.class);
        EditText code = write.findViewById(R.id.edt_code);
        // The checks run in this order: an empty code, the user's own code, then a valid inviter's
        // code.
        tap(write.findViewById(R.id.bt_commit));
        assertEquals("请填写邀请码", toast());
        code.setText(user.code);
        pause();
        tap(write.findViewById(R.id.bt_commit));
        waitFor(() -> "不能填写自己的邀请码".equals(toast()));

        code.setText(inviter.code);
        pause();
        tap(write.findViewById(R.id.bt_commit));
        waitFor(() -> "绑定成功".equals(toast()));
        assertTrue(write.isFinishing());
        // The store's User now points at the inviter, and after a restart the Mine page hides the
        // write-invite entry.
        assertEquals(Integer.valueOf(inviter.id), user.inviterId);
        getInstrumentation().callActivityOnRestart(main);
        assertEquals(View.GONE, fragment(main, MyFragment.class).getView().findViewById(R.id.tv_invite_write).getVisibility());

        // With the entry hidden, the form is built directly; a second binding with another user's
        // code is refused.
        WriteInviteActivity reopened = Robolectric.buildActivity(WriteInviteActivity.class).setup().get();
        ((EditText) reopened.findViewById(R.id.edt_code)).setText(server.store().addUser("13800000003", "123456").code);
        tap(reopened.findViewById(R.id.bt_commit));
        waitFor(() -> "已绑定邀请人，无法修改".equals(toast()));
    }
}
