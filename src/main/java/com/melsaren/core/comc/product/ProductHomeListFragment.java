/*
 * Shows a two-column product grid inside a list fragment whose base class supplies the title bar
 * and recycler view. initAdapter hides the title bar and attaches the adapter with its item
 * layout. Refresh and load-more have empty bodies, so nothing here fetches data.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.utils.EmptyUtils;

public class ProductHomeListFragment extends BaseListFragment {
    private ProductHomeListAdapter productHomeListAdapter;

    /**
     * Arguments are attached only when EmptyUtils reports the bundle as not empty; otherwise the
     * fragment is returned with no arguments set.
     */
    public static ProductHomeListFragment newInstance(Bundle bundle) {
        ProductHomeListFragment fragment = new ProductHomeListFragment();
        if (EmptyUtils.isNotEmpty(bundle)) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void initAdapter() {
        titlebar.setVisibility(View.GONE);

        productHomeListAdapter = new ProductHomeListAdapter(R.layout.layout_product_home_adapter);
        recyclerView.setAdapter(productHomeListAdapter);
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
