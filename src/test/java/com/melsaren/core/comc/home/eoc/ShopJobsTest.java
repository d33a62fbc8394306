/*
 * Browses the shop tab from the main screen: the paged list of EOC goods, an EOC goods page, the
 * merchant list, and a merchant's project tabs down to a product page. Before the app opens, the
 * test adds 20 goods to the server's shop state, so the first page holds 20 items and scrolling
 * loads one more. Each step opens the next screen with a tap and next, then waits for that
 * screen's server data before asserting.
 */
package com.melsaren.core.comc.home.eoc;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.ShopCenterFragment;
import com.melsaren.core.comc.product.EocDetailActivity;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.comc.product.ProjectSide2Activity;
import com.melsaren.core.comc.product.ProjectSideFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.ShopRoutes;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab's EOC goods (paged) and merchants, by type, down to a goods page. */
public class ShopJobsTest extends JobTest {
    @Test
    public void browseTheShopByTypeAndMerchant() {
        loggedIn("13800000001");
        // One page of EOC goods and one more.
        JsonArray goods = server.store().state(ShopRoutes.State.class).shop.getAsJsonArray("goods");
        // Each copy is a deep copy of the third goods with a distinct id from 1000, so changing
        // the id leaves the original entry untouched.
        for (int i = 0; i < 20; i++) {
            JsonObject copy = goods.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 1000 + i);
            goods.add(copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(3).performClick();
        // Advancing the main looper 3.5 seconds runs delayed work posted while the tab opens,
        // before its fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // The shop home keeps its pages in fragments: index 0 is the EOC goods list, and index 1
        // (used below) is the merchant list.
        EocListFragment eoc = (EocListFragment) fragment(main, ShopHomeFragment.class).fragments.get(0);
        waitFor(() -> eoc.adapter.getData().size() == 20);
        // Scrolling far past the end triggers loading the next page, which holds the one remaining
        // goods.
        eoc.recyclerView.scrollBy(0, 100000);
        waitFor(() -> eoc.adapter.getData().size() == 21);

        View cell = itemView(eoc.recyclerView, 1);
        assertEquals("最高抵 20EOC", ((TextView) cell.findViewById(R.id.tv_dikou)).getText().toString());
        cell.performClick();
        EocDetailActivity detail = next(main, EocDetailActivity.class);
        waitFor(() -> "库存：30".equals(((TextView) detail.findViewById(R.id.stock_tx)).getText().toString()));
        detail.findViewById(R.id.buy_button).performClick();
        // Buying before a specification is chosen is refused with a toast.
        assertEquals("请选择规格", toast());

        // The shop button switches the shop home to its second page, the merchant list.
        main.findViewById(R.id.tv_shop).performClick();
        ShopCenterFragment shops = (ShopCenterFragment) fragment(main, ShopHomeFragment.class).fragments.get(1);
        waitFor(() -> shops.recyclerView.getAdapter().getItemCount() == 3);
        View merchant = itemView(shops.recyclerView, 1);
        assertEquals("示例优选店", ((TextView) merchant.findViewById(R.id.tv_name)).getText().toString());
        merchant.findViewById(R.id.ll_project).performClick();
        ProjectSide2Activity side = next(main, ProjectSide2Activity.class);
        waitFor(() -> ((ViewGroup) side.findViewById(R.id.ll_tab)).getChildCount() == 3);
        assertEquals("通证兑换", ((TextView) ((ViewGroup) side.findViewById(R.id.ll_tab)).getChildAt(1)).getText().toString());
        ProjectSideFragment cash = fragment(side, ProjectSideFragment.class);
        // The project tab holds a single product, which opens the product detail page.
        waitFor(() -> cash.recyclerView.getAdapter().getItemCount() == 1);
        itemView(cash.recyclerView, 0).performClick();
        ProductDetailActivity product = next(side, ProductDetailActivity.class);
        waitFor(() -> "真空保温杯".equals(((TextView) product.findViewById(R.id.name_tx)).getText().toString()));
    }
}
