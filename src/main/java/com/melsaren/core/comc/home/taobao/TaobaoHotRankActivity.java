/*
 * Shows a best-seller ranking for one favorites id. On refresh, the top goods of the first page
 * fill a non-scrolling header grid and the remainder fills the RecyclerView list; later pages are
 * appended to the list only. initAdapter reads the id, sets the title and adapter, then calls
 * refreshData. refreshData and loadMoreData set page_no and go through getDataList, whose result
 * handling depends on the base class's isRefresh flag.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：热销榜
 */
public class TaobaoHotRankActivity extends BaseListActivity {

  TaobaoHotRankAdapter adapter;

  private int page_no = 1;

  private String favorites_id;

  public static void toTaobaoHotRankActivity(Context context,String favorites_id){
    Intent intent = new Intent(context,TaobaoHotRankActivity.class);
    intent.putExtra("favorites_id",favorites_id);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_taobao_hot_rank;
  }

  @Override
  public void refreshData() {
    page_no = 1;
    getDataList();
  }

  @Override
  public void loadMoreData() {
    page_no++;
    getDataList();
  }

  private void getDataList() {
    Map<String, Object> map = new HashMap<>();
    map.put("page_size", DEFAULT_PAGE_SIZE);
    map.put("page_no", page_no);
    map.put("client", "android");
    map.put("favorites_id",favorites_id);
    RetrofitClient.createApi(ComcApi.class)
        .getTaobaoGoodList(map)
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
          @Override
          protected void onSuccess(List<TaobaoItemGood> data) {
            setEnd(data);
            if (!isRefresh) {
              adapter.addData(data);
            } else {
              // An empty refresh returns before anything is cleared, so the previous list and
              // header grid stay on screen.
              if(EmptyUtils.isEmpty(data)){
                return;
              }
              // The first three items go to the header grid, the rest to the list
              List<TaobaoItemGood> rank = null;
              // The list is cleared first, so with only one or two goods every item goes to the
              // grid and the list stays empty. For example, 5 goods give the grid items 0 to 2 and
              // the list items 3 and 4.
              adapter.setNewData(new ArrayList<TaobaoItemGood>());
              if (data.size() == 1){
                rank = data.subList(0,1);
              } else if (data.size() == 2){
                rank = data.subList(0,2);
              } else if (data.size() > 2){
                rank = data.subList(0,3);
                // The list gets a copy, so its later pages do not change the grid's view of data.
                adapter.setNewData(new ArrayList<>(data.subList(3,data.size())));
              }
              HotRankHeaderAdapter headerAdapter = new HotRankHeaderAdapter(mActivity, rank);
              gridRank.setAdapter(headerAdapter);
            }
          }

          @Override
          protected void onFailure(String message, int code) {
            super.onFailure(message, code);
            if (!isRefresh) {
              // A failed load-more lowers page_no back, so the next load-more requests the same
              // page again.
              page_no--;
            }
            finishLoad();
          }
        });
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return null;
  }

  @Override
  public void initAdapter() {
    favorites_id = getIntent().getStringExtra("favorites_id");
    base_title.setVisibility(View.VISIBLE);
    base_title.setDefalutTtitle("热销榜");
    adapter = new TaobaoHotRankAdapter();
    recyclerView.setAdapter(adapter);
    refreshData();
  }

  /**
   * Header grid holding the top goods of a refresh, filled with a new HotRankHeaderAdapter on each
   * non-empty refresh.
   */
  @BindView(R.id.grid_rank)
  NoScrollGridView gridRank;
}
