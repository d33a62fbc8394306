/*
 * Shows one tab of shop orders, filtered by a status_type string given through getInstance, and
 * pages through them using the base list fragment's refresh and load-more hooks. getOrder builds
 * the request from isRefresh and the last loaded order's id. It then either replaces the list and
 * toggles the empty view, or appends the new page. Delete and confirm-receipt events force a
 * reload from the start, and a tab with no rows loads itself when it becomes visible.
 */
package com.melsaren.core.comc.user.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.YZOrder;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YZOrderListFragment extends BaseListFragment {

  YZOrderAdapter orderAdapter;
  String status_type;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.bt_next)
  TextView btNext;



  /**
   * The filter is stored in the fragment's arguments so it survives re-creation; initAdapter reads
   * it back.
   */
  public static YZOrderListFragment getInstance(String status_type) {
    YZOrderListFragment fragment = new YZOrderListFragment();
    Bundle data = new Bundle();
    data.putString("status_type", status_type);
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void refreshData() {

    getOrder();
  }

  @Override
  public void loadMoreData() {
    getOrder();
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return null;
  }

  @Override
  public void initAdapter() {

    orderAdapter = new YZOrderAdapter(R.layout.item_order,rxManager);
    recyclerView.setAdapter(orderAdapter);
    // status_type must be read before the first getOrder call, which sends it as the type
    // parameter.
    status_type = getArguments().getString("status_type");
    getOrder();


    btNext.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The empty-state button asks the main screen to select tab 0 through EventBus, then
        // closes this activity.
        EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
        getActivity().finish();
      }
    });
  }

  @Override
  public int getContentLayout() {
    return R.layout.fragment_cash_orderlist;
  }

  public void getOrder() {

    Map<String, Object> params = new HashMap<>();
    params.put("limit", DEFAULT_PAGE_SIZE);
    params.put("type", status_type);
    // A refresh asks from after 0. Load more uses the id of the last order in the adapter as a
    // cursor, so if the last row has id 57 the next page is requested after 57.
    if (isRefresh) {
      params.put("after", 0);
    } else {
      params.put("after", orderAdapter.getData().get(orderAdapter.getData().size() - 1).getId());
    }
    RetrofitClient.createApi(ComcApi.class)
        .getYouzOrders(params)
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<List<YZOrder>>(rxManager) {
          @Override
          protected void onSuccess(List<YZOrder> data) {
            // Each page is passed to setEnd before the rows change. Only a refresh updates the
            // empty view: an empty first page hides the list and shows llEmpty.
            setEnd(data);
            if (isRefresh) {
              if (EmptyUtils.isEmpty(data)) {
                llEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
              } else {
                refreshLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
              }
              orderAdapter.setNewData(data);
            } else {

              orderAdapter.addData(data);
            }
          }

          @Override
          protected void onFailure(String message, int code) {
            super.onFailure(message, code);
            // On failure the base handling runs and then finishLoad; the rows and the empty view
            // keep their current state.
            finishLoad();
          }
        });
  }


  @Override
  public void onEvent(EventBusBean eventBusBean) {
    super.onEvent(eventBusBean);
    if (eventBusBean instanceof EventBusBean.DeleteOrder) {
      // Both events set isRefresh before reloading, so getOrder asks from after 0 and setNewData
      // replaces all rows.
      isRefresh = true;
      refreshData();
    }else if(eventBusBean instanceof EventBusBean.SureOrder){
      isRefresh = true;
      refreshData();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    //使用懒加载  只有选择到这一页才进行网络请求
    if (isVisibleToUser) {
      // orderAdapter is null until initAdapter runs, so becoming visible earlier does nothing, and
      // a tab that already holds rows is not reloaded.
      if (orderAdapter != null && orderAdapter.getData().size() == 0) {
        refreshData();
      }
    }

  }
}
