/*
 * Shows a list of goods, passed in as fragment arguments, in a three-column grid and opens the
 * flash-sale screen when any cell is tapped. getInstance packs the list under "good" and a long
 * under "time", and initUi reads them back once the base fragment has bound rvGood, so the
 * fragment has to be created through getInstance for its arguments to exist.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.FlashSale2Activity;
import com.melsaren.core.comc.widgets.GridSpacingUtil;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.TaobaoItemGood;

import java.io.Serializable;
import java.util.List;

public class TimeGoodFragment extends BaseFragment {

    @BindView(R.id.rv_good)
    RecyclerView rvGood;

    TimeGoodAdapter adapter;

    public static TimeGoodFragment getInstance(List<TaobaoItemGood> goods, long time) {
        TimeGoodFragment timeGoodFragment = new TimeGoodFragment();
        Bundle bundle = new Bundle();
        // The cast only succeeds if the caller's List implementation is Serializable, as ArrayList
        // is; any other list type fails here with a ClassCastException.
        bundle.putSerializable("good", (Serializable) goods);
        bundle.putLong("time", time);
        timeGoodFragment.setArguments(bundle);
        return timeGoodFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_time_good;
    }

    @Override
    public void initUi() {
        GridSpacingUtil.setGridSpacManager(mActivity, rvGood, 3, 10);
        adapter = new TimeGoodAdapter();
        // The list is handed to the adapter as is, so a null or empty argument simply leaves the
        // grid empty.
        List<TaobaoItemGood> data = (List<TaobaoItemGood>) getArguments().getSerializable("good");
        rvGood.setAdapter(adapter);
        adapter.setNewData(data);
        long time = getArguments().getLong("time");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position opens the same activity; neither the tapped good nor the stored
                // time is passed along.
                mActivity.startNewActivity(FlashSale2Activity.class);
            }
        });
    }

    @Override
    public void initData() {
    }
}
