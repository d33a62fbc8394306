/*
 * Shows one tabbed page per column passed to toFreeShipActivity, each page a FreeShipFragment for
 * that column's target id. The title and column list travel as Intent extras; initUI sets the
 * title, and initData builds the tab names and fragments in the same order before handing both to
 * the indicator and the ViewPager. Only the first fragment is flagged as first, so it loads at
 * once while the other pages load when first shown.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreeShipActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_good)
    ViewPager vp_good;
    CommonPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();

    public static void toFreeShipActivity(Context context, String title, List<TaoBaoHomeBean.Column> data) {
        Intent intent = new Intent(context, FreeShipActivity.class);
        intent.putExtra("title", title);
        // The list must be Serializable for this cast to succeed.
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_free_ship;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        List<TaoBaoHomeBean.Column> data = (List<TaoBaoHomeBean.Column>) getIntent().getSerializableExtra("data");
        List<String> tabs = new ArrayList<>();
        // An empty list yields no tabs and no pages; a missing extra makes data null and this loop
        // throws.
        for (int i = 0; i < data.size(); i++) {
            TaoBaoHomeBean.Column column = data.get(i);
            tabs.add(column.getName());
            // Only index 0 gets true, so only that page requests data from its initAdapter.
            if (i == 0) {
                fragments.add(FreeShipFragment.getInstance(column.getTarget_id(), true));
            } else {
                fragments.add(FreeShipFragment.getInstance(column.getTarget_id(), false));
            }
        }
        TabUtils.getFreeTypeTab(mActivity, indicator, tabs, vp_good);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        // The page limit equals the tab count, so pages stay alive while swiping and keep their
        // loaded lists.
        vp_good.setOffscreenPageLimit(tabs.size());
        vp_good.setAdapter(pagerAdapter);
    }

}
