/*
 * Displays one token's balance and waited total above three tabbed OtherWalletFragment lists; the
 * token arrives as a serialized TokenBean. toExperienceGoldActivity puts the bean in the intent
 * and initUI reads it back, so starting the activity without that extra leaves item null and fails
 * at the first getName call. The title bar's right-hand action opens an ElcRuleDialog, and
 * initData does nothing.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.ElcRuleDialog;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExperienceGoldActivity extends BaseActivity {


    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.wallet_tab)
    MyTablayout walletTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    CommonPagerAdapter pagerAdapter;
    /**
     * Tab titles pair by index with the fragments added in initUI, so both lists must keep the
     * same order and length.
     */
    List<String> tabs = Arrays.asList("收入", "支出", "未结算");
    List<Fragment> fragments = new ArrayList<>();
    private TokenBean item;

    public static void toExperienceGoldActivity(Context context, TokenBean item) {
        Intent intent = new Intent(context, ExperienceGoldActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_experience_gold;
    }

    @Override
    public void initUI() {
        item = (TokenBean) getIntent().getSerializableExtra("item");
        base_title.setDefalutTtitle(item.getName(), "体验金规则", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ElcRuleDialog experienceDialog = new ElcRuleDialog(mActivity);
                experienceDialog.show();
            }
        });
        tvCount.setText(ConvertUtils.subToTwo(item.getBalance()));
        tvOverdue.setText(ConvertUtils.subToTwo(item.getWaited_total()));

        // A limit of 3 with three pages keeps every page alive once created, instead of rebuilding
        // it when it is swiped away.
        viewpager.setOffscreenPageLimit(3);
        // The first two pages share third argument 1 and differ in the first (1 and 2). The third
        // page repeats first argument 1 with third argument 0.
        fragments.add(OtherWalletFragment.getInstanc(1, item.getSymbol(), 1));
        fragments.add(OtherWalletFragment.getInstanc(2, item.getSymbol(), 1));
        fragments.add(OtherWalletFragment.getInstanc(1, item.getSymbol(), 0));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        walletTab.init(tabs, viewpager);

    }

    @Override
    public void initData() {

    }
}
