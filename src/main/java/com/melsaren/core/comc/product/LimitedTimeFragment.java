/*
 * Fragment that puts a list into the RecyclerView from BaseListFragment. newInstance stores the
 * given int under the "type" argument key.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;

import com.melsaren.core.common.base.BaseListFragment;

public class LimitedTimeFragment extends BaseListFragment {
    private LimitedProductAdapter limitedProductAdapter;

    public static LimitedTimeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        LimitedTimeFragment limitedTimeFragment = new LimitedTimeFragment();
        limitedTimeFragment.setArguments(bundle);
        return limitedTimeFragment;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void initAdapter() {
        // The adapter is created and attached here, once the inherited recyclerView exists.
        limitedProductAdapter = new LimitedProductAdapter();
        recyclerView.setAdapter(limitedProductAdapter);
    }
}
