/*
 * "My orders" screen that pages between a cash-order fragment and an exchange-order fragment,
 * chosen by a radio group. The launch position is passed only to the exchange fragment. The
 * title-bar action opens MakerOrderActivity at its first tab. The back image finishes the
 * activity, and onDestroy disposes mDisposable if one was set.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.widgets.NoPullViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * "My orders" screen hosting CashOrderFragment (现金订单) and ExchangeOrderFragment (兑换订单), with a
 * title-bar action that opens the maker gift-pack orders.
 */
public class OrderActivity extends BaseActivity {


    @BindView(R.id.rg_order)
    RadioGroup rgOrder;

    @BindView(R.id.vp_order)
    NoPullViewPager vpOrder;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_exchange)
    RadioButton rbExchange;

    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;
    public Disposable mDisposable;
    /**
     * Read from the "position" extra with default 0 and passed only to ExchangeOrderFragment.
     */
    private int position;

    public static void toOrderActivity(Context context,int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    public void initUI() {
        position = getIntent().getIntExtra("position",0);
        base_title.setDefalutTtitle("我的订单", "创客礼包", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MakerOrderActivity.toMakerOrderActivity(mActivity,0);
            }
        });
        // Page 0 is the cash fragment and page 1 the exchange fragment; the radio mapping below
        // depends on this order.
        fragments.add(CashOrderFragment.getInstance(0));
        fragments.add(ExchangeOrderFragment.getInstance(position));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_cash selects page 1.
                vpOrder.setCurrentItem(checkedId == R.id.rb_cash ? 0 : 1);
            }
        });
        // Checking this button after the listener is set triggers it, so the screen opens on the
        // exchange page.
        rbExchange.setChecked(true);
    }


    @Override
    public void initData() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActivity.this.finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is nulled after disposal, so a second call skips this.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


}
