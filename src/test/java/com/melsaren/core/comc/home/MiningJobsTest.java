/*
 * Tests the mining screen: collecting ores by tapping them, the power ranking, one-key collect,
 * and buying one-key days with COMC or other payment ways. openMining sets the user's power and
 * sign-up time on the server before opening the screen from Mine, so the ores and labels follow
 * from those values. One-key collect depends on the paidUntil time kept in CollectionRoutes state,
 * which tests set directly. After each tap, tests advance the main looper for delayed work, then
 * wait for labels and server balances. choosePlan drives the purchase screen in a fixed order: pay
 * way, then plan, then the buy button.
 */
package com.melsaren.core.comc.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.PowerSecretActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.wallet.KuangshiDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.CollectionRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiningJobsTest extends JobTest {

    /** The device can play the screen's sounds (Robolectric's player knows only media it is told of). */
    @Before
    public void knowTheSounds() {
        // Each sound is registered with a 300 ms duration and no preparation delay, so the shadow
        // player can prepare these resources when the screen plays them.
        for (int sound : new int[]{R.raw.wakuang_music, R.raw.onekey_shouqu}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    /** A user with this power who signed up hours ago, at the mining screen reached from Mine. */
    private WakuangActivity openMining(User user, String power, int hours) {
        // Power is changed through the store's change call, the same path the tests use for the
        // other balances.
        server.store().change(user, "power", new BigDecimal(power), "test");
        // Sign-up is set to the given hours plus one minute ago, in the server's date format. In
        // these tests the ore count equals the hours: 4 hours give 4 ores, 2 give 2 and 1 gives 1.
        user.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L - 60_000));
        return fromMine(R.id.tv_waluang, WakuangActivity.class);
    }

    @Test
    public void tapAnOreToCollectItThenSeeTheRanking() {
        User user = loggedIn("13800000001");
        // A second user with power 500 gives the ranking someone above the tester, who has power
        // 100.
        server.store().change(server.store().addUser("13800000002", "123456"), "power", new BigDecimal("500"), "test");
        WakuangActivity mining = openMining(user, "100", 4);
        WakuangView field = mining.findViewById(R.id.wakuang_view);
        waitFor(() -> field.getmViews().size() == 4 && "EOC 0".equals(text(mining, R.id.tv_kuangshi)));
        // Tapping an ore updates the shown total at once and opens the gift dialog. The server
        // balance is polled only after the looper has been advanced 3 seconds, because collecting
        // goes through posted delays.
        field.getmViews().get(3).performClick();
        assertEquals("EOC 1.0", text(mining, R.id.tv_kuangshi));
        assertEquals("矿场好礼", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> server.store().balance(user, "ore").compareTo(BigDecimal.ONE) == 0);

        mining.findViewById(R.id.tv_kuangli_rank).performClick();
        RecyclerView rank = ShadowDialog.getLatestDialog().findViewById(R.id.dia_power_mineral_rcy);
        // The ranking dialog's list fills asynchronously; waiting for three rows keeps the row
        // checks below from reading an empty list.
        waitFor(() -> rank.getChildCount() == 3);
        assertEquals("2", ((TextView) rank.getChildAt(0).findViewById(R.id.number_tx)).getText().toString());
        assertEquals("用户0002", ((TextView) rank.getChildAt(1).findViewById(R.id.name_tx)).getText().toString());
        mining.findViewById(R.id.miji).performClick();
        next(mining, PowerSecretActivity.class);
        mining.findViewById(R.id.tv_kuangshi).performClick();
        // The ore detail shows the collected amount with four decimals, so the 1.0 from the field
        // appears as 1.0000.
        assertEquals("1.0000", ((TextView) next(mining, KuangshiDetailActivity.class).findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void oneKeyCollectIsBoughtByDays() {
        User user = loggedIn("13800000001");
        WakuangActivity mining = openMining(user, "100", 2);
        WakuangView field = mining.findViewById(R.id.wakuang_view);
        // With no paidUntil entry, the remaining-days label shows zero days.
        waitFor(() -> field.getmViews().size() == 2 && "剩余0天".equals(text(mining, R.id.tv_shouqu)));
        mining.findViewById(R.id.img_shouqu).performClick();
        // With no days, the one-key button opens the purchase screen with day "0" and leaves the
        // ores and the ore balance unchanged.
        assertEquals("0", next(mining, CollectionActivity.class).getIntent().getStringExtra("day"));
        assertEquals(2, field.getmViews().size());
        assertEquals(BigDecimal.ZERO, server.store().balance(user, "ore"));
    }

    @Test
    public void oneKeyCollectsEverythingWhileDaysLast() {
        User user = loggedIn("13800000001");
        // 36 hours paid ahead shows as 2 days, so the label rounds partial days up: 36 / 24 = 1.5
        // becomes 2.
        server.store().state(CollectionRoutes.State.class).paidUntil.put(user.id, System.currentTimeMillis() + 36 * 3600_000L);
        // With power 150 the two ores add up to 3. Power 100 gave 1.0 for one ore, so each ore
        // here is worth 1.5.
        WakuangActivity mining = openMining(user, "150", 2);
        WakuangView field = mining.findViewById(R.id.wakuang_view);
        waitFor(() -> field.getmViews().size() == 2 && "剩余2天".equals(text(mining, R.id.tv_shouqu)));
        long tapped = System.currentTimeMillis();
        mining.findViewById(R.id.img_shouqu).performClick();
        waitFor(() -> field.getmViews().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "+3".equals(text(mining, R.id.tv_shouqu_status)) && "EOC 3".equals(text(mining, R.id.tv_kuangshi)));
        assertEquals(0, new BigDecimal("3").compareTo(server.store().balance(user, "ore")));

        // Idling 3 seconds lets the status and collect animations finish before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> System.currentTimeMillis() - tapped > 1000); // the button takes one tap a second
        mining.findViewById(R.id.img_shouqu).performClick();
        // All ores are gone, so the second tap is refused with a toast instead of sending a
        // request.
        assertEquals("没有可收取的矿石", toast());
    }

    @Test
    public void expiredDaysOfferThePurchase() {
        User user = loggedIn("13800000001");
        server.store().state(CollectionRoutes.State.class).paidUntil.put(user.id, System.currentTimeMillis() + 3600_000L);
        WakuangActivity mining = openMining(user, "100", 1);
        WakuangView field = mining.findViewById(R.id.wakuang_view);
        waitFor(() -> field.getmViews().size() == 1 && "剩余1天".equals(text(mining, R.id.tv_shouqu)));
        // The screen still shows 1 day, but the server now sees the days as expired. The tap
        // therefore reaches the server and is refused there, after which the label drops to zero.
        server.store().state(CollectionRoutes.State.class).paidUntil.put(user.id, System.currentTimeMillis());
        mining.findViewById(R.id.img_shouqu).performClick();
        waitFor(() -> "一键收取服务到期了".equals(toast()));
        assertEquals("剩余0天", text(mining, R.id.tv_shouqu));
        // The expiry dialog's right button opens the same purchase screen that a user with no days
        // reaches.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals("0", next(mining, CollectionActivity.class).getIntent().getStringExtra("day"));
        assertEquals(1, field.getmViews().size());
        assertEquals(BigDecimal.ZERO, server.store().balance(user, "ore"));
        // A tapped ore is still collected after the refused one-key collect.
        field.getmViews().get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> server.store().balance(user, "ore").signum() > 0);
    }

    @Test
    public void buyDaysWithComcThenSeeThemAndTheRecord() {
        User user = loggedIn("13800000001");
        // The pay password is set first so the password sheet that typePayPassword fills accepts
        // "123456".
        payPassword(user, "123456");
        server.store().change(user, "comc", new BigDecimal("5"), "test");
        // Power 0 and zero hours leave the field empty, so only the purchase flow is exercised.
        WakuangActivity mining = openMining(user, "0", 0);
        waitFor(() -> "剩余0天".equals(text(mining, R.id.tv_shouqu)));
        mining.findViewById(R.id.img_shouqu).performClick();
        CollectionActivity buy = next(mining, CollectionActivity.class);
        // Plan 0 paid in COMC costs 10, as the record below shows, so the starting balance of 5 is
        // refused.
        choosePlan(buy, R.id.comc_right_tx, 0);
        typePayPassword("123456");
        waitFor(() -> "余额不足".equals(toast()));
        // Topped up, the same sheet opens empty and takes the password once.
        server.store().change(user, "comc", new BigDecimal("10"), "test");
        choosePlan(buy, R.id.comc_right_tx, 0);
        typePayPassword("123456");
        waitFor(() -> "剩余30天".equals(text(mining, R.id.tv_shouqu)));
        // The balance after the purchase is 15 - 10 = 5, and the plan's one month shows as 30
        // days.
        assertEquals(0, new BigDecimal("5").compareTo(server.store().balance(user, "comc")));

        buy.findViewById(R.id.title_rl_right).performClick();
        BuyRecordActivity records = next(buy, BuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.base_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View record = row(list, 1);
        // Row 1 is the paid COMC purchase; its count 10 and one-month term match the balance
        // change above.
        assertEquals("COMC支付", ((TextView) record.findViewById(R.id.name_tx)).getText().toString());
        assertEquals("10", ((TextView) record.findViewById(R.id.count_tx)).getText().toString());
        assertEquals("1个月", ((TextView) record.findViewById(R.id.time_count_tx)).getText().toString());
    }

    @Test
    public void noDaysWithoutPayment() {
        User user = loggedIn("13800000001");
        server.store().change(user, "comc", new BigDecimal("5"), "test");
        // Opened directly with day "0", as the mining screen does when no days remain.
        CollectionActivity buy = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("day", "0")).setup().get();
        // The Alipay and WeChat attempts end with a cancel toast and a failure toast. Neither
        // grants days nor changes the COMC balance.
        choosePlan(buy, R.id.zhifubao_right_tx, 0);
        waitFor(() -> "交易取消".equals(toast()));
        choosePlan(buy, R.id.weichat_right_tx, 0);
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(server.store().state(CollectionRoutes.State.class).paidUntil.isEmpty());
        assertEquals(0, new BigDecimal("5").compareTo(server.store().balance(user, "comc")));
    }

    /** Picks the way to pay, then the plan at the position, then taps buy. */
    private static void choosePlan(CollectionActivity buy, int payWay, int position) {
        // The plans load from the server, so the adapter is awaited before a row is tapped. The
        // buy tap comes last because it acts on the pay way and plan chosen before it.
        RecyclerView plans = buy.findViewById(R.id.rcy_collection);
        waitFor(() -> plans.getAdapter() != null);
        click(buy, payWay);
        row(plans, position).performClick();
        click(buy, R.id.btn_collection);
    }

    /** A tap, then the main loop runs (ButterKnife takes one tap per loop). */}
