/*
 * Tests the Taobao item screen: buying before and after authorisation, the share options and the
 * flash-sale states. openItem starts the screen with an Intent holding a TaobaoItemGood with only
 * num_iid set, as a goods tile would, and waits until the server's name fills nameTx. openedLink
 * takes the next started activity, requires it to be ACTION_VIEW and returns its URL. Names,
 * coupons and links come from the server's items 6001, 6003 and 6017.
 */
package com.melsaren.core.comc.widgets;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.TaobaokeCheckDialog;
import com.melsaren.core.comc.product.FlashSale2Activity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.utils.ComcUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaobaoDetailJobsTest extends JobTest {

    /** The item page as a goods tile opens it (the tile's item under "itemGood"), once the server's copy is shown. */
    private static TaobaoDetailActivity openItem(String id) {
        TaobaoItemGood tile = new TaobaoItemGood();
        tile.setNum_iid(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaobaoDetailActivity.class).putExtra("itemGood", tile);
        TaobaoDetailActivity detail = Robolectric.buildActivity(TaobaoDetailActivity.class, intent).setup().get();
        // nameTx stays empty until the server's item arrives, so the fields are read only after
        // this wait.
        waitFor(() -> detail.nameTx.length() > 0);
        return detail;
    }

    private static String openedLink(TaobaoDetailActivity detail) {
        Intent view = shadowOf(detail).getNextStartedActivity();
        // A buy must open a VIEW intent for the link, and any other action fails the test here.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void buyingUnauthorisedOffersToAuthoriseFirstOrToBuyAsItIs() {
        loggedIn("13800000004");
        TaobaoDetailActivity detail = openItem("6001");
        assertEquals("夏季碎花雪纺连衣裙女中长款", text(detail.nameTx));
        assertEquals("优惠券20元", text(detail.tvConpun));
        assertEquals("￥129", text(detail.tvOldPrice));
        detail.fl_buy.performClick();
        // With no relation id, buying shows TaobaokeCheckDialog. Its left button opens the
        // authorisation screen, and its right button opens the coupon link without a relationId.
        TaobaokeCheckDialog check = (TaobaokeCheckDialog) ShadowDialog.getLatestDialog();
        check.findViewById(R.id.tv_left).performClick();
        SecondActivity authorise = next(detail, SecondActivity.class);
        assertEquals("用户授权", text(authorise.base_title.tvCenter));
        check.findViewById(R.id.tv_right).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=6001", openedLink(detail));
    }

    @Test
    public void anAuthorisedUserBuysThroughTheCouponLinkWithTheirRelationId() {
        User user = loggedIn("13800000004");
        // A relation id cached with the user is enough for buying to skip the dialog and add
        // relationId=2001 to the link.
        user.taobaokeRelationId = "2001";
        cacheUser(user);
        TaobaoDetailActivity withCoupon = openItem("6001");
        withCoupon.fl_buy.performClick();
        // Item 6001 has a coupon, so it uses the coupon URL with itemId. Item 6003 has none, so it
        // uses the item URL with id.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=6001&relationId=2001", openedLink(withCoupon));
        TaobaoDetailActivity noCoupon = openItem("6003");
        noCoupon.fl_buy.performClick();
        assertEquals("https://uland.taobao.com/item/edetail?id=6003&relationId=2001", openedLink(noCoupon));
    }

    @Test
    public void shareMakesThePosterOrCopiesTheLink() {
        loggedIn("13800000004");
        TaobaoDetailActivity detail = openItem("6017");
        // Sharing needs the server's shareCode, so the test waits for it before tapping.
        waitFor(() -> detail.shareCode != null);
        detail.ll_share.performClick();
        ViewGroup items = ComcUtil.getBotDialog().findViewById(R.id.ll_items);
        // Option 0 of the bottom dialog fails under test with a 分享失败 toast. Option 4 copies the
        // link text.
        items.getChildAt(0).performClick();
        assertEquals("分享失败", toast());
        detail.ll_share.performClick();
        ((ViewGroup) ComcUtil.getBotDialog().findViewById(R.id.ll_items)).getChildAt(4).performClick();
        assertEquals("链接复制成功，可以发给朋友们了。", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must carry both the item's code and its title.
        assertTrue(copied.contains("￥TK6017￥") && copied.contains("【爆款推荐】真无线蓝牙耳机降噪"));
    }

    @Test
    public void aFlashSaleItemShowsWhetherItCanBeBoughtNow() {
        loggedIn("13800000004");
        FlashSale2Activity sale = Robolectric.buildActivity(FlashSale2Activity.class).setup().get();
        GridView top = sale.findViewById(R.id.top_gridView);
        waitFor(() -> top.getAdapter() != null);
        String[] states = {"立即抢购", "已抢光"};
        // i changes in the loop, so the expected state is copied into the final local state before
        // the lambda uses it. Grid item 0 must read 立即抢购 and item 1 must read 已抢光.
        for (int i = 0; i < states.length; i++) {
            top.performItemClick(top.getAdapter().getView(i, null, top), i, i);
            TaobaoDetailActivity detail = next(sale, TaobaoDetailActivity.class);
            String state = states[i];
            waitFor(() -> text(detail.tvCan).equals(state));
        }
        // The first list row is a sale that has not started yet, so the screen shows 暂未开始 and the
        // ll_nocan block.
        row(sale.recyclerView, 0).performClick();
        TaobaoDetailActivity later = next(sale, TaobaoDetailActivity.class);
        waitFor(() -> text(later.tvLimitStatus).equals("暂未开始"));
        assertEquals(View.VISIBLE, later.ll_nocan.getVisibility());
    }
}
