/*
 * Tests Taobao goods search opened from the home screen, and the offer that appears when the home
 * screen resumes with copied text. The search test types keywords and waits for result ids in the
 * order the server returns them. It also applies the coupon filter and the price sort, and reads
 * the search history that DefalutSp keeps under "taobao_search" as a JSON array with the newest
 * entry first. The clipboard test copies text with copy, then pauses and resumes the MainActivity
 * controller so the home screen checks the clipboard again: a Taobao link opens its item, and
 * plain text opens a search.
 */
package com.melsaren.core.comc.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.widgets.TaobaoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaoBaoSearchJobsTest extends JobTest {

    @Test
    public void searchByKeywordShowsTheMatchingGoodsAndKeepsTheSearch() {
        loggedIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        TaoBaoSearchActivity search = next(main, TaoBaoSearchActivity.class);
        // A fresh install has no history, so the history area shows its empty text.
        assertEquals("暂无历史搜索", text(search.findViewById(R.id.tv_expand)));
        RecyclerView todayHots = search.findViewById(R.id.today_hot_rv);
        waitFor(() -> todayHots.getAdapter().getItemCount() == 4);

        // An empty keyword is refused with a toast before any request is made.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());

        ((EditText) search.findViewById(R.id.edt_search)).setText("充电宝");
        click(search.findViewById(R.id.tv_search));
        // The expected order is the server's order for this keyword; the filter and sort checks
        // below are compared against it.
        waitFor(() -> ids(search.recyclerView).equals(Arrays.asList("6021", "6024", "6022", "6023")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_result).getVisibility());
        // A successful search saves the keyword to the history preference as a JSON array string.
        assertEquals("[\"充电宝\"]", DefalutSp.getString("taobao_search"));
        // Goods with a coupon only, then the highest price first and, tapped again, the lowest (each answer in turn).
        click(search.findViewById(R.id.tv_4));
        // The coupon filter drops 6024, the only result without a coupon.
        waitFor(() -> ids(search.recyclerView).equals(Arrays.asList("6021", "6022", "6023")));
        click(search.findViewById(R.id.tv_3));
        waitFor(() -> ids(search.recyclerView).equals(Arrays.asList("6023", "6021", "6022")));
        click(search.findViewById(R.id.tv_3));
        // Tapping the price sort a second time reverses it, so the first and last ids swap.
        waitFor(() -> ids(search.recyclerView).equals(Arrays.asList("6022", "6021", "6023")));

        // After the last sort, row 0 is 6022, and that item opens the detail screen.
        row(search.recyclerView, 0).performClick();
        TaobaoDetailActivity detail = next(search, TaobaoDetailActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.name_tx)).equals("迷你胶囊充电宝"));

        ((EditText) search.findViewById(R.id.edt_search)).setText("不存在的商品");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> "没有数据".equals(toast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        // The keyword is saved even though no goods match, and it is placed before the older
        // keyword. The history panel is shown in place of the results.
        assertEquals("[\"不存在的商品\",\"充电宝\"]", DefalutSp.getString("taobao_search"));
    }

    /**
     * Puts plain text on the clipboard with an empty label; only the text is used by the home
     * screen.
     */
    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void aCopiedTaobaoLinkOffersItsItemWhenTheHomeComesBack() {
        loggedIn("13800000003");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        copy("【淘宝】https://item.taobao.com/item.htm?id=6017 真无线蓝牙耳机降噪");
        // Pausing and then resuming runs the home screen's resume path, which reads the clipboard;
        // setup alone ran that path before anything was copied.
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaobaoDialog);
        TaobaoDialog offer = (TaobaoDialog) ShadowDialog.getLatestDialog();
        assertEquals("真无线蓝牙耳机降噪", text(offer.findViewById(R.id.tv_title)));
        offer.findViewById(R.id.tv_go).performClick();
        TaobaoDetailActivity detail = next(controller.get(), TaobaoDetailActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.name_tx)).equals("真无线蓝牙耳机降噪"));

        // Text that is no link is searched for, and the dialog offers the search.
        copy("充电宝");
        controller.pause().resume();
        // The check requires a dialog other than the first offer, because getLatestDialog would
        // otherwise keep returning the earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        TaoBaoSearchActivity search = next(controller.get(), TaoBaoSearchActivity.class);
        waitFor(() -> ids(search.recyclerView).size() == 4);
        assertTrue(DefalutSp.getString("taobao_search").contains("充电宝"));
    }
}
