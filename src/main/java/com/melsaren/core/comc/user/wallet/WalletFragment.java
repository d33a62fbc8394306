/*
 * Shows a paged list of wallet stream records, filtered by an action and a currency passed in as
 * arguments. getInstanc stores both values in a Bundle. initAdapter reads them, attaches a
 * WalletAdapter and loads the first page. Refresh and load-more from BaseListFragment both call
 * getData, which uses isRefresh to choose the offset and to decide whether results replace the
 * list or are appended.
 */
package com.melsaren.core.comc.user.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletFragment extends BaseListFragment {
    private int action;
    WalletAdapter adapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    private String currency;

    /**
     * Keeping action and currency in the arguments Bundle means they are still available after the
     * system re-creates the fragment.
     */
    public static WalletFragment getInstanc(int action, String currency) {
        WalletFragment fragment = new WalletFragment();
        Bundle data = new Bundle();
        data.putInt("action", action);
        data.putString("currency", currency);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void loadMoreData() {
        getData();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_kuangshi_list;
    }

    @Override
    public void initAdapter() {
        recyclerView.setNestedScrollingEnabled(true);
        // These fields must be read before getData runs, because the request sends both values as
        // filters.
        action = getArguments().getInt("action");
        currency=getArguments().getString("currency");
        adapter = new WalletAdapter(R.layout.item_wallet);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("limit", DEFAULT_PAGE_SIZE);
        param.put("currency", currency);
        param.put("action", action);
        // A refresh restarts at offset 0. A load-more uses the number of rows already shown. For
        // example, with 20 rows loaded, the next request asks for offset 20 and up to
        // DEFAULT_PAGE_SIZE more.
        if (isRefresh) {
            param.put("offset", 0);
        } else {
            param.put("offset", adapter.getData().size());
        }
        RetrofitClient.createApi(ComcApi.class).getWalletStreams(param)
                .compose(RxHelper.<List<WalletStreamBean>>handleResult())
                .subscribe(new BaseObserver<List<WalletStreamBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WalletStreamBean> data) {
                        // setEnd gets each page before the adapter changes, whether this is a
                        // refresh or a load-more.
                        setEnd(data);
                        if (isRefresh) {
                            // The empty image is only updated on refresh, so an empty load-more
                            // page leaves it as it was.
                            if (EmptyUtils.isEmpty(data)) {
                                imgEmpty.setVisibility(View.VISIBLE);
                            } else {
                                imgEmpty.setVisibility(View.GONE);
                            }
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });
    }
}
