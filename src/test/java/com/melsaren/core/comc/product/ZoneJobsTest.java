/*
 * Robolectric test of the product home screen in two exchange zones, chosen by the "types" intent
 * extra. It logs in, opens the COMC zone and waits for its home list to fill. From there it
 * follows the category list, the find-goods entry, the specials page and one home item. Each
 * started screen is taken with next() and waited on before anything is checked. The ore zone is
 * then checked the same way, and an empty "types" value is shown to give the ore title.
 */
package com.melsaren.core.comc.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;

/** The COMC and ore exchange zones, their categories and specials, down to a product. */
public class ZoneJobsTest extends JobTest {
    @Test
    public void browseTheExchangeZones() {
        loggedIn("13800000001");
        ProductHomeActivity comc = zone("comc");
        assertEquals("COMC专区", ((TextView) comc.findViewById(R.id.title_common)).getText().toString());
        ProductHomeFragment home = fragment(comc, ProductHomeFragment.class);
        // The list fills asynchronously, so the test polls for the three items instead of
        // asserting at once, which would see an empty adapter.
        waitFor(() -> home.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("猜你喜欢", ((TextView) comc.findViewById(R.id.like_tx)).getText().toString());

        RecyclerView categories = comc.findViewById(R.id.classification_rcy);
        // Position 1 is the second category; clicking it must start CategorySelectionActivity,
        // which next() reads from the comc activity.
        itemView(categories, 1).performClick();
        CategorySelectionActivity category = next(comc, CategorySelectionActivity.class);
        BannerGridFragment grid = fragment(category, BannerGridFragment.class);
        // The view pager must exist as well as the grid's three items, since the grid sits inside
        // the pager's fragment.
        waitFor(() -> category.findViewById(R.id.viewpager) != null && grid.recyclerView.getAdapter().getItemCount() == 3);

        comc.findViewById(R.id.good_find_return_rl).performClick();
        FindGoodsActivity find = next(comc, FindGoodsActivity.class);
        BannerGridFragment found = fragment(find, BannerGridFragment.class);
        waitFor(() -> found.recyclerView.getAdapter().getItemCount() == 3);

        comc.findViewById(R.id.goods_rl).performClick();
        ExchangeaActivity special = next(comc, ExchangeaActivity.class);
        waitFor(() -> special.recyclerView.getAdapter().getItemCount() == 3);
        // The right-hand tab reloads the list with the same count, so the first item's name shows
        // the new data arrived.
        special.findViewById(R.id.exchange_right_ll).performClick();
        waitFor(() -> ((LikeAdapter) special.recyclerView.getAdapter()).getData().get(0).getName().equals("运动T恤"));

        itemView(home.recyclerView, 2).performClick();
        ProductDetailActivity product = next(comc, ProductDetailActivity.class);
        // The reward line shows the amount with two decimals, so 80 is shown as 80.00.
        waitFor(() -> "奖80.00个矿石".equals(((TextView) product.findViewById(R.id.tv_reward_pass_card)).getText().toString()));

        ProductHomeActivity ore = zone("ore");
        assertEquals("矿石专区", ((TextView) ore.findViewById(R.id.title_common)).getText().toString());
        ProductHomeFragment oreHome = fragment(ore, ProductHomeFragment.class);
        waitFor(() -> oreHome.recyclerView.getAdapter().getItemCount() == 3);
        // Row 1 is the second home item; its name view is looked up inside that row.
        assertEquals("帆布包", ((TextView) itemView(oreHome.recyclerView, 1).findViewById(R.id.like_name_tx)).getText().toString());
        // Opened without a zone, the ore zone shows.
        assertEquals("矿石专区", text(zone(""), R.id.title_common));
    }

    /**
     * Builds ProductHomeActivity with the given extra and runs setup(), so the activity is
     * created, started and resumed before it is returned.
     */
    private static ProductHomeActivity zone(String types) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class).putExtra("types", types);
        return Robolectric.buildActivity(ProductHomeActivity.class, intent).setup().get();
    }
}
