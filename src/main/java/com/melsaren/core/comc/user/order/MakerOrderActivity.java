/*
 * Hosts the maker gift-pack orders in a pager that holds a single MakerOrderFragment. The start
 * position comes from the launching intent and selects that fragment's first status tab. The back
 * image finishes the activity. onDestroy disposes the public mDisposable if one was assigned.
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
import com.melsaren.core.common.widgets.NoPullViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创客礼包订单
 */
public class MakerOrderActivity extends BaseActivity {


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
     * Tab index passed to MakerOrderFragment; it is 0 when the intent has no "position" extra.
     */
    private int position;

    public static void toMakerOrderActivity(Context context,int position) {
        Intent intent = new Intent(context, MakerOrderActivity.class);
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
        base_title.setDefalutTtitle("创客礼包");
        // Only one page is added, so the radio buttons in the shared layout never change pages
        // here.
        fragments.add(MakerOrderFragment.getInstance(position));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
    }


    @Override
    public void initData() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakerOrderActivity.this.finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is cleared after disposal, so a second call does nothing.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


}
