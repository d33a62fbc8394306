/*
 * Robolectric tests of the home tab of MainActivity, run against the test server's stored data.
 * openHome starts the activity, fills the shared field home and waits on the main looper until the
 * goods list and the column list are filled. The tests then scroll the list and click columns,
 * banners, the home ad, coupons and zones, and check which screen opens and how many rows it
 * shows. Only anActivityWithoutTargetIdIsRefused skips openHome: clickColumn and the other helpers
 * that read home need it to have run. The counts asserted come from what server.store() serves,
 * and two tests change that data before the screen asks for it.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.NewHandDetailActivity;
import com.melsaren.core.comc.home.taobao.HomeADDialog;
import com.melsaren.core.comc.home.taobao.TaobaoBannerGoodActivity;
import com.melsaren.core.comc.home.taobao.TaobaoHotRankActivity;
import com.melsaren.core.comc.home.taobao.TaobaoNormalTypeActivity;
import com.melsaren.core.comc.home.taobao.secondtype.FreeShipActivity;
import com.melsaren.core.comc.product.BannerListActivity;
import com.melsaren.core.comc.product.FlashSale2Activity;
import com.melsaren.core.comc.product.SpecialField2Activity;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import server.User;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TaobaoHomeJobsTest extends JobTest {
    /**
     * Set by openHome; clickColumn and every test that reads home must run after it.
     */
    private TaobaoFragment home;

    /** The home tab (MainActivity tab 0) as the launcher leaves it, once its first goods page and its columns are shown. */
    private User openHome() {
        // The returned user is what the partner-column test signs its URLs with, so openHome hands
        // it back.
        User user = loggedIn("13800000001");
        // main is not declared here, so this fills the field kept by the base class; next(main,
        // ...) in the tests reads it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first fragment the manager holds as the home tab; if another fragment came
        // first the cast would fail.
        home = (TaobaoFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The first goods page is asked for 1.5 s after the activity cards arrive.
        waitFor(() -> {
            // Each poll moves the main looper clock on by 500 ms, so the 1.5 s delay before the
            // first page request is passed within a few polls.
            idle(500);
            return !goods(home.recyclerView).isEmpty();
        });
        // The columns, coupons and zones come with the home request, in either order with the goods.
        waitFor(() -> home.rv_labels.getAdapter() != null);
        return user;
    }

    /**
     * idleFor runs every posted task that falls due within the span; idle(0) runs only tasks
     * already due, such as a pending layout pass.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static java.util.List<TaobaoItemGood> goods(RecyclerView list) {
        // The cast holds only for lists backed by BaseQuickAdapter; with no adapter set, getData
        // would be called on null, so callers wait for the adapter first.
        return ((BaseQuickAdapter<TaobaoItemGood, ?>) list.getAdapter()).getData();
    }

    /** The number of goods a list screen shows once its first page has come. */
    private static int shown(RecyclerView list) {
        // Checks the adapter before goods(list), which would otherwise fail on a list with no
        // adapter yet.
        waitFor(() -> list.getAdapter() != null && !goods(list).isEmpty());
        return goods(list).size();
    }

    private static int shown(Fragment listFragment) {
        // Only works for list screens whose fragment extends BaseListFragment, because the list is
        // read from its recyclerView field.
        return shown(((BaseListFragment) listFragment).recyclerView);
    }

    /** Set in the same answer as the list below it. */
    private static int gridCount(View grid) {
        // No wait here: callers first call shown on the list, which is filled by the same answer.
        return ((GridView) grid).getAdapter().getCount();
    }

    private void clickColumn(int index) {
        // A RecyclerView lays out only the rows near the screen, so it scrolls to the row first;
        // without this, findViewHolderForAdapterPosition returns null for later columns and the
        // click throws.
        home.rv_labels.scrollToPosition(index);
        // Runs the layout pass that the scroll posted, so the view holder exists before it is
        // looked up.
        idle(0);
        home.rv_labels.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Clicks the banner's first page once its ads have come. */
    private static void clickBanner(View banner) {
        // The banner's first child holds the ad pages, which are added only after the ads have
        // loaded.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
    }

    @Test
    public void homeListPagesOnScrollAndAGoodOpensItsPage() {
        openHome();
        // 20 goods with the 2 recommended activities at 0 and 6.
        assertEquals(22, goods(home.recyclerView).size());
        // Index 6 is the second recommended activity, after 0 plus six slots.
        assertNotNull(goods(home.recyclerView).get(6).getActive());
        // The home ad is asked for once the goods have come.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeADDialog);
        // Each poll scrolls far down to trigger the next page load, and it stops once 26 entries
        // are in the data.
        waitFor(() -> {
            home.recyclerView.scrollBy(0, 5000);
            return goods(home.recyclerView).size() == 26;
        });
        // Adapter position 26 is one past the last data index 25, so it lands on the last good
        // only with one header row before the data.
        RecyclerView.ViewHolder last = home.recyclerView.findViewHolderForAdapterPosition(26);
        last.itemView.performClick();
        TaobaoDetailActivity detail = next(main, TaobaoDetailActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.name_tx)).equals("自带线便携充电宝"));
    }

    @Test
    public void activityCardsBeyondTheGoodsGoLast() {
        // Changes the stored home answer before openHome, because the home request reads the store
        // when the activity starts.
        JsonArray cards = server.store().data.getAsJsonObject("taobaoke").getAsJsonArray("recommend_activities");
        // Appends four copies of the first card, so more cards come than the goods leave room for
        // among them.
        for (int i = 0; i < 4; i++) cards.add(cards.get(0).deepCopy());
        openHome();
        assertEquals(30, goods(home.recyclerView).size());
        // Index 29 is the last of the 30 entries, where the extra cards end up.
        assertNotNull(goods(home.recyclerView).get(29).getActive());
    }

    @Test
    public void pullingTheHomeDownShowsItAgain() {
        openHome();
        ViewPager timeGoods = home.getView().findViewById(R.id.vp_time_good);
        waitFor(() -> timeGoods.getAdapter() != null);
        // Kept so the wait after refreshData can tell that a new adapter has replaced this one.
        PagerAdapter first = timeGoods.getAdapter();
        // The flash sales of the next six hours, three at most.
        TimeGoodFragment sales = (TimeGoodFragment) ((FragmentPagerAdapter) first).getItem(0);
        waitFor(() -> sales.adapter != null);
        assertEquals(3, sales.adapter.getData().size());
        home.refreshData();
        // A refresh counts as done only when the pager holds a different adapter instance, not
        // merely a reloaded one.
        waitFor(() -> timeGoods.getAdapter() != first);
        idle(0);
    }

    @Test
    public void eachColumnOpensItsList() {
        openHome();
        // Columns are clicked by index, so this order has to follow the order of the columns in
        // the served data.
        clickColumn(0);
        LibraryTypeActivety library = next(main, LibraryTypeActivety.class);
        assertEquals(6, shown(library.fragments.get(0)));
        clickColumn(1);
        TaobaoNormalTypeActivity normal = next(main, TaobaoNormalTypeActivity.class);
        assertEquals(6, shown(normal.getSupportFragmentManager().getFragments().get(0)));
        clickColumn(2);
        MaterialGoodActivity material = next(main, MaterialGoodActivity.class);
        assertEquals(13, shown(material.getSupportFragmentManager().getFragments().get(0)));
        clickColumn(3);
        FreeShipActivity freeShip = next(main, FreeShipActivity.class);
        assertEquals(5, shown(freeShip.getSupportFragmentManager().getFragments().get(0)));
        clickColumn(4);
        FlashSale2Activity flashSale = next(main, FlashSale2Activity.class);
        assertEquals(1, shown(flashSale.recyclerView));
        // The top grid is filled by the same answer as the single list row checked just before, so
        // it needs no wait of its own.
        assertEquals(3, gridCount(flashSale.findViewById(R.id.top_gridView)));
        clickColumn(5);
        ActiveDetailActivity active = next(main, ActiveDetailActivity.class);
        // The title is set asynchronously, so the test waits for it to end with the activity code.
        waitFor(() -> text(active.findViewById(R.id.tv_title)).endsWith("￥HD1001￥"));
    }

    @Test
    public void headerEntriesOpenTheirPages() {
        openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeADDialog);
        // tv_look in the home ad dialog opens the banner goods screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look).performClick();
        assertEquals(6, shown(next(main, TaobaoBannerGoodActivity.class).recyclerView));
        clickBanner(home.top_banner);
        TaobaoHotRankActivity rank = next(main, TaobaoHotRankActivity.class);
        assertEquals(3, shown(rank.recyclerView));
        assertEquals(3, gridCount(rank.findViewById(R.id.grid_rank)));
        clickBanner(home.activi_banner);
        SpecialField2Activity special = next(main, SpecialField2Activity.class);
        assertEquals(2, ((RecyclerView) special.findViewById(R.id.gd_active)).getAdapter().getItemCount());
        // getChildAt gives the first laid-out child, which is the first coupon only while the list
        // is at its top.
        home.rv_coupon.getChildAt(0).findViewById(R.id.ll_content).performClick();
        CouponDetailActivity coupon = next(main, CouponDetailActivity.class);
        assertEquals(10, shown(coupon.getSupportFragmentManager().getFragments().get(0)));
        home.rv_zhuanqu.getChildAt(0).findViewById(R.id.img_top).performClick();
        assertEquals(5, shown(next(main, BannerListActivity.class).recyclerView));
        home.img_step.performClick();
        next(main, NewHandDetailActivity.class);
    }

    @Test
    public void anActivityWithoutTargetIdIsRefused() {
        TaoBaoHomeBean.Active active = new TaoBaoHomeBean.Active();
        active.setName("未配置的活动");
        // Builds ActiveDetailActivity on its own, with an Active that has a name but no target id
        // set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveDetailActivity.class).putExtra("active", active);
        Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup();
        assertEquals("请配置target_id", toast());
    }

    @Test
    public void partnerColumnsOpenTheServiceOnItsSignedUrl() throws Exception {
        User user = openHome();
        clickColumn(6);
        QuickoilActivity gas = next(main, QuickoilActivity.class);
        // The first partner column loads a fixed address whose platformCode is the user's phone
        // number.
        assertEquals("https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + user.phone,
                shadowOf((WebView) gas.findViewById(R.id.quickoil_web)).getLastLoadedUrl());
        clickColumn(7);
        QuickoilActivity life = next(main, QuickoilActivity.class);
        Uri url = Uri.parse(shadowOf((WebView) life.findViewById(R.id.quickoil_web)).getLastLoadedUrl());
        // machineCode is the MD5 of the user's id as a decimal string; for id 7 it would be
        // md5("7").
        assertEquals(md5(String.valueOf(user.id)), url.getQueryParameter("machineCode"));
        // sign is the MD5 of the query string built from agentId, machineCode and timestamp in
        // that order, each read back from the loaded URL.
        assertEquals(md5("agentId=" + url.getQueryParameter("agentId") + "&machineCode=" + url.getQueryParameter("machineCode")
                + "&timestamp=" + url.getQueryParameter("timestamp")), url.getQueryParameter("sign"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger(1, …) reads the digest as positive, and %032x pads to 32 hex digits, keeping
        // the leading zeros that BigInteger.toString(16) would drop.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
