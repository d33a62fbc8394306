/*
 * Robolectric tests for the task centre. It has two lists: ll_new with six novice rows and
 * ll_kuangli with four daily rows. Both are LinearLayouts whose rows are read through the list,
 * status and text helpers by list id and row index. openTasks logs in, opens the centre from Mine
 * and waits until both lists are filled. The tests cover the daily sign-in and its same-day
 * refusal, the screen each row's button opens, tasks marked done by a paid order and a linked
 * account, and TaskCenterActivity showing the same lists.
 */
package com.melsaren.core.comc.user;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.comc.user.acount.WriteInviteActivity;
import com.google.gson.JsonObject;
import com.melsaren.core.comc.user.iFuture.BindListActivity;
import com.melsaren.core.comc.user.setting.UserInfoActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskJobsTest extends JobTest {
    /** The task centre reached from Mine, once both lists are shown. */
    private TaskActivity openTasks() {
        loggedIn("13800000001");
        TaskActivity tasks = fromMine(R.id.tv_task, TaskActivity.class);
        // Both lists load on their own, so both counts are waited on before any row is read.
        waitFor(() -> list(tasks, R.id.ll_new).getChildCount() == 6 && list(tasks, R.id.ll_kuangli).getChildCount() == 4);
        return tasks;
    }

    @Test
    public void signInOnceADay() {
        TaskActivity tasks = openTasks();
        assertEquals("每日签到", text(tasks, R.id.ll_kuangli, 0, R.id.tv_title));
        // The third daily row counts progress toward a goal of three and starts at zero.
        assertEquals("0/3", text(tasks, R.id.ll_kuangli, 2, R.id.tv_status));
        TextView signIn = status(tasks, R.id.ll_kuangli, 0);
        assertEquals("签到", signIn.getText().toString());
        signIn.performClick();
        // Waits for the toast and for the row to read "已完成"; the button is then disabled.
        waitFor(() -> "签到成功".equals(toast()) && "已完成".equals(text(tasks, R.id.ll_kuangli, 0, R.id.tv_status)));
        assertFalse(status(tasks, R.id.ll_kuangli, 0).isEnabled());

        // A second sign-in sent straight through the API on the same day is answered with a
        // refusal message.
        BaseResponse2 again = RetrofitClient.createApi(ComcApi.class).signIN().blockingFirst();
        assertEquals("今天已经签到过了", again.msg);
    }

    @Test
    public void eachTaskGoesWhereItsButtonSends() {
        TaskActivity tasks = openTasks();
        // The expected screen for each novice row in order; the last three rows all open the
        // ecology list.
        Class<?>[] novice = {WriteInviteActivity.class, UserInfoActivity.class, AuthenActivity.class,
                BindListActivity.class, BindListActivity.class, BindListActivity.class};
        for (int i = 0; i < novice.length; i++) {
            status(tasks, R.id.ll_new, i).performClick();
            // getNextStartedActivity consumes each intent, so every pass through the loop checks
            // only the latest one.
            assertEquals(novice[i].getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        }
        status(tasks, R.id.ll_kuangli, 3).performClick();
        assertEquals(InviteFriendActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        // Daily row 1 starts no activity: it switches the main pager to page 0 and finishes the
        // task screen.
        status(tasks, R.id.ll_kuangli, 1).performClick();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 0);
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void anOrderPaidTodayAndALinkedAccountDoTheirTasks() {
        TaskActivity tasks = openTasks();
        // The daily row 1 task starts at "0/1" and is completed below by an order paid today.
        assertEquals("0/1", text(tasks, R.id.ll_kuangli, 1, R.id.tv_status));
        User user = server.store().userByPhone("13800000001");
        payPassword(user, "123456");
        user.certification = new JsonObject();
        user.certification.addProperty("status", 1);
        // The order is posted straight through the API. Before that, the user gets a pay password,
        // a certification record with status 1 and 80 COMC.
        server.store().change(user, "comc", new BigDecimal("80"), "test");
        Map<String, Object> order = new HashMap<>();
        order.put("sku_id", 601);
        order.put("num", 1);
        order.put("consignee_id", addAddress().getId());
        order.put("pay_pass", "123456");
        RetrofitClient.createApi(ComcApi.class).postorders(JsonPostUtil.getNormalBody(order)).blockingFirst();

        // 绑定iMeet leads to the ecology list, where the account is linked.
        status(tasks, R.id.ll_new, 5).performClick();
        link(next(tasks, BindListActivity.class), 2, "13900000002", "meet123", "iMeet");

        // A fresh TaskActivity is built so the task states are read again from the server.
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitFor(() -> list(again, R.id.ll_new).getChildCount() == 6 && list(again, R.id.ll_kuangli).getChildCount() == 4);
        assertEquals("已完成", text(again, R.id.ll_kuangli, 1, R.id.tv_status));
        assertEquals("已完成", text(again, R.id.ll_new, 5, R.id.tv_status));
        // Row 3 is another account link that was not made, so it still reads "去完成".
        assertEquals("去完成", text(again, R.id.ll_new, 3, R.id.tv_status));
    }

    @Test
    public void theTaskCentreByItsIntentListsTheTasks() {
        loggedIn("13800000001");
        TaskCenterActivity centre = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        waitFor(() -> list(centre, R.id.ll_new).getChildCount() == 6 && list(centre, R.id.ll_kuangli).getChildCount() == 4);
        // Row 2 is the real-name task, and its button shows "去认证" for a user with no record.
        assertEquals("去认证", text(centre, R.id.ll_new, 2, R.id.tv_status));
    }

    private static LinearLayout list(Activity tasks, int list) {
        return tasks.findViewById(list);
    }

    /**
     * Finds the status view inside the given row; the tests click it as that row's button.
     */
    private static TextView status(Activity tasks, int list, int row) {
        return list(tasks, list).getChildAt(row).findViewById(R.id.tv_status);
    }

    private static String text(Activity tasks, int list, int row, int id) {
        return ((TextView) list(tasks, list).getChildAt(row).findViewById(id)).getText().toString();
    }
}
