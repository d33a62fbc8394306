/*
 * Builds a shopping home page as a two-column staggered list of goods under one large header of
 * banners, label tabs, a flash-sale pager, activity and coupon sections and special zones.
 * Building the header in getHeaderView also calls refreshData, which sends the banner,
 * home-section, flash-sale and recommended-card requests. The goods request waits for the
 * recommended cards, because getDataList sizes the first page from them and splices them into it.
 * Each response fills its own part of the header through an init method, and page_no, isFirst and
 * activeData carry state between these callbacks. Load-more raises page_no and reuses getDataList,
 * while a scroll listener shows or hides a back-to-top button.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.MyApplication;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.NewHandDetailActivity;
import com.melsaren.core.comc.home.TBaoGuestAdapter;
import com.melsaren.core.comc.home.TaoBaoSearchActivity;
import com.melsaren.core.comc.home.taobao.TaobaoHotTypeAdapter;
import com.melsaren.core.comc.product.FlashSale2Activity;
import com.melsaren.core.comc.product.SpecialField2Activity;
import com.melsaren.core.comc.product.sku_library.utils.ScreenUtils;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.NewHandBean;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.MD5Utils;
import com.melsaren.core.common.utils.MoveUtil;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.video.PlayVideoActivity;
import com.melsaren.core.common.view.CountTimerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoFragment extends BaseListFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.top_Img)
    ImageView top_Img;
    @BindView(R.id.view_block)
    View viewBlock;

    Banner top_banner, activi_banner;
    View labe_indicator;
    LinearLayout ll_active_indicator, ll_top_indicator, ll_more;
    ViewPager vp_time_good;
    RecyclerView rv_labels, rv_zhuanqu, gd_active;
    FrameLayout fl_active_bg;
    AutoPollRecyclerView rv_coupon;
    ImageView img_step, img_coupon_bg,img_go;
    private TBaoGuestAdapter tBaoGuestAdapter;
    /**
     * Page number of the goods list: reset to 1 on refresh, raised by loadMoreData, and lowered
     * again when a load-more request fails, so the next attempt asks for the same page.
     */
    private int page_no = 1;
    /**
     * True until the first refreshed goods list is shown; while true, the goods request is delayed
     * by 1500 ms and the home ad is requested once the list is set.
     */
    private boolean isFirst = true;
    /**
     * Running sum of negated vertical scroll deltas, so scrolling down makes it negative; only its
     * absolute value is compared with the header height.
     */
    private int totalDy = 0;
    /**
     * canShow and canHide make each show or hide animation run once per crossing of the header
     * height, not on every scroll event.
     */
    boolean canShow = true;
    boolean canHide = false;
    /**
     * Recommended activity cards, set before each refreshed goods request; getDataList reads their
     * count and items, so they must be loaded before it first runs.
     */
    List<TaoBaoHomeBean.Coupon> activeData;
    ActiveAdapter adapter;
    private List<CountDownTimer> mListCountTimer = new ArrayList<>();
    private List<CountTimerView> mListCountTimerView = new ArrayList<>();
    /**
     * The inflated header; its height is the scroll threshold for the back-to-top button.
     */
    private View view;
    /**
     * Horizontal offset of the label indicator, accumulated from label scrolls and reset to 0 by
     * initColumn.
     */
    float totalDx = 0;
    AnimationDrawable animQianggou;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_taobao;
    }

    /**
     * Builds the header before the scroll listener is added; that call assigns view, which the
     * listener reads, and it also starts the data requests.
     */
    @Override
    public void initAdapter() {
        if (AppbarUtils.setUseSatusbar()) {
            viewBlock.setVisibility(View.GONE);
        }
        tBaoGuestAdapter = new TBaoGuestAdapter();
        tBaoGuestAdapter.setHasTop(true);
        tBaoGuestAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(tBaoGuestAdapter);
        llSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, TaoBaoSearchActivity.class));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                // dy is positive when the list scrolls down, so totalDy goes negative. With a
                // header 900 px tall, scrolling 950 px down gives totalDy −950 and shows the
                // button once; coming back within 900 px hides it once.
                totalDy -= dy;
                int height = view.getHeight();
                // show the back-to-top button once scrolled past the header
                if (Math.abs(totalDy) > height) {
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
        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to the top and resets the scroll sum and both flags at once, so the
                // next downward scroll is measured from zero.
                MoveUtil.smoothMoveToPosition(recyclerView, 0);
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });
    }

    /**
     * Inflates the header without a parent and stores its views in fields, which every init method
     * later writes to, so this must run before any response arrives. It then starts the flash-sale
     * animation, wires the guide button, sets up the horizontal coupon and label lists and starts
     * loading.
     */
    private View getHeaderView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.header_taobao_homepage, null);
        top_banner = view.findViewById(R.id.top_banner);
        activi_banner = view.findViewById(R.id.activi_banner);
        labe_indicator = view.findViewById(R.id.labe_indicator);
        ll_active_indicator = view.findViewById(R.id.ll_active_indicator);
        vp_time_good = view.findViewById(R.id.vp_time_good);
        ll_top_indicator = view.findViewById(R.id.ll_top_indicator);
        rv_labels = view.findViewById(R.id.rv_labels);
        img_coupon_bg = view.findViewById(R.id.img_coupon_bg);
        rv_coupon = view.findViewById(R.id.rv_coupon);
        rv_zhuanqu = view.findViewById(R.id.rv_zhuanqu);
        gd_active = view.findViewById(R.id.gd_active);
        fl_active_bg = view.findViewById(R.id.fl_active_bg);
        img_step = view.findViewById(R.id.img_step);
        img_go = view.findViewById(R.id.img_go);
        ll_more = view.findViewById(R.id.ll_more);
        ImageView img_qianggou = view.findViewById(R.id.img_qianggou);
        TaobaoHotTypeAdapter.setAnimaton(img_go);
        // The cast requires the background of img_qianggou to be an AnimationDrawable, otherwise
        // it throws ClassCastException; onDestroy stops it.
        animQianggou = (AnimationDrawable) img_qianggou.getBackground();
        if (!animQianggou.isRunning()) {
            animQianggou.start();
        }
        img_step.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap fetches the guide: type 1 opens a detail page with the content, and any
                // other type plays the content as a video.
                RetrofitClient.createApi(ComcApi.class).getTaobaokeGuide()
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<NewHandBean>(rxManager) {
                            @Override
                            protected void onSuccess(NewHandBean data) {
                                if (data.getType() == 1) {
                                    NewHandDetailActivity.toNewHandDetailActivity(mActivity, data.getContent());
                                } else {
                                    PlayVideoActivity.toPlayVideoActivity(mActivity, data.getContent());
                                }
                            }
                        });

            }
        });
        rv_coupon.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles the coupon row so that an item lines up after a fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rv_coupon);
        rv_labels.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Loading starts here, before initAdapter has set the adapter on the list.
        refreshData();
        return view;
    }

    /**
     * Resets paging and sends every section request in parallel; only the goods list depends on
     * another response, the recommended cards.
     */
    @Override
    public void refreshData() {
        page_no = 1;
        // Banner errors go to an empty handler, so a failed request leaves the current top banner
        // unchanged.
        BannerUtils.getBanner("app:tbk:hot:top")
                .subscribe(new Consumer<List<AdBean>>() {
                    @Override
                    public void accept(List<AdBean> adBeans) throws Exception {
                        BannerUtils.initBanderCustomer(top_banner, adBeans, ll_top_indicator);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getTaobaokeHome();
        RetrofitClient.createApi(ComcApi.class)
                .getRecommendActivi()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaoBaoHomeBean.Coupon>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaoBaoHomeBean.Coupon> data) {
                        activeData = data;
                        // On the first load the goods request runs 1500 ms after the cards arrive;
                        // later refreshes request at once.
                        if (isFirst) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getDataList();
                                }
                            }, 1500);
                        } else {
                            getDataList();
                        }
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // When isRefresh is false, getDataList uses DEFAULT_PAGE_SIZE and inserts no cards, and
        // the page is appended.
        page_no++;
        getDataList();
    }

    int activeInsertPosition;

    /**
     * Builds the goods request. On success a refresh replaces the list with the cards spliced in,
     * and a load-more appends the page as it came.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        if (isRefresh) {
            // A refresh asks for seven goods per card and never less than the default page size: 4
            // cards give 28, unless DEFAULT_PAGE_SIZE is larger.
            int value = activeData.size() * 7;
            if (value < DEFAULT_PAGE_SIZE) {
                value = DEFAULT_PAGE_SIZE;
            }
            map.put("page_size", value);
        } else {
            map.put("page_size", DEFAULT_PAGE_SIZE);
        }
        map.put("page", page_no);
        map.put("material_id", "6708");
        map.put("client", "android");
        // Device id: the OAID when present; otherwise an MD5 of the value from
        // DeviceUtils.JudgeSIM. device_value is left out when that hash is empty, but
        // device_encrypt is still set to MD5.
        if (EmptyUtils.isNotEmpty(MyApplication.oaid)) {
            map.put("device_type", "OAID");
            map.put("device_value", MyApplication.oaid);
        } else {
            map.put("device_type", "IMEI");
            String md5 = MD5Utils.getMD5(DeviceUtils.JudgeSIM(mActivity));
            if (EmptyUtils.isNotEmpty(md5)) {
                map.put("device_value", md5);
            }
            map.put("device_encrypt", "MD5");
        }
        RetrofitClient.createApi(ComcApi.class)
                .getMaterialGood(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // A successful page clears any earlier no-more-data state before the
                        // loading indicators are closed.
                        refreshLayout.setNoMoreData(false);
                        finishLoad();
                        fl_loading.setVisibility(View.GONE);
                        // Card i goes to index i*6 of the list as it grows, so 3 cards land at 0,
                        // 6 and 12, with five goods after each, when at least 5 goods come back
                        // for every card before the last; otherwise the card goes to the end.
                        if (isRefresh) {
                            // insert one activity item every 6 goods
                            for (int i = activeInsertPosition; i < activeData.size(); i++) {
                                TaobaoItemGood temp = new TaobaoItemGood();
                                temp.setActive(activeData.get(i));
                                // Math.min keeps the index within the current size, because
                                // List.add throws for an index past the end.
                                int index = Math.min(i * 6, data.size());
                                data.add(index, temp);
                            }
                        }
                        if (!isRefresh) {
                            tBaoGuestAdapter.addData(data);
                        } else {
                            tBaoGuestAdapter.setNewData(data);
                            // getHomeAd runs only after the first refreshed list; the cast
                            // requires the host activity to be MainActivity.
                            if (isFirst) {
                                ((MainActivity) mActivity).getHomeAd();
                            }
                            isFirst = false;
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Code 422 marks the end of the list. For any other failure during
                        // load-more the page number steps back. Loading is finished in every case.
                        if (code == 422) {
                            setEnd(null);
                        } else if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredSplit(true);
    }

    /**
     * Goods display in two vertical staggered columns, spaced by the StaggeredSplit decoration
     * above.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new FastStaggeredGridLayoutManager(mActivity, 2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Fills labels, activities, coupons and specials from one home response, in that order; the
     * flash-sale request goes out alongside it, not after it.
     */
    private void getTaobaokeHome() {
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaokeHome()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaoBaoHomeBean>(rxManager) {
                    @Override
                    protected void onSuccess(TaoBaoHomeBean data) {
                        initColumn(data);
                        initActive(data);
                        initCoupon(data);
                        initSpecial(data);
                    }
                });
        getTimeBean();
    }

    /**
     * Requests flash-sale goods for a window from now to six hours ahead, using the current
     * page_no (1 after a refresh), and shows at most the first three: 5 goods give 3, and 2 goods
     * give 2.
     */
    private void getTimeBean() {
        Map<String, Object> map = new HashMap<>();
        // The six hours from now.
        long now = System.currentTimeMillis();
        map.put("start_time", TimeUtils.millis2String(now, "yyyy-MM-dd HH:mm:ss"));
        map.put("end_time", TimeUtils.millis2String(now + 6 * 60 * 60 * 1000L, "yyyy-MM-dd HH:mm:ss"));
        map.put("page_no", page_no);
        map.put("page_size", DEFAULT_PAGE_SIZE);
        RetrofitClient.createApi(ComcApi.class)
                .getTqgList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        List<TaobaoItemGood> temp = new ArrayList<>();
                        if (data.size() > 3) {
                            temp.addAll(data.subList(0, 3));
                            initTimeGood(temp);
                        } else {
                            initTimeGood(data);
                        }
                    }
                });
    }

    /**
     * Puts a single TimeGoodFragment page, built from the goods and the current time, into the
     * pager, replacing any earlier adapter; the more link opens the full flash-sale screen.
     */
    private void initTimeGood(List<TaobaoItemGood> data) {
        List<Fragment> fragments = new ArrayList<>();
        TimeGoodFragment instance = TimeGoodFragment.getInstance(data, System.currentTimeMillis());
        fragments.add(instance);
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vp_time_good.setAdapter(pagerAdapter);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startNewActivity(FlashSale2Activity.class);
            }
        });
    }

    /**
     * Sets the indicator back to 0 first, so each refresh starts it at the left edge. Five labels
     * or fewer give a range of zero or less and no scroll listener, so the indicator then stays
     * put.
     */
    private void initColumn(TaoBaoHomeBean data) {
        totalDx = 0;
        labe_indicator.setTranslationX(totalDx);
        List<TaoBaoHomeBean.Column> columns = data.getColumns();
        if (EmptyUtils.isEmpty(columns)) {
            return;
        }
        MainTabAdapter columAdapter = new MainTabAdapter();
        rv_labels.setAdapter(columAdapter);
        columAdapter.setNewData(columns);
        // Example on a 1080 px screen at density 3: space = (1080 − 840) / 4 = 60. With 8 labels,
        // labelScrollRange = (150 + 60) × 3 = 630. Scrolling the full 630 px moves the indicator by
        // scrollWithd = 24 px, i.e. 8 dp.
        int space = (ScreenUtils.getScreenWidth(mActivity) - DensityUtil.dp2px(280)) / 4;
        int labelScrollRange = (DensityUtil.dp2px(50) + space) * (columns.size() - 5);
        int scrollWithd = DensityUtil.dp2px(8);
        // Earlier listeners are removed so that a refresh does not stack a second one that would
        // move the indicator twice.
        rv_labels.clearOnScrollListeners();
        if (labelScrollRange <= 0) {
            return;
        }
        rv_labels.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // move the indicator proportionally to the label list scroll
                float indicatorDx = dx / Float.valueOf(labelScrollRange) * scrollWithd;
                // totalDx accumulates, so the indicator position depends on every delta since the
                // last reset.
                totalDx += indicatorDx;
                Log.d("totalDx", totalDx + "dx" + indicatorDx);
                labe_indicator.setTranslationX(totalDx);
            }
        });
    }

    /**
     * Shows each activity's background image in the banner. When the banner reports a page index,
     * the grid and background switch to that activity; the first activity is shown at the start.
     */
    private void initActive(TaoBaoHomeBean data) {
        List<TaoBaoHomeBean.Active> activities = data.getActivities();
        if (EmptyUtils.isEmpty(activities)) {
            return;
        }
        List<String> imgUrls = new ArrayList<>();
        for (TaoBaoHomeBean.Active activity : activities) {
            imgUrls.add(activity.getBg_img());
        }
        BannerUtils.initBanderCustomer2(activi_banner, imgUrls, ll_active_indicator, new BaseCallback<Integer>() {
            @Override
            public void response(Integer object) {
                resetActive(activities.get(object));
            }
        });
        activi_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is reduced modulo the image count, so with 3 images position 4 maps
                // to activity 1.
                int temp = position % imgUrls.size();
                SpecialField2Activity.toSpecialField2Activity(mActivity, activities.get(temp));
            }
        });
        gd_active.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The adapter must exist before resetActive runs, because resetActive feeds it.
        adapter = new ActiveAdapter(activities.get(0));
        gd_active.setAdapter(adapter);
        resetActive(activities.get(0));
    }

    /**
     * Colors the panel with a rounded background and loads the activity's children into the grid.
     */
    private void resetActive(TaoBaoHomeBean.Active active) {
        GradientDrawable drawable = new GradientDrawable();
        int i = DensityUtil.dp2px(10);
        // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // bottom corners are rounded, by 10 dp.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, i, i, i, i});
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        drawable.setColor(Color.parseColor(active.getBg_color()));
        fl_active_bg.setBackground(drawable);
        adapter.setNewData(active.getChildren());
    }

    /**
     * A null coupon section returns early and leaves the coupon row as it was.
     */
    private void initCoupon(TaoBaoHomeBean data) {
        TaoBaoHomeBean.Coupon coupons = data.getCoupons();
        if (coupons == null) {
            return;
        }
        GlideUtils.loadImage(img_coupon_bg, coupons.getBg_img(), mActivity);
        AutoPollAdapter couponAdapter = new AutoPollAdapter(mActivity, coupons.getChildren());
        rv_coupon.setAdapter(couponAdapter);
        // Auto-scroll starts only with more than three coupons; with three or fewer the row stays
        // still.
        if (coupons.getChildren().size() > 3) {
            rv_coupon.start();
        }
    }

    /**
     * Builds a new vertical list adapter for the special zones on every refresh.
     */
    private void initSpecial(TaoBaoHomeBean data) {
        List<TaoBaoHomeBean.Special> specials = data.getSpecials();
        rv_zhuanqu.setLayoutManager(new LinearLayoutManager(mActivity));
        ZhuanQuAdapter zhuanQuAdapter = new ZhuanQuAdapter();
        rv_zhuanqu.setAdapter(zhuanQuAdapter);
        zhuanQuAdapter.setNewData(specials);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animQianggou != null) {
            animQianggou.stop();
        }
    }
}
