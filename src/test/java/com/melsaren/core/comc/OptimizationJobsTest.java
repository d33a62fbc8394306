/*
 * Drives the 优选 tab of MainActivity against the test server. It covers a category's goods and
 * their sort order, opening a sub-category and a good's detail, and the all-categories screen
 * choosing the category it came from. openCategories supplies the loaded tab, and next() follows
 * each screen the app starts.
 */
package com.melsaren.core.comc;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melsaren.core.JobTest;
import com.melsaren.core.comc.home.taobao.secondtype.LeftAdapter;
import com.melsaren.core.comc.home.taobao.secondtype.SecondTypeActivity;
import com.melsaren.core.comc.home.taobao.secondtype.SecondTypeGoodActivity;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OptimizationJobsTest extends JobTest {

    /** The "优选" tab once its categories have come (they are asked for 3.5 s after it is built). */
    private OptimizationFragment openCategories() {
        loggedIn("13800000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the tab bar is 优选, the same index as main.fragments.get(1).
        main.llMainTab.getChildAt(1).performClick();
        OptimizationFragment tab = (OptimizationFragment) main.fragments.get(1);
        // Each turn moves the looper clock 500 ms, so the request delayed 3.5 s fires within about
        // seven turns; three category pages are expected.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return tab.fragments.size() == 3;
        });
        return tab;
    }

    @Test
    public void aCategoryListsItsGoodsInTheChosenOrderAndOneOpens() {
        OptimizationOtherFragment dresses = (OptimizationOtherFragment) openCategories().fragments.get(0);
        // The first category shows the goods of its first sub-category, best sellers first.
        waitFor(() -> ids(dresses.recyclerView).equals(Arrays.asList("6001", "6002", "6003", "6004")));
        dresses.ll_price.performClick();
        // The price header asks again and gets the same four goods in a different order.
        waitFor(() -> ids(dresses.recyclerView).equals(Arrays.asList("6004", "6002", "6003", "6001")));
        GridView subCategories = dresses.secondGridView;
        // performItemClick is given a freshly built view for position 1, the second sub-category,
        // and the app then opens that sub-category's goods screen.
        subCategories.performItemClick(subCategories.getAdapter().getView(1, null, subCategories), 1, 1);
        SecondTypeGoodActivity tees = next(main, SecondTypeGoodActivity.class);
        waitFor(() -> ids(tees.recyclerView).equals(Arrays.asList("6005", "6006", "6007", "6008")));
        // Position 2 is the third good, 6007, whose detail title is checked below.
        row(tees.recyclerView, 2).performClick();
        TaobaoDetailActivity detail = next(tees, TaobaoDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.name_tx)).getText().toString().equals("重磅纯色打底T恤"));
    }

    @Test
    public void allCategoriesOpenOnTheCategoryTheyCameFrom() {
        OptimizationFragment tab = openCategories();
        GridView digital = ((OptimizationOtherFragment) tab.fragments.get(2)).secondGridView;
        // Two sub-categories, then "更多".
        digital.performItemClick(digital.getAdapter().getView(2, null, digital), 2, 2);
        SecondTypeActivity all = next(main, SecondTypeActivity.class);
        RecyclerView left = all.findViewById(R.id.rv_left);
        waitFor(() -> left.getAdapter().getItemCount() == 3);
        // The all-categories screen preselects index 2, the category whose 更多 cell was tapped.
        assertEquals(2, ((LeftAdapter) left.getAdapter()).getSelectPosition());
        // Row 5 of the right list holds a group whose first child opens the earphone goods.
        ViewGroup earphones = (ViewGroup) ((ViewGroup) row(all.findViewById(R.id.rv_right), 5)).getChildAt(0);
        earphones.getChildAt(0).performClick();
        SecondTypeGoodActivity goods = next(all, SecondTypeGoodActivity.class);
        waitFor(() -> ids(goods.recyclerView).equals(Arrays.asList("6020", "6017", "6018", "6019")));
    }
}
