/*
 * Screen with one tab per column passed in the intent, where each tab is a list fragment built
 * from that column's target id. toLibraryTypeActivety is the entry point that packs the title and
 * the column list. initUI sets the title. initData reads the list back, builds tab names and
 * fragments in the same order, and binds them to the indicator and the pager.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.TBaoGuestListFragment;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 今日好物类型
 */
public class LibraryTypeActivety extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_good)
    ViewPager vp_good;

    //用来展示的fragment
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;


    /**
     * 跳转到商品入口
     *
     * @param context
     * @param title
     * @param data
     */
    public static void toLibraryTypeActivety(Context context, String title, List<TaoBaoHomeBean.Column> data) {
        // The list is cast to Serializable, so the concrete list passed in must be serializable,
        // as ArrayList is.
        Intent intent = new Intent(context, LibraryTypeActivety.class);
        intent.putExtra("title", title);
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
        // Expects the list that toLibraryTypeActivety stored under the same key.
        List<TaoBaoHomeBean.Column> data = (List<TaoBaoHomeBean.Column>) getIntent().getSerializableExtra("data");

        List<String> tabs = new ArrayList<>();
        // Tab i and fragment i come from the same column, which keeps names and pages aligned;
        // only the fragment at index 0 gets true.
        for (int i = 0; i < data.size(); i++) {
            TaoBaoHomeBean.Column column = data.get(i);
            tabs.add(column.getName());
            //第一个需要预加载
            if (i == 0) {
                fragments.add(TBaoGuestListFragment.newInstance(column.getTarget_id(), true));
            } else {
                fragments.add(TBaoGuestListFragment.newInstance(column.getTarget_id(), false));
            }
        }
        //设置indicator
        TabUtils.getFreeTypeTab(mActivity, indicator, tabs, vp_good);

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the tab count, so with 5 tabs all 5 fragments stay created while the
        // user swipes.
        vp_good.setOffscreenPageLimit(tabs.size());
        vp_good.setAdapter(pagerAdapter);
    }
}
