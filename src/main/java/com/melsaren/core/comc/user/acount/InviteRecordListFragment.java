/*
 * Shows one tier of invite records as a paged list inside the BaseListFragment framework. The tier
 * arrives in the argument bundle set by getInstance. initAdapter reads it to pick the row adapter,
 * and getData sends it with each page request. Refresh and load-more both go through getData,
 * which uses the base class's isRefresh flag to decide whether a page replaces or extends the
 * adapter's rows.
 */
package com.melsaren.core.comc.user.acount;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.InviteRecordBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

public class InviteRecordListFragment extends BaseListFragment {

    BaseQuickAdapter adapter;

    private int tier;


    /**
     * Stores the tier under the "tier" key. initAdapter reads that key back, so a fragment not
     * built through this factory has no argument bundle to read.
     */
    public static InviteRecordListFragment getInstance(int tier) {
        InviteRecordListFragment recodefragment = new InviteRecordListFragment();
        Bundle data = new Bundle();
        data.putInt("tier",tier);
        recodefragment.setArguments(data);
        return recodefragment;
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
    public void initAdapter() {
        // The tier is read here from the bundle that getInstance attached, before anything that
        // depends on it runs.
        tier = getArguments().getInt("tier");
            titlebar.setVisibility(View.GONE);
        // Tier 1 uses InviteLevelOneAdapter with its own row layout. Any other value, such as 2,
        // falls to InviteAdapter. resetOne relies on this choice for its cast.
        if(tier==1)adapter = new InviteLevelOneAdapter(R.layout.item_invite_level);
        else
        adapter = new InviteAdapter(R.layout.item_invite);
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the adapter is attached.
        refreshData();
    }

    public void getData(){
        // Common paging parameters come from isRefresh and the adapter, and the tier is added so
        // the request is limited to that level.
        Map<String, Object> map = JsonPostUtil.getCommonParams(isRefresh,adapter);
        map.put("tier",tier);
        RetrofitClient.createApi(ComcApi.class)
                .getInviteRecordList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<InviteRecordBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<InviteRecordBean> data) {
                        // setEnd receives the page first. The empty view is then shown only when
                        // this page has no rows.
                        setEnd(data);
                        if (EmptyUtils.isEmpty(data)){
                            showEmpty(EmptyType.EMPTY);
                        }else
                            showEmpty(EmptyType.HIDE);

                        if (isRefresh){
                            adapter.setNewData(data);
                        }else
                            adapter.addData(data);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Ends the pending refresh or load-more state so the list can be loaded
                        // again.
                        finishLoad();
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void resetOne(){
        // Only the tier-1 adapter has resetLast, so for other tiers this method does nothing.
        if(tier==1){
            ((InviteLevelOneAdapter)adapter).resetLast(-1);
        }
    }
}
