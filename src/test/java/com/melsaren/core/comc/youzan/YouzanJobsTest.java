/*
 * Robolectric tests drive the Youzan store web pages, the cash-order list and the coupon exchange
 * against the test server held by JobTest. Each test first signs in a phone number, then builds
 * activities from intents or from the screens before them. The web pages cannot load anything
 * here, so the tests call the WebViewClient callbacks by hand. Results that arrive asynchronously
 * are polled with waitFor before anything is asserted. The tests share no state beyond what
 * JobTest sets up for each one.
 */
package com.melsaren.core.comc.youzan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.PatternActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.ExchangerDetailActivity;
import com.melsaren.core.comc.product.MyCouponActivity;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.comc.user.order.CashOrderFragment;
import com.melsaren.core.comc.user.order.LogisticActivity;
import com.melsaren.core.comc.user.order.OrderActivity;
import com.melsaren.core.common.base.BaseListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YouzanJobsTest extends JobTest {
    /**
     * A goods page on the store host: the home page must pass it on, and the third test opens it
     * directly as the page in the web activity.
     */
    static final String GOODS = "https://h5.youzan.com/v2/goods/2fwzpqc3xk5xe";

    @Test
    public void storeRoutesItsLinksAndSignsInWithTheServersToken() {
        loggedIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouZanHomeActivity.class)
                .putExtra("title", "链优品").putExtra("url", YouZanHelper.store_url);
        YouZanHomeActivity home = Robolectric.buildActivity(YouZanHomeActivity.class, intent).setup().get();
        WebViewScroll store = home.findViewById(R.id.browser);
        assertEquals(YouZanHelper.store_url, store.getUrl());

        // True means the home web view does not load the goods link itself; the test then expects
        // a YouZanWebActivity to have been started from home.
        assertTrue(shadowOf(store).getWebViewClient().shouldOverrideUrlLoading(store, GOODS));
        YouZanWebActivity page = next(home, YouZanWebActivity.class);
        WebViewScroll browser = page.findViewById(R.id.browser);
        // The page never finishes loading on its own here, so onPageFinished is fed the goods url;
        // the img_right_tbmall button only shows after that.
        shadowOf(browser).getWebViewClient().onPageFinished(browser, GOODS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_right_tbmall).getVisibility());
        // A store home link is taken over (true), while the user-centre link stays in the web view
        // (false).
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "https://h5.youzan.com/v2/home/abc"));
        assertTrue(!shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "https://h5.youzan.com/v2/showcase/usercenter?kdt_id=1"));

        // What the page's login request (AbsAuthEvent) runs: the server's Youzan login goes into the page.
        ((YouZanWebFragment) page.getSupportFragmentManager().getFragments().get(0)).loginYouzan();
        // The login cookie is written asynchronously, so the test polls until the page url has a
        // cookie before checking it is a yz_session cookie.
        waitFor(() -> CookieManager.getInstance().getCookie(browser.getUrl()) != null);
        assertTrue(CookieManager.getInstance().getCookie(browser.getUrl()).startsWith("yz_session="));

        // The switch button leaves the store signed out, through PatternActivity back to the app's home.
        home.findViewById(R.id.switch_img).performClick();
        PatternActivity pattern = next(home, PatternActivity.class);
        // Leaving the store through the switch button must clear the cookie for the page url.
        assertEquals(null, CookieManager.getInstance().getCookie(browser.getUrl()));
        // Advances the main looper by 1.5 s so that any delayed work PatternActivity has posted
        // runs before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(pattern).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void youzanOrdersShowTrackingAndConfirmReceipt() {
        loggedIn("13800000001");
        OrderActivity host = fromMine(R.id.tv_all_order, OrderActivity.class);
        ViewPager pages = host.findViewById(R.id.vp_order);
        // The order screen opens on page 1, and the rb_cash tab moves it to page 0, the cash
        // orders.
        assertEquals(1, pages.getCurrentItem());
        click(host, R.id.rb_cash);
        assertEquals(0, pages.getCurrentItem());
        CashOrderFragment orders = fragment(host, CashOrderFragment.class);
        // The first child fragment of CashOrderFragment is the all-orders list used for the rest
        // of the test.
        BaseListFragment all = (BaseListFragment) orders.getChildFragmentManager().getFragments().get(0);
        // The test server holds four orders for this user; row 3, the fourth, is the one in
        // shipped state.
        waitFor(() -> all.recyclerView.getAdapter().getItemCount() == 4);
        View shipped = row(all.recyclerView, 3);
        assertEquals("已发货", ((TextView) shipped.findViewById(R.id.tv_order_status)).getText().toString());

        shipped.findViewById(R.id.tv_deal).performClick();
        LogisticActivity tracking = next(host, LogisticActivity.class);
        // The tracking screen loads two tracking entries and shows the waybill number of the
        // shipped order.
        waitFor(() -> ((RecyclerView) tracking.findViewById(R.id.logistic_list)).getAdapter().getItemCount() == 2);
        assertEquals("YT9876543210", ((TextView) tracking.findViewById(R.id.tv_number)).getText().toString());

        shipped.findViewById(R.id.tv_deal2).performClick();
        waitFor(() -> "确认收货成功".equals(toast()));
        // The row is looked up again inside the poll because the list is refreshed after the
        // confirmation, so the earlier row view cannot be relied on.
        waitFor(() -> "已收货".equals(((TextView) row(all.recyclerView, 3).findViewById(R.id.tv_order_status)).getText().toString()));
    }

    @Test
    public void oreBuysACouponThatShowsInMyCoupons() {
        User user = loggedIn("13800000001");
        // Starts with 250 ore and a known pay password, so the 200.00 coupon leaves 250 − 200 =
        // 50.
        payPassword(user, "123456");
        server.store().change(user, "ore", new BigDecimal("250"), "test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouZanWebActivity.class).putExtra("url", GOODS);
        YouZanWebActivity page = Robolectric.buildActivity(YouZanWebActivity.class, intent).setup().get();
        WebViewScroll browser = page.findViewById(R.id.browser);
        shadowOf(browser).getWebViewClient().onPageFinished(browser, GOODS);
        // A share/register link carrying the user's code is intercepted and opens the coupon
        // dialog, which must list two coupons.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "https://api.igoods.io/share/quick/register/" + user.code));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.dia_cou_rcy);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();

        ExchangerDetailActivity detail = next(page, ExchangerDetailActivity.class);
        TextView price = detail.findViewById(R.id.exchange_price_tx);
        waitFor(() -> "200.00".equals(price.getText().toString()));
        detail.findViewById(R.id.exchange_btn).performClick();
        // tv_right confirms the exchange dialog, after which the pay password is typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        typePayPassword("123456");
        // The detail activity finishing is the signal that the exchange went through.
        waitFor(detail::isFinishing);
        assertEquals("领劵成功", toast());
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 50.00 would not equal 50.
        assertEquals(0, server.store().balance(user, "ore").compareTo(new BigDecimal("50")));

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // The first fragment of MyCouponActivity is the unused-coupon list, which must now hold
        // the bought coupon.
        BaseListFragment unused = (BaseListFragment) mine.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> unused.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("全场满100减10元券", ((TextView) row(unused.recyclerView, 0).findViewById(R.id.cou_name_tx)).getText().toString());
    }

    @Test
    public void couponWithoutPayPasswordAsksToSetOne() {
        // No pay password is set here, unlike the test above, so the exchange button must show the
        // set-password prompt.
        loggedIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangerDetailActivity.class).putExtra("id", "1");
        ExchangerDetailActivity detail = Robolectric.buildActivity(ExchangerDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.exchange_btn).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请设置支付密码", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // tv_left on that prompt leads to phone verification in the pay-pass scene.
        prompt.findViewById(R.id.tv_left).performClick();
        VertifyPhoneActivity verify = next(detail, VertifyPhoneActivity.class);
        assertEquals("pay-pass", verify.getIntent().getStringExtra("scene"));
    }
}
