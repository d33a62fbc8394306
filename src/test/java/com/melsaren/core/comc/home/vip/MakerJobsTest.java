/*
 * Robolectric tests of the maker centre (VipInfoFragment, behind the third main tab) and of the
 * gift-pack and level purchase screens, run against the test server's store. Each test logs a user
 * in, opens a screen, clicks through it and checks texts, then checks server state: the orders in
 * MakerRoutes.State, the user's memberId and the cached user bean. No test gets a successful
 * payment, so the level stays at member id 1 both on the server and in the cache after each
 * purchase test. confirm() builds GiftConfirmActivity straight from the gift detail fetched
 * through the API, skipping the detail screen.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.member.MemberBuyActivity;
import com.melsaren.core.comc.product.GiftConfirmActivity;
import com.melsaren.core.comc.product.GiftPackDetailActivity;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.GiftsDetailBean;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.tool.DefalutSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import server.MakerRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The maker centre's levels, rights and conditions; a gift pack ordered and left unpaid. */
public class MakerJobsTest extends JobTest {

    /** The maker tab of a new MainActivity once its levels are there. */
    private VipInfoFragment makerTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(2).performClick();
        // The tab fragment is looked up only after the click that creates it.
        VipInfoFragment maker = fragment(main, VipInfoFragment.class);
        // Moves the looper clock 3.5 s ahead before checking the level pager's content.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(3500));
        ViewPager content = maker.getView().findViewById(R.id.vp_content);
        // The centre counts as ready only when the content pager holds exactly four pages, the
        // four levels that page() indexes.
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getCount() == 4);
        return maker;
    }

    private static View page(VipInfoFragment maker, int level) {
        // level indexes maker.fragments directly: 0 is the ordinary level, 1 bronze and 3 platina
        // in the tests below.
        return maker.fragments.get(level).getView();
    }

    @Test
    public void levelsRightsAndAGiftPackLeftUnpaid() {
        User user = loggedIn("13800000001");
        // A second user invited by the first, which makes the first condition read 1/10 below.
        server.store().addUser("13800000002", "123456").inviterId = user.id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VipInfoFragment maker = makerTab(main);
        ViewPager levels = maker.getView().findViewById(R.id.vp_level);
        // A user with memberId 1 opens on level page 0.
        assertEquals(0, levels.getCurrentItem());
        assertEquals("普通会员权益", text(page(maker, 0), R.id.tv_vip_status));

        page(maker, 0).findViewById(R.id.tv_upgrade).performClick();
        // The upgrade button on a level page moves the pager to the next level.
        assertEquals(1, levels.getCurrentItem());
        View bronze = page(maker, 1);
        assertEquals("购买任意一款VIP礼包", text(bronze, R.id.tv_up_hint));
        RecyclerView conditions = bronze.findViewById(R.id.ry_bonus);
        assertEquals("直推10名好友", text(row(conditions, 0), R.id.tv_title));
        assertEquals("1/10(人)", text(row(conditions, 0), R.id.tv_pb_num));
        ViewGroup rights = bronze.findViewById(R.id.gd_item);
        assertEquals("分享赚佣金", text(rights.getChildAt(1), R.id.tv_name));
        // Child 5 is the sixth entry of the rights grid.
        assertEquals("更多权益来袭", text(rights.getChildAt(5), R.id.tv_name));

        RecyclerView gifts = bronze.findViewById(R.id.ry_gift);
        assertEquals("最高可抵 20EOC", text(row(gifts, 0), R.id.tv_eoc));
        row(gifts, 0).performClick();
        GiftPackDetailActivity detail = next(main, GiftPackDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tx).equals("铜牌创客礼包·保温杯"));
        detail.findViewById(R.id.tv_buy).performClick();
        GiftConfirmActivity confirm = next(detail, GiftConfirmActivity.class);
        // The total shows the gift's 199.00 once the detail has loaded.
        waitFor(() -> text(confirm.getWindow().getDecorView(), R.id.order_heji_price_tx).equals("199.00"));

        // The address is added on the server before the list opens, so the list loads exactly one
        // row.
        addAddress();
        confirm.findViewById(R.id.ll_address).performClick();
        AddressManageActivity addresses = next(confirm, AddressManageActivity.class);
        RecyclerView list = addresses.findViewById(R.id.swipe_address);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View name = row(list, 0).findViewById(R.id.tv_name);
        while (!name.isClickable()) name = (View) name.getParent();
        name.performClick();
        // Robolectric does not pass results between activities, so the address screen's result is
        // handed to the confirm page by hand with request code 1000.
        shadowOf(confirm).receiveResult(new Intent(confirm, AddressManageActivity.class), 1000, shadowOf(addresses).getResultIntent());
        assertEquals("地址：北京市北京市东城区东城1号", text(confirm.getWindow().getDecorView(), R.id.order_position_tx));

        waitFor(() -> true);
        confirm.findViewById(R.id.order_buy_button).performClick();
        waitFor(() -> "支付失败".equals(toast()));
        // The failed payment still leaves exactly one order recorded on the server.
        assertEquals(1, server.store().state(MakerRoutes.State.class).orders.size());
        assertEquals(1, user.memberId);
        // Checks the cached user bean as well as the server, since the app reads the member level
        // from the cache.
        assertEquals(1, DefalutSp.getUserBean().getMember().getId());
    }

    /** The confirm page of a gift pack, started as its detail page starts it. */
    private GiftConfirmActivity confirm(int gift) {
        // blockingFirst makes the API call synchronously and passes the page the same bean its
        // detail page would.
        GiftsDetailBean detail = RetrofitClient.createApi(ComcApi.class).getGiftsDetail(gift).blockingFirst().data;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftConfirmActivity.class).putExtra("giftsDetailBean", detail);
        GiftConfirmActivity confirm = Robolectric.buildActivity(GiftConfirmActivity.class, intent).setup().get();
        // An empty total means the page has not filled in yet.
        waitFor(() -> !text(confirm.getWindow().getDecorView(), R.id.order_heji_price_tx).isEmpty());
        return confirm;
    }

    @Test
    public void noAddressIsRefusedAndAnEocPartPaidByAlipayLeavesTheLevel() {
        User user = loggedIn("13800000001");
        // A balance of 5 EOC, which offsets 5.00 of the price below.
        server.store().change(user, "eoc", new BigDecimal("5"), "test");
        GiftConfirmActivity parcel = confirm(11);
        parcel.findViewById(R.id.order_buy_button).performClick();
        // Gift 11 needs a delivery address and this user has none, so buying is refused before any
        // order is sent.
        assertEquals("请选择收货地址", toast());

        GiftConfirmActivity card = confirm(12);
        View page = card.getWindow().getDecorView();
        assertEquals(View.GONE, card.findViewById(R.id.ll_address).getVisibility());
        // Gift 12 needs no address; its 199.00 price less the 5.00 covered by EOC gives 194.00.
        assertEquals("194.00", text(page, R.id.order_heji_price_tx));
        assertEquals("可用 5.0000EOC抵扣5.00元", text(page, R.id.tv_eoc_left));
        waitFor(() -> text(page, R.id.tv_eoc).equals("您账户共有 5.0000EOC"));
        SwitchButton eoc = card.findViewById(R.id.switch_button);
        eoc.setChecked(false);
        // With the EOC switch off the total goes back to the full 199.00.
        assertEquals("199.00", text(page, R.id.order_heji_price_tx));
        eoc.setChecked(true);
        waitFor(() -> true);
        card.findViewById(R.id.rl_zhifubao).performClick();
        waitFor(() -> true);
        card.findViewById(R.id.order_buy_button).performClick();
        waitFor(() -> "交易取消".equals(toast()));
        JsonObject order = server.store().state(MakerRoutes.State.class).orders.get(0);
        // The order records the cash part (194.00) and the token part (5) separately.
        assertEquals("194.00", order.get("pay_price").getAsString());
        assertEquals("5", order.get("token_pay_price").getAsString());
        // After the cancelled payment the balance is still 5, so no EOC was taken.
        assertEquals(0, server.store().balance(user, "eoc").compareTo(new BigDecimal("5")));
        assertEquals(1, user.memberId);
        assertEquals(1, server.store().state(MakerRoutes.State.class).orders.size());
    }

    @Test
    public void upgradeHintsFollowTheUsersLevel() {
        User user = loggedIn("13800000001");
        // Setting memberId and caching the user makes the app see the third level before the
        // centre opens.
        user.memberId = 3;
        cacheUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VipInfoFragment maker = makerTab(main);
        // The pager opens on memberId minus one: member id 3 gives page 2.
        assertEquals(2, ((ViewPager) maker.getView().findViewById(R.id.vp_level)).getCurrentItem());
        // A level below the user's own hides its update block, while the current level shows its
        // upgrade button.
        assertEquals(View.GONE, page(maker, 1).findViewById(R.id.fl_update).getVisibility());
        assertEquals(View.VISIBLE, page(maker, 2).findViewById(R.id.tv_upgrade).getVisibility());
        View platina = page(maker, 3);
        assertEquals(View.VISIBLE, platina.findViewById(R.id.ll_level_type).getVisibility());
        assertEquals("两种方式皆可晋升", text(platina, R.id.tv_up_hint));
        assertEquals("直推3名金牌创客", text(row(platina.findViewById(R.id.ry_type_1), 0), R.id.tv_title));
        assertEquals(View.GONE, row(platina.findViewById(R.id.ry_bonus), 0).findViewById(R.id.tv_invite).getVisibility());

        page(maker, 2).findViewById(R.id.tv_fenghong_rule).performClick();
        View bonusRule = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The rule text loads after the dialog shows, so the test waits for it.
        waitFor(() -> text(bonusRule, R.id.tv_rule).startsWith("达成分红条件的创客"));
        maker.getView().findViewById(R.id.title_rl_right).performClick();
        VipRuleActivity rule = next(main, VipRuleActivity.class);
        waitFor(() -> text(rule.getWindow().getDecorView(), R.id.tv_content).startsWith("1. 购买任意一款VIP礼包"));
    }

    @Test
    public void buyingALevelItselfStaysUnpaid() {
        User user = loggedIn("13800000001");
        // Starts the level purchase page for level id 3 directly with an Intent.
        MemberBuyActivity buy = Robolectric.buildActivity(MemberBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberBuyActivity.class).putExtra("id", 3)).setup().get();
        // The page's tv_price follows the list, whose rows have their own.
        TextView total = (TextView) ((ViewGroup) buy.findViewById(R.id.rcy).getParent()).getChildAt(1);
        waitFor(() -> total.getText().toString().equals(" ¥ 999.00"));
        buy.findViewById(R.id.rl_zhifubao).performClick();
        buy.findViewById(R.id.btn).performClick();
        waitFor(() -> "交易取消".equals(toast()));
        // The order's member log refers to gift id 3, the id the page was started with.
        assertEquals(3, server.store().state(MakerRoutes.State.class).orders.get(0).getAsJsonObject("tbk_member_log").getAsJsonObject("gift").get("id").getAsInt());
        assertEquals(1, user.memberId);
        assertEquals(1, DefalutSp.getUserBean().getMember().getId());
    }
}
