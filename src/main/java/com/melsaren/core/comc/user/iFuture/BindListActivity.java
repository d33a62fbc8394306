/*
 * Shows the list of linked external accounts. It fetches the list from the server and hands it to
 * BindListAdapter2; tapping a row opens a detail screen for a bound entry or a binding screen for
 * an unbound one. The list is fetched again on every resume and on a RefreshBindListActivity
 * event. Pull-to-refresh and load-more are turned off, so those fetches are the only way the rows
 * change.
 */
package com.melsaren.core.comc.user.iFuture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.BindInfoBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class BindListActivity extends BaseListActivity {

    private BindListAdapter2 bindListAdapter2;

    @Override
    public void initData() {
        super.initData();
        // Each successful call replaces all of the adapter's rows with the fresh response.
        // onSuccess needs bindListAdapter2, which initAdapter creates, so it must have run first.
        RetrofitClient.createApi(ComcApi.class).getBindList().compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<BindInfoBean>>(rxManager) {
            @Override
            protected void onSuccess(List<BindInfoBean> data) {
                setEnd(data);
                bindListAdapter2.setNewData(data);
            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Only this event type triggers a fetch; every event is still passed to the base class
        // first.
        if (eventBusBean instanceof EventBusBean.RefreshBindListActivity){
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the list is fetched each time the screen comes back
        // to the foreground, on top of any fetch started from an event.
        initData();
    }

    @Override
    public void initAdapter() {
        titlebar.setDefalutTtitle("绑定生态应用");
        bindListAdapter2 = new BindListAdapter2(R.layout.item_bind_list_adapter2);
        recyclerView.setAdapter(bindListAdapter2);

        bindListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BindInfoBean bindInfoBean = bindListAdapter2.getData().get(position);
                // A bind value of 1 opens the detail screen with the whole bean. Any other value,
                // including 0, opens the binding screen with only the source type from getFrom.
                if (bindInfoBean.getBind() == 1) {
                    //去查看详情
                    EcologyLookActivity.toEcologyLookActivity(mActivity, bindInfoBean);
                } else {
                    //去绑定
                    BindUpdataActivity.toBindUpdataActivity(mActivity, bindInfoBean.getFrom());
                }
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean canReresh() {
        return false;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public boolean needF6bg() {
        return false;
    }
}
