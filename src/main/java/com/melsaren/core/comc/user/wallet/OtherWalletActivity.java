/*
 * Shows one token's balance with a three-tab paged list of its wallet stream records, and leads on
 * to the transfer-out and receive screens. The launcher passes a serialized TokenBean under
 * "item". initUI reads it, fills the title and balance, and builds one OtherWalletFragment per
 * tab. When a RefreshComccount event arrives, refreshAmount fetches the wallet info again for the
 * same symbol and overwrites the stored amount and the balance text. Later transfer-out clicks
 * pass on that stored amount.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.accounts.ComcwithdrawActivity;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OtherWalletActivity extends BaseActivity {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_kuangshi_wait)
    TextView tvKuangshiWait;
    @BindView(R.id.ll_waite)
    LinearLayout llWaite;
    @BindView(R.id.wallet_tab)
    MyTablayout walletTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.fl_bt)
    FrameLayout fl_bt;
    @BindView(R.id.tv_stream_hint)
    TextView tv_stream_hint;
    /**
     * Tab titles, in the same order as the fragments built in initUI; MyTablayout pairs titles
     * with pages by index.
     */
    List<String> tabs = Arrays.asList("全部", "收入", "支出");
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;
    /**
     * Raw balance string, kept unformatted so subToFour can trim it both for display and for the
     * transfer-out screen; refreshAmount replaces it.
     */
    String amount;
    String name;
    TokenBean item;

    /**
     * Puts the token under the "item" extra, the same key initUI reads back; TokenBean has to be
     * Serializable for this putExtra overload.
     */
    public static void toOtherWalletActivity(Context context, TokenBean item) {
        Intent intent = new Intent(context, OtherWalletActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_kuangshi_list;
    }

    @Override
    public void initUI() {
        // Nothing guards this read: starting the activity without the "item" extra makes the next
        // line throw.
        item = (TokenBean) getIntent().getSerializableExtra("item");

        amount = item.getBalance();
        name = item.getName();
        base_title.setDefalutTtitle("我的" + name);
        tv_type.setText(name + "（个）");
        tv_stream_hint.setText(name + "收支明细");
        // A null or empty balance leaves tvCount showing its layout text instead of a formatted
        // value.
        if (EmptyUtils.isNotEmpty(amount)) {
            tvCount.setText(ConvertUtils.subToFour(amount));

        }
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs does
        // not reload a list.
        viewpager.setOffscreenPageLimit(3);
        // Actions 0, 1 and 2 follow the tab order, and status -1 tells the fragment to leave out
        // the status parameter.
        fragments.add(OtherWalletFragment.getInstanc(0, item.getSymbol(), -1));
        fragments.add(OtherWalletFragment.getInstanc(1, item.getSymbol(), -1));
        fragments.add(OtherWalletFragment.getInstanc(2, item.getSymbol(), -1));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        walletTab.init(tabs, viewpager);

        // fl_bt becomes visible only when the token has a non-empty contract; otherwise it keeps
        // the visibility set in the layout.
        if (EmptyUtils.isNotEmpty(item.getContract())) {
            fl_bt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_zhuanzhang, R.id.tv_shoukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuanzhang:
                // Passes the stored balance trimmed by subToFour, so it reflects the latest value
                // written by refreshAmount.
                ComcwithdrawActivity.toComcwithdrawActivity(mActivity, ConvertUtils.subToFour(amount), item.getSymbol());
                break;
            case R.id.tv_shoukuan:
                ShouKuanActivity.toShouKuanActivity(item.getSymbol(), mActivity);
                break;
        }
    }


    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Each of the three fragments also reacts to this event, so one post refreshes the balance
        // and every list.
        if (eventBusBean instanceof EventBusBean.RefreshComccount) {
            refreshAmount();

        }
    }

    /**
     * Runs asynchronously and changes the screen only inside onSuccess; the observer is registered
     * with rxManager.
     */
    public void refreshAmount() {
        RetrofitClient.createApi(ComcApi.class).getwalletInfo(item.getSymbol()).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                // When "amount" is missing, null or empty, both the stored field and the displayed
                // balance stay unchanged.
                if (data.containsKey("amount")) {
                    Object amount = data.get("amount");
                    if (EmptyUtils.isEmpty(amount)) {
                        return;
                    }
                    // Stores the server value as text whatever its type; a numeric 12.5 becomes
                    // "12.5" before subToFour formats it.
                    OtherWalletActivity.this.amount = amount.toString();
                    if (EmptyUtils.isNotEmpty(OtherWalletActivity.this.amount)) {
                        tvCount.setText(ConvertUtils.subToFour(OtherWalletActivity.this.amount));
                    }
                }

            }
        });
    }

}
