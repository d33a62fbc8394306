/*
 * Shows a tab strip over a pager, with one grid fragment for each category the caller passes in.
 * The pager opens at the tab whose category id matches the requested id. The list, type and id
 * travel as intent extras, and initUI reads them back before it builds the pager.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategorySelectionActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bannerview)
    Banner bannerview;
    private List<GoodsHomeBean> categorySelectionList;
    private String type;
    /**
     * -5 means no category was requested, so the matching in initViewPager is skipped.
     */
    private int id = -5;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_category_selection;
    }

    public static void toCategorySelectionActivity(Activity context, List<GoodsHomeBean> categorySelectionList, String type, int id) {
        Intent i = new Intent(context, CategorySelectionActivity.class);
        i.putExtra("categoryselection", (Serializable) categorySelectionList);
        i.putExtra("type", type);
        // The id is sent as a string and parsed back with Integer.parseInt in initUI.
        i.putExtra("id", "" + id);
        context.startActivity(i);
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("分类精选");
        // Without the list extra, no pager is built at all.
        if (getIntent().hasExtra("categoryselection")) {
            categorySelectionList = (List<GoodsHomeBean>) getIntent().getSerializableExtra("categoryselection");
            type = getIntent().getStringExtra("type");
            id = Integer.parseInt(getIntent().getStringExtra("id"));
            initViewPager();
        }
    }

    @Override
    public void initData() {

    }

    private void initViewPager() {
        // The offscreen limit equals the number of tabs, so every category fragment is kept alive
        // once it has been created.
        viewpager.setOffscreenPageLimit(categorySelectionList.size());
        List<Fragment> fragments = new ArrayList<>();
        List<String> newsCateStrList = new ArrayList<>();
        for (int i = 0; i < categorySelectionList.size(); i++) {
            // Only the first tab gets a banner header; the rest are plain grids.
            if (i == 0) {
                fragments.add(BannerGridFragment.newInstance(categorySelectionList.get(i).getId(), type, false, true));
            } else {
                fragments.add(BannerGridFragment.newInstance(categorySelectionList.get(i).getId(), type, false, false));
            }
            newsCateStrList.add(categorySelectionList.get(i).getName());
            // If several categories share the id, the last one wins; for example, id 12 found at
            // index 3 opens the fourth tab.
            if (id == categorySelectionList.get(i).getId() && id != -5) {
                position = i;
            }
        }


        TabUtils.getTab(mActivity, magicIndicator, newsCateStrList, viewpager);
        viewpager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        viewpager.setCurrentItem(position);
    }

    /**
     * Stays 0, which is the first tab, when no category matches.
     */
    int position = 0;

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }
}
