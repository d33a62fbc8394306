/*
 * Shows one category's goods as a paged list inside a nested scroll view. Above the list sit a
 * grid of up to nine subcategories plus a "more" cell, and a sort bar. newInstance packs the
 * category id, the category-to-subcategory map and a home-page flag into arguments. initAdapter
 * reads those arguments back, builds the grid and wires the scroll, tab and back-to-top listeners.
 * Every sort tab sets sort, recolours both copies of the sort bar through setUI, reloads and
 * scrolls to the top. getDataList requests the page in page_no with the current sort, for the id
 * of the first subcategory. Home-page instances start loading in initData; the others wait for
 * firstLoad.
 */
package com.melsaren.core.comc;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.home.taobao.secondtype.SecondTypeActivity;
import com.melsaren.core.comc.home.taobao.secondtype.SecondTypeGoodActivity;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.bean.SecondTypeBeanMap;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类（嵌套滑动）子界面
 */
public class OptimizationOtherFragment extends BaseListFragment {

    @BindView(R.id.top_Img)
    ImageView top_Img;
    @BindView(R.id.img_top_price)
    ImageView imgTopPrice;
    @BindView(R.id.ll_top_price)
    LinearLayout llTopPrice;
    @BindView(R.id.tv_top_rate)
    TextView tvTopRate;
    @BindView(R.id.tv_top_sales)
    TextView tvTopSales;
    @BindView(R.id.tv_top_total)
    TextView tvTopTotal;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;

