/*
 * Flash-sale screen organised by time slots. initSnapuptimeData fetches the slot list and server
 * timestamp into snapuptimeBean, fills the horizontal slot bar, and selects either the slot
 * running now or the slot passed in through the intent. Selecting a slot in clickandsmooth turns
 * it into start and end times in seconds, stored in only_start_time and only_end_time.
 * initFlashSaleData then sends those times and page_no to the getTqg endpoint, and the results
 * fill an optional three-item top grid and the paged list. clickandsmooth, the arrow buttons and
 * the list response all read snapuptimeBean, so they depend on the slot response having arrived;
 * the arrows check for it first.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.baoping.CenterLayoutManager;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.SnapuptimeBean;
import com.melsaren.core.common.bean.TqgBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashSaleActivity extends BaseListActivity {

    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    private SnapuptimeAdapter snapuptimeAdapter;
    private FlashSaleAdapter flashSaleAdapter;
    /**
     * Slot data from the last successful slot request. It is null until then and is read by
     * clickandsmooth, the arrows, the list response and the scroll listener.
     */
    SnapuptimeBean snapuptimeBean;
    /**
     * Bounds of the selected slot, in seconds since the epoch; initFlashSaleData multiplies them
     * by 1000 before formatting.
     */
    private long only_start_time;
    private long only_end_time;

    private CenterLayoutManager centerLayoutManager;

    private int page_no = 1;
    @BindView(R.id.verticalScrollView)
    NestedScrollView verticalScrollView;
    @BindView(R.id.top_gridView)
    NoScrollGridView topGridView;
    private TopGridAdapter topGridAdapter;
    /**
     * Slot start time passed in through the intent and compared for exact equality with the slot
     * times. 0 means none was given, and the running slot is selected instead.
     */
    private long backSlectTime;

    @BindView(R.id.rl_top_gridView)
    RelativeLayout rlTopGridView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_gif_left)
    ImageView imgGifLeft;
    @BindView(R.id.img_gif_right)
    ImageView imgGifRight;
    @BindView(R.id.ll_empty)
    ImageView ll_empty;
    @BindView(R.id.rl_adapter)
    RelativeLayout rl_adapter;

    /**
     * Starts this screen with an optional slot start time. The extra is read back only if it is
     * present, and 0 has the same effect as leaving it out.
     */
    public static void toFlashSaleActivity(Context mActivity, Long backSlectTime) {
        Intent intent = new Intent(mActivity, FlashSaleActivity.class);
        intent.putExtra("backSlectTime", backSlectTime);
        mActivity.startActivity(intent);
    }

    /**
     * page_no moves forward before the request is sent, and a failed load-more steps it back in
     * onFailure.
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
     * Goes back to the first page of the slot window that is currently selected.
     */
    @Override
    public void refreshData() {
        page_no = 1;
        initFlashSaleData();
    }

    @Override
    public void initAdapter() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The intent extra is read before the slot request starts, because the slot response uses
        // backSlectTime to pick its first selection.
        if (getIntent().hasExtra("backSlectTime")) {
            backSlectTime = getIntent().getLongExtra("backSlectTime", 0L);
        }

        // Both the slot bar adapter and the goods adapter are installed before the slot request is
        // sent, because its response writes to both.
        snapuptimeAdapter = new SnapuptimeAdapter();
        centerLayoutManager = new CenterLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvTime.setLayoutManager(centerLayoutManager);
        rvTime.setAdapter(snapuptimeAdapter);

        //flash
        flashSaleAdapter = new FlashSaleAdapter();
        recyclerView.setAdapter(flashSaleAdapter);

        initSnapuptimeData();

        snapuptimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickandsmooth(position);

            }
        });
        flashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mActivity, flashSaleAdapter.getData().get(position), true);

            }
        });

        // top
        topGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TqgBean tqgBean = topGridAdapter.getItem(position);
                TaobaoDetailActivity.toTaobaoDetailActivity(mActivity, tqgBean, true);
            }
        });

        llLeft.setLayoutParams(UIUtils.getLinearParams3(9));
        llRight.setLayoutParams(UIUtils.getLinearParams3(11));

        // Both arrow images are animated GIFs loaded through Glide, with DiskCacheStrategy.ALL
        // caching both the source data and the decoded result.
        GlideApp.with(mActivity)
                .asGif()
                .load(R.drawable.time_img_menu_reqiang_l)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgGifLeft);
        GlideApp.with(mActivity)
                .asGif()
                .load(R.drawable.time_img_menu_reqiang_r)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgGifRight);
        // Either arrow jumps back to the slot running now. Nothing happens before the slot data
        // has loaded or when no slot is running.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snapuptimeBean != null) {
                    int position = getConductPosition(snapuptimeBean);
                    if (position != -1)
                        clickandsmooth(position);
                }
            }
        });

        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right arrow reuses the left arrow's handler, so both behave the same way.
                llLeft.performClick();
            }
        });
    }

    /**
     * Selects a slot: scrolls the slot bar toward it, marks it in the slot adapter, works out its
     * time window, and reloads the goods list from the top. Requires snapuptimeBean to be set.
     */
    private void clickandsmooth(int position) {
        centerLayoutManager.smoothScrollToPosition(rvTime, new RecyclerView.State(), position);
        snapuptimeAdapter.setPosition(position);

        List<SnapuptimeBean.SnapupBean> time_interval = snapuptimeBean.getTime_interval();
        only_start_time = time_interval.get(position).getTime();
        // The running slot ends at the end of the current clock hour, not at the next slot's
        // start. For example, a server timestamp of 14:25:10 formats to the hour string for 14,
        // which parses back to 14:00:00; adding 3600 - 1 seconds gives 14:59:59.
        if (position == getConductPosition(snapuptimeBean)) {
            long hourStartMillis = TimeUtils.string2MillisDefaultLocal(TimeUtils.millis2String(snapuptimeBean.getCurr_timestamp() * 1000L, "yyyy-MM-dd HH"), "yyyy-MM-dd HH");
            only_end_time = hourStartMillis / 1000L + (60 * 60) - 1;
        } else {
            // Any other slot ends one second before the next one starts: a start of 1000 with a
            // next start of 4600 gives an end of 4599. Index position + 1 exists for every slot
            // shown in the bar, because the bar leaves out the last entry of time_interval.
            only_end_time = time_interval.get(position + 1).getTime() - 1L;
        }
        // The window fields are set before autoRefresh, so any request it starts uses the newly
        // selected slot.
        autoRefresh();
        // Any ongoing fling is stopped before scrolling to the top, so the new slot's results are
        // shown from their first item.
        verticalScrollView.fling(0);//防止上下滑动。
        verticalScrollView.smoothScrollTo(0, 0);
    }

    /**
     * The query comes from the selected slot window rather than the clock, so every page of one
     * slot uses the same bounds.
     */
    private void initFlashSaleData() {
        Map<String, Object> map = new HashMap<>();
        // only_start_time is a long, so the multiplication by 1000 is done in long arithmetic.
        map.put("start_time", TimeUtils.millis2String(only_start_time * 1000, "yyyy-MM-dd HH:mm:ss"));
        map.put("end_time", TimeUtils.millis2String(only_end_time * 1000, "yyyy-MM-dd HH:mm:ss"));
        map.put("page_no", page_no);
        map.put("page_size", DEFAULT_PAGE_SIZE);


        RetrofitClient.createApi(ComcApi.class).getTqg(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TqgBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TqgBean> data) {
                        setEnd(data);
                        // isRefresh comes from the base class and decides whether this page
                        // replaces the contents or is appended to them.
                        if (isRefresh) {
                            if (EmptyUtils.isEmpty(data)) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rl_adapter.setVisibility(View.GONE);
                            } else {
                                rl_adapter.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }
                            //top gridview
                            if (snapuptimeBean.getCurr_timestamp() >= only_start_time && data.size() > 3) {
                                rlTopGridView.setVisibility(View.VISIBLE);
                                topGridAdapter = new TopGridAdapter(mActivity, data.subList(0, 3));
                                topGridView.setAdapter(topGridAdapter);
                                // The grid takes the first three items and the list gets an
                                // ArrayList copy of the rest, so 10 items give 3 in the grid and 7
                                // in the list.
                                flashSaleAdapter.setNewData(new ArrayList<>(data.subList(3, data.size())));
                            } else {
                                rlTopGridView.setVisibility(View.GONE);
                                flashSaleAdapter.setNewData(data);
                            }
                        } else {
                            // Later pages are appended to the list, and the top grid stays as the
                            // refresh left it.
                            flashSaleAdapter.addData(data);
                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Only a failed load-more rolls page_no back; finishLoad runs in both
                        // cases.
                        if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }

    /**
     * Loads the slots and the server time, picks the first slot to select, and attaches the
     * listener that controls arrow visibility.
     */
    private void initSnapuptimeData() {
        RetrofitClient.createApi(ComcApi.class).getTbkSnapuptime()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SnapuptimeBean>(rxManager) {
                    @Override
                    protected void onSuccess(SnapuptimeBean data) {
                        // The bean is stored before the empty check, so an empty slot list still
                        // sets snapuptimeBean, but no slot is selected and this callback starts no
                        // goods request.
                        snapuptimeBean = data;
                        List<SnapuptimeBean.SnapupBean> time_interval = data.getTime_interval();
                        if (time_interval.size() == 0) return;
                        List<SnapuptimeBean.SnapupBean> list = new ArrayList<>();
                        // The last entry is left out of the bar and serves only as the end bound
                        // for the slot before it in clickandsmooth; five entries give four
                        // selectable slots.
                        list.addAll(time_interval.subList(0, time_interval.size() - 1));
                        snapuptimeAdapter.setNewData(list);
                        snapuptimeAdapter.setCurr_timestamp(data.getCurr_timestamp());
                        // The slot adapter and the goods adapter both use the server timestamp
                        // rather than the device clock.
                        snapuptimeAdapter.setConductPosition(getConductPosition(data));

                        //更新ui商品时间
                        flashSaleAdapter.setCurr_timestamp(snapuptimeBean.getCurr_timestamp());

                        //获取当前进行的一档点击
                        int position;
                        // With no time from the intent, the running slot is chosen; otherwise the
                        // slot whose start equals backSlectTime exactly is chosen.
                        if (backSlectTime == 0)
                            position = getConductPosition(snapuptimeBean);
                        else
                            position = getbackSelectPosition(snapuptimeBean);

                        // When no slot matches, nothing is selected, no goods are requested from
                        // here, and the scroll listener is never attached.
                        if (position == -1) return;
                        clickandsmooth(position);

                        //滚动监听
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvTime.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);

                                        int firstVisiblePosition = centerLayoutManager.findFirstVisibleItemPosition();
                                        int lastVisiblePosition = centerLayoutManager.findLastVisibleItemPosition();

                                        // Shows the left arrow when the running slot is the first
                                        // visible item or further left, and the right arrow when
                                        // it is the last visible item or further right. With
                                        // running slot 5, visible items 6 to 9 show the left
                                        // arrow, 1 to 4 show the right one, and 3 to 7 show
                                        // neither. If no slot is running (-1), the first branch
                                        // always holds.
                                        if (firstVisiblePosition >= getConductPosition(snapuptimeBean)) {
                                            llLeft.setVisibility(View.VISIBLE);
                                            llRight.setVisibility(View.GONE);
                                        } else if (lastVisiblePosition <= getConductPosition(snapuptimeBean)) {
                                            llLeft.setVisibility(View.GONE);
                                            llRight.setVisibility(View.VISIBLE);
                                        } else {
                                            llLeft.setVisibility(View.GONE);
                                            llRight.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }, 1000);


                    }
                });
    }


    /**
     * 获取当前进行中的场次位置
     * 现在时间位于 下一组开始时间前，上一组开始时间后。
     */
    private int getConductPosition(SnapuptimeBean data) {
        // Returns the index just before the first slot that starts after the server timestamp.
        // With starts 100, 200 and 300, a timestamp of 250 or 200 gives 1, so a slot that starts
        // exactly now counts as running; 50 or 350 gives -1. It never returns the last index,
        // since that would need a later slot.
        List<SnapuptimeBean.SnapupBean> time_interval = data.getTime_interval();
        for (int i = 0; i < time_interval.size(); i++) {
            if (data.getCurr_timestamp() < time_interval.get(i).getTime()) {
                if (i == 0) return -1;
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * 获取传入时间对应的场次位置
     */
    private int getbackSelectPosition(SnapuptimeBean data) {
        // Returns the first index whose start time equals backSlectTime, or -1 if none does.
        for (int i = 0; i < data.getTime_interval().size(); i++) {
            if (data.getTime_interval().get(i).getTime() == backSlectTime) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adapter for the top grid: each item_top_grid cell shows the item's picture and its final
     * price as formatted by ConvertUtils.subToTwo.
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
        return R.layout.activity_flash_sale;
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
