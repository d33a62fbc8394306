/*
 * Shows a two-column staggered list of goods for one label, with a header image and a background
 * colour taken from that label. initAdapter reads the label, builds the header and adapter, then
 * calls refreshData. refreshData and loadMoreData both set page_no and go through getDataList,
 * which requests a page by favorites_id. The result replaces the adapter's data or is appended to
 * it, depending on the base class's isRefresh flag.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.TBaoGuestAdapter;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TaobaoLableBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：轮播商品
 */
public class TaobaoBannerGoodActivity extends BaseListActivity  {

  private TBaoGuestAdapter tBaoGuestAdapter;
  private int page_no = 1;
  private String id;

  TaobaoLableBean item;

  /**
   * The label travels as a Serializable extra under "item", the key initAdapter reads back, so the
   * bean must be serializable at runtime for the cast to succeed.
   */
  public static void toTaobaoBannerGoodActivity(Context context, TaobaoLableBean item) {
    Intent intent = new Intent(context, TaobaoBannerGoodActivity.class);
    intent.putExtra("item", (Serializable) item);
    context.startActivity(intent);
  }

  @Override
  public void refreshData() {
    page_no = 1;
    getDataList();
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new StaggeredSplit(true);
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  @Override
  public void loadMoreData() {
    page_no++;
    getDataList();
  }

  @Override
  public void initAdapter() {

    item = (TaobaoLableBean) getIntent().getSerializableExtra("item");
    // The label's numeric favorites id becomes a string, e.g. 123 becomes "123", and is sent as
    // favorites_id with every page request.
    id =  item.getFavorites_id()+"";
    titlebar.setDefalutTtitle(item.getFavorites_title());
    tBaoGuestAdapter = new TBaoGuestAdapter();
    tBaoGuestAdapter.setHasTop(true);
    // The header must be inflated here, before the colour and image code below, because
    // getHeaderView is what assigns block and top_image.
    tBaoGuestAdapter.addHeaderView(getHeaderView());
    // The colour string must be one Color.parseColor accepts, such as "#RRGGBB". An empty value
    // falls back to the color_d71c1b resource for both the list background and the header block.
    if (EmptyUtils.isNotEmpty(item.getBgcolour())){
      refreshLayout.setBackgroundColor(Color.parseColor(item.getBgcolour()));
      block.setBackgroundColor(Color.parseColor(item.getBgcolour()));
    }else{
      refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_d71c1b));
      block.setBackgroundColor(getResources().getColor(R.color.color_d71c1b));
    }

    if (EmptyUtils.isNotEmpty(item.getBgurl())){
      GlideUtils.loadImage(top_image, item.getBgurl(), mActivity);
    }
    recyclerView.setAdapter(tBaoGuestAdapter);
    refreshData();
  }

  ImageView top_image;
  View block;
  private View getHeaderView() {
    View view = LayoutInflater.from(mActivity).inflate(R.layout.header_banner_good_taobao, null);
    top_image = view.findViewById(R.id.top_image);
    block = view.findViewById(R.id.block);
    return view;
  }

  private void getDataList() {
    Map<String, Object> map = new HashMap<>();
    map.put("page_size", DEFAULT_PAGE_SIZE);
    map.put("page_no", page_no);
    map.put("client", "android");
    map.put("favorites_id", id);
    RetrofitClient.createApi(ComcApi.class)
        .getTaobaoGoodList(map)
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
          @Override
          protected void onSuccess(List<TaobaoItemGood> data) {
            setEnd(data);
            if (isRefresh) {
              tBaoGuestAdapter.setNewData(data);
            } else {
              tBaoGuestAdapter.addData(data);
            }
          }

          @Override
          protected void onFailure(String message, int code) {
            super.onFailure(message, code);
            // A failed load-more undoes its increment, so page_no raised from 3 to 4 drops back to
            // 3 and the next load-more asks for page 4 again. A failed refresh leaves page_no at
            // 1.
            if (!isRefresh) {
              page_no--;
            }
            finishLoad();
          }
        });
  }
}