    /**
     * Keyed by category id. The list stored under category_id must hold at least one entry,
     * because setSecondAdapter and getDataList both read its element 0.
     */
    private Map<String, List<SecondTypeBean>> mapData;
    private OptimizationOtherAdapter optimizationOtherAdapter;
    /**
     * Backs the subcategory grid. The item-click listener reads the tapped entry back from it by
     * position.
     */
    SecondTipAdapter secondTipAdapter;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.second_gridView)
    NoScrollGridView secondGridView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.ll_top_hide)
    LinearLayout llTopHide;


    private String category_id;
    /**
     * Price sort direction for the next price click: false gives price_des, true gives price_asc.
     * setUI(3) flips it after each use.
     */
    boolean priceImg = false;
    /**
     * One-based page index sent as "page". refreshData resets it to 1, loadMoreData increments it,
     * and a failed load-more steps it back.
     */
    private int page_no = 1;
    /**
     * Sort key sent as "sort" on every request. It starts on the total tab's key, matching the
     * default selected tab.
     */
    private String sort = "tk_total_sales_des";
    /**
     * canShow and canHide make each top_Img show or hide animation run once per crossing of the
     * half-screen scroll threshold, not on every scroll event.
     */
    boolean canShow = true;
    boolean canHide = false;
    /**
     * Decides where the first load happens: in initData when true, otherwise in the lazy
     * firstLoad.
     */
    boolean isShouYe = false;
    @BindView(R.id.verticalScrollView)
    NestedScrollView verticalScrollView;

    /**
     * The map travels inside a SecondTypeBeanMap so the Bundle can hold it as a Serializable under
     * "map". initAdapter reads it back from that key.
     */
    public static OptimizationOtherFragment newInstance(String category_id, Map<String, List<SecondTypeBean>> mapData, boolean isShouYe) {
        SecondTypeBeanMap secondTypeBeanMap = new SecondTypeBeanMap();
        secondTypeBeanMap.setSecondTypeBeanMap(mapData);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        bundle.putSerializable("map", secondTypeBeanMap);
        bundle.putBoolean("isShouYe", isShouYe);
        OptimizationOtherFragment optimizationOtherFragment = new OptimizationOtherFragment();
        optimizationOtherFragment.setArguments(bundle);
        return optimizationOtherFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_op_other;
    }

    /**
     * Refresh always restarts at page 1, so the request replaces the list rather than extending
     * it.
     */
    @Override
    public void refreshData() {
        page_no = 1;
        getDataList();
    }

    /**
     * Increments the page before fetching. If the load fails, onFailure in getDataList undoes the
     * increment.
     */
    @Override
    public void loadMoreData() {
        page_no++;
        getDataList();
    }

    /**
     * Arguments must be read before setSecondAdapter runs, since it reads mapData and category_id.
     * Without a "category_id" key both fields stay null.
     */
    @Override
    public void initAdapter() {
        if (getArguments().containsKey("category_id")) {
            category_id = getArguments().getString("category_id");
            SecondTypeBeanMap secondTypeBeanMap = (SecondTypeBeanMap) getArguments().get("map");
            isShouYe = getArguments().getBoolean("isShouYe", false);
            mapData = secondTypeBeanMap.getSecondTypeBeanMap();
        }
        titlebar.setVisibility(View.GONE);
        optimizationOtherAdapter = new OptimizationOtherAdapter();
        recyclerView.setAdapter(optimizationOtherAdapter);
        setSecondAdapter();

        // i1 is the new vertical scroll offset. Two independent thresholds are checked against it
        // on each scroll event.
        verticalScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                Float aFloat = Float.valueOf("" + i1);//滑动距离
                // Example: if cardview is 300 px high and dp2px(22) gives 66 px, the pinned copy
                // of the sort bar (llHide) appears once the offset passes 366 px and hides again
                // below it.
                if (aFloat > (cardview.getHeight() + DensityUtil.dp2px(22))) {//顶部布局的高+Rcv上一条数据的距离
                    llHide.setVisibility(View.VISIBLE);
                } else {
                    llHide.setVisibility(View.GONE);
                }
                // Example: on a 1920 px high screen the threshold is 960 px. Crossing it downwards
                // shows the back-to-top image once; scrolling back above it hides the image once.
                if (Math.abs(i1) > ScreenUtils.getScreenHeight(mActivity) / 2) {
                    canHide = true;
                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(top_Img);
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(top_Img);
                        canHide = false;
                    }
                }

            }
        });

        // Every sort tab follows the same order: set sort, recolour, reload, then jump to the top
        // so the new first page is in view.
        tvTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "tk_total_sales_des";
                setUI(0);
                autoRefresh();
                top_Img.performClick();
            }
        });
        tvSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "total_sales_des";
                setUI(1);
                autoRefresh();
                top_Img.performClick();

            }
        });
        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "tk_rate_des";
                setUI(2);
                autoRefresh();
                top_Img.performClick();
            }
        });
        // The price tab only calls setUI(3). That branch picks the direction, reloads and scrolls
        // to the top by itself.
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUI(3);
            }
        });

        // These four listeners on the pinned copy forward their clicks to the matching lower tab,
        // so both bars share one code path and one state.
        tvTopTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTotal.performClick();
            }
        });
        tvTopSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSales.performClick();
            }
        });
        tvTopRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRate.performClick();
            }
        });
        llTopPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_price.performClick();
            }
        });

        // A zero-velocity fling runs ahead of the smooth scroll back to 0, and the RecyclerView is
        // also reset to position 0. The flags are reset so the next downward crossing of the
        // threshold shows the image again.
        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verticalScrollView.fling(0);
                verticalScrollView.smoothScrollTo(0, 0);
                recyclerView.scrollToPosition(0);
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });
    }

    /**
     * Home-page instances load as soon as their data is initialised, without waiting for the lazy
     * first load.
     */
    @Override
    public void initData() {
        super.initData();
        if (isShouYe)
            autoRefresh();
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    /**
     * The lazy first load is skipped for home-page instances, because initData has already started
     * their load.
     */
    @Override
    protected void firstLoad() {
        super.firstLoad();
        if (isShouYe) {
            return;
        }
        autoRefresh();
    }

    /**
     * Copies the subcategory list so that trimming and appending the "more" cell leave the shared
     * list in mapData untouched.
     */
    private void setSecondAdapter() {
        List<SecondTypeBean> secondTypeBeans = new ArrayList<>();
        secondTypeBeans.addAll(mapData.get(category_id));
        // Example: 12 subcategories give the first 9 plus "more", which is 10 cells. 4
        // subcategories give 5 cells.
        if (secondTypeBeans.size() > 9) {
            secondTypeBeans = secondTypeBeans.subList(0, 9);
        }
        // A sentinel cell with id "-1" marks "more". It takes its parent id from the first
        // subcategory, so the full subcategory screen opens on the right parent.
        SecondTypeBean secondTypeBean = new SecondTypeBean();
        secondTypeBean.setCat_name("更多");
        secondTypeBean.setCategory_id("-1");
        secondTypeBean.setParent_cid(secondTypeBeans.get(0).getParent_cid());
        secondTypeBeans.add(secondTypeBean);

        secondTipAdapter = new SecondTipAdapter(mActivity, R.layout.item_second_adapter, secondTypeBeans);
        secondGridView.setAdapter(secondTipAdapter);
        // The "-1" sentinel opens the full subcategory screen with the whole map. Any other cell
        // opens the goods screen of that subcategory.
        secondGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SecondTypeBean secondTypeBean = secondTipAdapter.getItem(position);
                if (secondTypeBean.getCategory_id().equals("-1")) {
                    SecondTypeActivity.toSecondTypeActivity(mActivity, false, secondTypeBean.getParent_cid(), mapData);
                } else {
                    SecondTypeGoodActivity.toSecondTypeGoodActivity(mActivity, secondTypeBean);

                }
            }
        });


    }

    /**
     * Builds the query from the shared page_no and sort. The same method serves both refresh and
     * load-more; the base class's isRefresh decides which one a response belongs to.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pagesize", DEFAULT_PAGE_SIZE);
        map.put("page", page_no);
        // The goods are requested for the first subcategory's id, not for category_id itself.
        String category_id_two = mapData.get(category_id).get(0).getCategory_id();
        map.put("cate_id", category_id_two);
        map.put("sort", sort);
        RetrofitClient.createApi(ComcApi.class).getCategoryGoodList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // setEnd receives each page before it reaches the adapter. A refresh
                        // replaces the list; a load-more appends to it.
                        setEnd(data);
                        if (isRefresh) {
                            optimizationOtherAdapter.setNewData(data);
                        } else {
                            optimizationOtherAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // On failure, the loading state is ended and a failed load-more steps
                        // the page back. The list keeps what it already showed.
                        if (!isRefresh) {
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

    /**
     * tab is the tab index: 0 total, 1 sales, 2 rate, 3 price. Any other value changes nothing.
     * Picking 0 to 2 clears priceImg, so the next price click starts at price_des.
     */
    private void setUI(int tab) {
        if (tab == 0) {
            tvTotal.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;

            tvTopTotal.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvTopSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgTopPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;
        } else if (tab == 1) {
            tvTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvSales.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;

            tvTopTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopSales.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvTopRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgTopPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;
        } else if (tab == 2) {
            tvTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvRate.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;

            tvTopTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopRate.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            tvTopPrice.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            imgTopPrice.setImageResource(R.drawable.youxuan_select_price_default);
            priceImg = false;
        } else if (tab == 3) {
            tvTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));

            tvTopTotal.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopSales.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopRate.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            tvTopPrice.setTextColor(mActivity.getResources().getColor(R.color.color_7353E6));
            // Trace from a fresh state: the first price click sorts price_des with the down arrow,
            // the second price_asc with the up arrow, and the third price_des again.
            if (!priceImg) {
                sort = "price_des";
                imgPrice.setImageResource(R.drawable.youxuan_select_price_down);
                imgTopPrice.setImageResource(R.drawable.youxuan_select_price_down);
            } else {
                sort = "price_asc";
                imgPrice.setImageResource(R.drawable.youxuan_select_price_up);
                imgTopPrice.setImageResource(R.drawable.youxuan_select_price_up);
            }
            priceImg = !priceImg;
            // The price branch reloads and scrolls to the top itself, because ll_price's listener
            // only calls setUI(3).
            autoRefresh();
            top_Img.performClick();
        }
    }

    /**
     * Grid adapter for the subcategory cells. It shows the name text for every cell; the icon
     * comes from a local drawable or from Glide.
     */
    public class SecondTipAdapter extends CommonAdapter<SecondTypeBean> {

        public SecondTipAdapter(Context context, int layoutId, List<SecondTypeBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SecondTypeBean secondTypeBean, int position) {
            ImageView imageView = holder.getView(R.id.img_head);
            TextView textView = holder.getView(R.id.tv_name);
            // The "-1" sentinel has no icon URL, so it shows a local "more" drawable. All other
            // cells load cat_icon through Glide.
            if (secondTypeBean.getCategory_id().equals("-1")) {
                imageView.setImageResource(R.drawable.youxuan_menu_more);
            } else {
                GlideUtils.loadImage(imageView, secondTypeBean.getCat_icon(), mContext, 0);
            }
            textView.setText(secondTypeBean.getCat_name());
        }
    }


}
