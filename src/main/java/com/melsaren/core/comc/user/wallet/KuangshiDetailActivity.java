/*
 * Shows an EOC balance and an optional pending amount above three tabbed WalletFragment lists;
 * both amounts are passed as strings. toKuangshiDetailActivity stores amount and wait in the
 * intent. initUI formats them with subToFour and builds the pager, and initData does nothing.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KuangshiDetailActivity extends BaseActivity {


    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_kuangshi_wait)
    TextView tvKuangshiWait;
    @BindView(R.id.wallet_tab)
    MyTablayout walletTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_waite)
    LinearLayout llWaite;
    @BindView(R.id.line_2)
    View line2;

    CommonPagerAdapter pagerAdapter;

    String wait;
    String amount;
    /**
     * Tab titles map by index to the fragments that initUI builds with action codes 0, 1 and 2.
     */
    List<String> tabs = Arrays.asList("全部", "收入", "支出");
    List<Fragment> fragments = new ArrayList<>();

    public static void toKuangshiDetailActivity(Context context, String amount, String wait) {
        Intent intent = new Intent(context, KuangshiDetailActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("wait", wait);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_kuangshi_list;
    }

    @Override
    public void initUI() {

        base_title.setDefalutTtitle("我的EOC");

        amount = getIntent().getStringExtra("amount");
        wait = getIntent().getStringExtra("wait");
        if (EmptyUtils.isNotEmpty(amount)) {
            tvCount.setText(ConvertUtils.subToFour(amount));
        }
        // The pending row and its two divider lines are shown only when wait is non-empty and
        // isAllZero rejects it. When wait is missing or all zeros, they keep the visibility set in
        // the layout.
        if (EmptyUtils.isNotEmpty(wait) && !ConvertUtils.isAllZero(wait)) {
            tvKuangshiWait.setText(ConvertUtils.subToFour(wait));
            llWaite.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        // With three pages, a limit of 3 keeps every tab's fragment alive after it is first
        // created.
        viewpager.setOffscreenPageLimit(3);

        // All three pages use currency "eoc" and differ only in the action code passed first.
        fragments.add(WalletFragment.getInstanc(0, "eoc"));
        fragments.add(WalletFragment.getInstanc(1, "eoc"));
        fragments.add(WalletFragment.getInstanc(2, "eoc"));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        walletTab.init(tabs, viewpager);

    }

    @Override
    public void initData() {

    }

}
