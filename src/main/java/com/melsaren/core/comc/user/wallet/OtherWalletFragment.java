/*
 * Loads a token's wallet stream records page by page into a RecyclerView. getInstanc packs action,
 * currency and status into the arguments, and initAdapter unpacks them, creates the adapter and
 * runs the first load. getData serves the first load, refresh and load-more alike. The base
 * class's isRefresh flag decides the mode: offset 0 and a replaced list, or an offset equal to the
 * current item count and appended results.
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
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherWalletFragment extends BaseListFragment {

    WalletAdapter adapter;
    private int action;
    private String currency;
    /**
     * -1 means "no status filter"; getData sends status only when the value is something else.
     */
    private int status = -1;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;


    /**
     * Arguments go into a Bundle rather than fields so that they survive the fragment being
     * recreated.
     */
    public static OtherWalletFragment getInstanc(int action, String currency, int status) {
        OtherWalletFragment fragment = new OtherWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putString("currency", currency);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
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
        // Reading arguments here means the fragment has to come from getInstanc; with no arguments
        // set, getArguments() returns null.
        this.action = getArguments().getInt("action");
        currency = getArguments().getString("currency");
        if (getArguments().containsKey("status")) {
            this.status = getArguments().getInt("status");

        }
        adapter = new WalletAdapter(R.layout.item_wallet);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("currency", currency);
        map.put("action", action);
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            // Load-more continues after what is already shown: with 20 items in the adapter, the
            // next request asks from offset 20.
            map.put("offset", adapter.getData().size());
        }
        if (status != -1) {
            map.put("status", status);
        }
        RetrofitClient.createApi(ComcApi.class).getWalletStreams(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<WalletStreamBean>>(rxManager) {
            @Override
            protected void onSuccess(List<WalletStreamBean> data) {
                setEnd(data);
                if (isRefresh) {
                    // The empty image is switched only on refresh; an empty load-more page leaves
                    // both the list and the image as they were.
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
                // A failed request changes no data; only finishLoad runs after the base handling.
                finishLoad();

            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.RefreshComccount) {
            refreshData();
        }
    }
}
