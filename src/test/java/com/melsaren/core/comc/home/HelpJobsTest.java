/*
 * Drives the help, customer-service, feedback and message screens through Robolectric against the
 * test server, with each test starting from the user that the @Before hook logs in. Screens are
 * reached with fromMine and next. Lists fill asynchronously, so each check first uses waitFor
 * until the server's answer has been rendered. Results are checked on screen and, for feedback and
 * messages, in the server store's HelpRoutes state. The shared user field lets stored feedback be
 * matched to the logged-in id.
 */
package com.melsaren.core.comc.home;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.setting.FeedBackActivity;
import com.melsaren.core.comc.user.setting.SettingActivity;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.video.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import server.HelpRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help (guides, FAQ, customer service, feedback) and system messages, from the Mine tab. */
public class HelpJobsTest extends JobTest {
    /**
     * Set before every test; the feedback test compares the stored user_id with this user's id.
     */
    private User user;

    @Before
    public void logIn() {
        user = loggedIn("13800138000");
    }

    @Test
    public void guidesAndQuestionsByTab() {
        HelpCenterActivity help = fromMine(R.id.tv_help, HelpCenterActivity.class);
        // The guides list is filled from a server response. Waiting for exactly three rows keeps
        // the taps below from hitting an empty list.
        RecyclerView guides = fragment(help, NewHandFragment.class).getView().findViewById(R.id.base_list);
        waitFor(() -> guides.getChildCount() == 3);
        // The first guide opens a markdown article and the second opens a video, so these taps
        // depend on the order in which the server returns the guides.
        guides.getChildAt(0).performClick();
        NewHandDetailActivity article = next(help, NewHandDetailActivity.class);
        WebView markdown = article.findViewById(R.id.markdown);
        // The WebView shadow records the last loadDataWithBaseURL call, so the article content can
        // be checked without rendering it.
        assertTrue(shadowOf(markdown).getLastLoadDataWithBaseURL().data.contains("如何赚取矿石"));
        guides.getChildAt(1).performClick();
        PlayVideoActivity video = next(help, PlayVideoActivity.class);
        assertEquals("http://127.0.0.1:18080/img/course2.mp4", video.getIntent().getStringExtra("url"));

        CommonProblemFragment2 faq = fragment(help, CommonProblemFragment2.class);
        LinearLayout questions = faq.getView().findViewById(R.id.ll_content);
        waitFor(() -> questions.getChildCount() == 2);
        assertEquals("忘记登录密码怎么办？", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_problem_name)).getText());
        ((ViewGroup) faq.getView().findViewById(R.id.flow_problem)).getChildAt(1).performClick();
        assertEquals(1, questions.getChildCount());
        assertEquals("商家一般在付款后48小时内发货。", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_problem_answer)).getText());
    }

    @Test
    public void customerServiceOpensTheChatPageOfTheSetting() {
        WebActivity chat = fromMine(R.id.tv_kefu, WebActivity.class);
        // The shadow keeps the URL the page asked to load. Checking both the host and the string
        // resource shows that the chat page loads the configured URL on the local test server.
        String url = shadowOf((WebView) chat.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("127.0.0.1", Uri.parse(url).getHost());
        assertEquals(chat.getString(R.string.kefu_url), url);
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        SettingActivity settings = fromMine(R.id.tv_set, SettingActivity.class);
        settings.findViewById(R.id.tv_fankui).performClick();
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.edt_phone)).setText("13900139000");
        // The counter shows the characters left out of 60: the eight typed characters leave 52.
        assertEquals("52/60", ((TextView) feedback.findViewById(R.id.tv_number)).getText().toString());
        feedback.findViewById(R.id.bt_sure).performClick();
        // The activity finishes only after the server accepts the feedback, so the toast and store
        // checks run after the request has completed.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
        JsonObject stored = server.store().state(HelpRoutes.State.class).feedback.get(0);
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
        assertEquals("13900139000", stored.get("contact").getAsString());
        assertEquals(user.id, stored.get("user_id").getAsInt());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // Built directly rather than through Mine. With the field empty, submitting is refused on
        // the client and nothing is sent.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入反馈意见", toast());
        EditText content = feedback.findViewById(R.id.edt_feedback);
        // Whitespace-only text gets the same refusal, and nothing reaches the store. Waiting for
        // the button to be enabled again lets the attempt finish before the checks run.
        content.setText("   ");
        tap(feedback.findViewById(R.id.bt_sure));
        waitFor(() -> feedback.findViewById(R.id.bt_sure).isEnabled());
        assertEquals("请输入反馈意见", toast());
        assertTrue(server.store().state(HelpRoutes.State.class).feedback.isEmpty());
        // Clearing the text disables the button, so the submit state follows the field's content.
        content.setText("");
        assertFalse(feedback.findViewById(R.id.bt_sure).isEnabled());
    }

    @Test
    public void messagesByKindAreCountedAndReadOnce() {
        // One order message is added before the centre opens, so the order count is 1. The system
        // count of 2 comes from the messages already in the store.
        HelpRoutes.send(server.store(), user, "order", "订单已发货", "您的订单已发货，请注意查收。");
        MessageCenterActivity centre = fromMine(R.id.fl_message, MessageCenterActivity.class);
        // Mine's dot follows the count of its own request.
        MyFragment mine = fragment(main, MyFragment.class);
        // messageBean is set when Mine's own count request returns; reading the dot earlier could
        // see its initial state.
        waitFor(() -> mine.messageBean != null);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.img_dot).getVisibility());
        TextView systemBadge = badge(centre, R.id.fl_system);
        // The badge text is a CharSequence, so contentEquals compares it with "2" without
        // converting it to a string.
        waitFor(() -> "2".contentEquals(systemBadge.getText()));
        assertEquals("1", badge(centre, R.id.fl_order).getText().toString());
        assertEquals("系统维护通知", ((TextView) centre.findViewById(R.id.tv_system)).getText().toString());
        assertEquals("订单已发货", ((TextView) centre.findViewById(R.id.tv_order)).getText().toString());

        // Opening the system list is what marks those messages read, and the fresh centre at the
        // end of the test checks that.
        centre.findViewById(R.id.system_click).performClick();
        MessageListActivity list = next(centre, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_list);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("欢迎加入示例平台，完成新手任务可领取矿石。",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_message_content)).getText().toString());

        // A new centre instance fetches the counts again. The order badge still shows 1 because
        // only the system list was opened, and the system badge is hidden because its messages are
        // now read.
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView orderBadge = badge(again, R.id.fl_order);
        waitFor(() -> "1".contentEquals(orderBadge.getText()));
        assertEquals(View.GONE, badge(again, R.id.fl_system).getVisibility());
    }

    /**
     * Each kind's frame holds its badge TextView as the second child, so the cast breaks if that
     * layout order changes.
     */
    private static TextView badge(MessageCenterActivity centre, int frame) {
        return (TextView) ((ViewGroup) centre.findViewById(frame)).getChildAt(1);
    }
}
