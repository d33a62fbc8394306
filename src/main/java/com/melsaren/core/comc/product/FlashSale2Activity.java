/*
 * Shows a flash-sale list for the six hours that start at request time, fetched page by page from
 * the getTqg endpoint through Retrofit and RxJava. The base list activity calls refreshData and
 * loadMoreData, and both lead into initFlashSaleData, which reads the shared page_no counter. On a
 * refresh, a page with more than three items sends its first three to a separate top grid and the
 * rest to the main RecyclerView adapter. Later pages are only appended to the list. Tapping an
 * item in either view opens the product detail screen.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TqgBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashSale2Activity extends BaseListActivity {

    @BindView(R.id.verticalScrollView)
    NestedScrollView verticalScrollView;
    @BindView(R.id.top_gridView)
    NoScrollGridView topGridView;
    private FlashSaleAdapter flashSaleAdapter;
    private AnimationDrawable animQianggou;
    private TopGridAdapter topGridAdapter;

    /**
     * Page number for the next request, starting at 1; it is kept in step with the base class's
     * refresh and load-more calls.
     */
    private int page_no=1;
    @BindView(R.id.rl_top_gridView)
    RelativeLayout rlTopGridView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_empty)
    ImageView ll_empty;
    @BindView(R.id.rl_adapter)
    RelativeLayout rl_adapter;

    /**
     * page_no moves forward before the request is sent; if the request fails, onFailure steps it
     * back so a retry asks for the same page.
     */
    @Override
    public void loadMoreData() {
        page_no++;
        initFlashSaleData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * Going back to page 1 makes the next response replace the list and the top grid instead of
     * being appended.
     */
    @Override
    public void refreshData() {
        page_no=1;
        initFlashSaleData();
    }

    /**
     * Uses the bound views, so it must run after binding; once click handling and the list adapter
     * are set up, it requests page 1 directly.
     */
    @Override
    public void initAdapter() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //flash
        flashSaleAdapter = new FlashSaleAdapter();
        recyclerView.setAdapter(flashSaleAdapter);

        flashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mActivity, flashSaleAdapter.getData().get(position), true);
            }
        });

        //top
        topGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // topGridAdapter is assigned only when a refresh returned more than three items,
                // and that is also the only case in which the grid is made visible.
                TqgBean tqgBean = topGridAdapter.getItem(position);
                TaobaoDetailActivity.toTaobaoDetailActivity(mActivity,tqgBean,true);
            }
        });

        initFlashSaleData();
    }

    /**
     * The query is built from the current clock on every call, so each load-more page uses a
     * window that starts when that page is requested, not when the first page was.
     */
    private void initFlashSaleData() {
        Map<String, Object> map = new HashMap<>();
        // The six hours from now.
        long now = System.currentTimeMillis();
        map.put("start_time", TimeUtils.millis2String(now, "yyyy-MM-dd HH:mm:ss"));
        // 6 * 60 * 60 * 1000 = 21,600,000 ms, so a request at 10:00:00 asks for items up to
        // 16:00:00.
        map.put("end_time", TimeUtils.millis2String(now + 6 * 60 * 60 * 1000L, "yyyy-MM-dd HH:mm:ss"));
        map.put("page_no", page_no);
        map.put("page_size", DEFAULT_PAGE_SIZE);


        RetrofitClient.createApi(ComcApi.class).getTqg(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TqgBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TqgBean> data) {
                        setEnd(data);
                        if (isRefresh) {
                            //top gridview
                            List<TqgBean> temp = new ArrayList<>();
                            // The empty image and the list container are toggled as a pair, so
                            // exactly one of them is visible after a refresh.
                            if (EmptyUtils.isEmpty(data)) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rl_adapter.setVisibility(View.GONE);
                            } else {
                                rl_adapter.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }
                            // With exactly three items the grid is hidden and all three go into
                            // the list, so no item is shown twice or dropped.
                            if (data.size() > 3) {
                                rlTopGridView.setVisibility(View.VISIBLE);

                                // The first three items are copied into a separate list for the
                                // grid. For example, a 10-item page puts items 0 to 2 in the grid
                                // and items 3 to 9 in the list.
                                temp.addAll(data.subList(0, 3));
                                topGridAdapter = new TopGridAdapter(mActivity, temp);
                                topGridView.setAdapter(topGridAdapter);
                                flashSaleAdapter.setNewData(data.subList(3, data.size()));
                            } else {
                                rlTopGridView.setVisibility(View.GONE);
                                flashSaleAdapter.setNewData(data);
                            }
                        } else {
                            // Later pages are appended in full, and the top grid keeps the three
                            // items from the refresh.
                            flashSaleAdapter.addData(data);
                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Only a failed load-more rolls page_no back, and a refresh leaves it at
                        // 1; finishLoad from the base class runs in both cases.
                        if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }


    /**
     * Adapter for the top grid, using layout item_top_grid: each cell shows the item's picture and
     * its final price as formatted by ConvertUtils.subToTwo.
     */
    public class TopGridAdapter extends CommonAdapter<TqgBean> {

        public TopGridAdapter(Context context, List<TqgBean> datas) {
            super(context, R.layout.item_top_grid, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, TqgBean t, int position) {
            ImageView img_cove = viewHolder.getView(R.id.img_cove);
            TextView tv_price = viewHolder.getView(R.id.tv_price);

            GlideUtils.loadImage(img_cove, t.getPic_url(), mContext);
            tv_price.setText(ConvertUtils.subToTwo(t.getZk_final_price()));
        }
    }

    /**
     * These hooks are read by the base activity: the content layout, status bar use turned on, and
     * no title bar.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_flash_sale2;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }
}
