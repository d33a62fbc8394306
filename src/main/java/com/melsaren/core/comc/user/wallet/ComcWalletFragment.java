/*
 * Shows a paged list of wallet stream records for one currency and action code, fetched from the
 * wallet-streams API. A caller builds the fragment through getInstanc, which stores both values as
 * arguments. initAdapter reads them back, installs the adapter and makes the first request, and
 * the base class's refresh and load-more hooks both call getData. getData uses the inherited
 * isRefresh flag to choose between replacing the list from offset zero and appending from the
 * current item count.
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

public class ComcWalletFragment extends BaseListFragment {

    COMCWalletAdapter adapter;
    private int action;
    private String currency;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * The values go into arguments rather than fields so they survive the framework recreating the
     * fragment. initAdapter must read them before getData runs, or currency is null and action is
     * 0.
     */
    public static ComcWalletFragment getInstanc(int type, String currency) {
        ComcWalletFragment fragment = new ComcWalletFragment();
        Bundle data = new Bundle();
        data.putInt("action", type);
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
        action = getArguments().getInt("action");
        currency = getArguments().getString("currency");
        adapter = new COMCWalletAdapter(R.layout.item_wallet_comc);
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
        // Paging is by item count: with 40 rows already shown, the next load-more request sends
        // offset 40, while a refresh always restarts at 0.
        if (isRefresh) {
            param.put("offset", 0);
        } else {
            param.put("offset", adapter.getData().size());
        }

        RetrofitClient.createApi(ComcApi.class).getWalletStreams(param)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<WalletStreamBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WalletStreamBean> data) {
                        setEnd(data);
                        if (isRefresh) {
                            // The empty image is only updated on refresh, so an empty load-more
                            // page leaves both the list and the image as they were.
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
                        // On failure the list contents are left untouched, and finishLoad runs
                        // after the base class's failure handling.
                        finishLoad();
                    }

                });
    }


}
