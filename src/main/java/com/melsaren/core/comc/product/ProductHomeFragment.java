/*
 * Shows a product home screen for one currency zone, "comc" or the default "ore": a header with a
 * banner carousel, a zone-specific tile and server-defined sections sits above a two-column item
 * list that loads page by page. newInstance puts the zone and the isShouYe flag in the arguments.
 * initAdapter reads them, builds the list adapter and attaches the header. Then initData, or
 * firstLoad for other instances, fetches the header sections and the banner, and loadMoreData
 * pages in more items by offset. Scroll distance kept in totalDy, with canShow and canHide,
 * decides when the back-to-top button animates in or out. Popular-section adapters are kept so
 * onDestroy can cancel their countdowns, and system-message events toggle the unread dot.
 */
package com.melsaren.core.comc.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MessageCenterActivity;
import com.melsaren.core.comc.product.phonecharge.PhoneChargeHomeActivity;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.bean.HomeHeadBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.view.CountTimerView;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductHomeFragment extends BaseListFragment {
    @BindView(R.id.top_Img)
    ImageView top_Img;
    @BindView(R.id.buy_cat_img)
    ImageView buyCatImg;
    @BindView(R.id.title_tx)
    TextView titleTx;
    @BindView(R.id.title_common)
    TextView title_common;
    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    /**
     * Last system-message data received in onEvent and handed to the message centre on tap; it
     * stays null until the first SystemMessage event arrives.
     */
    SystemMessageBean messageBean;
    @BindView(R.id.view_block)
    View view_block;
    /**
     * Zone currency, "ore" unless the arguments supply another value; it is sent as the currency
     * parameter of every request and copied into each adapter.
     */
    private String types = "ore";
    /**
     * Category list rotated so that its last entry comes first; it is rebuilt for each cate
     * section and handed to the category screen on a tap.
     */
    private List<GoodsHomeBean> newList;
    private BannerViewPager banner;
    /**
     * Each PopularAdapter built for a time or number section is appended here, and none is ever
     * removed, so onDestroy can reach all their timers.
     */
    private List<PopularAdapter> popularAdapters = new ArrayList<>();
    private LinearLayout mLl_parent;
    private LinearLayout ll_indicator;
    private LikeAdapter likeAdapter;
    private RelativeLayout like_rl;
    private TextView like_tx;
    /**
     * Running sum of negated vertical scroll deltas, so scrolling down drives it negative; only
     * its absolute value is compared with half the screen height.
     */
    private int totalDy = 0;
    /**
     * Indicator dots, one per banner ad; initIndicator rebuilds them and onPageSelected recolours
     * them.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // banner is assigned by getHeadView during initAdapter, and this stops its automatic
        // paging when the view goes away.
        banner.stopAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (popularAdapters == null) {
            return;
        }
        // Cancels both kinds of countdown that each popular adapter holds, so no timer keeps
        // ticking after the fragment is destroyed.
        for (PopularAdapter popularAdapter : popularAdapters) {
            for (CountTimerView countTimerView : popularAdapter.getmListCountTimerView()) {
                countTimerView.setCancel();
            }
            for (CountDownTimer countDownTimer : popularAdapter.getmListCountTimer()) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * 刷新系统消息
     */
    public void resumeRefresh() {
        // Makes the same system-message request that firstLoad and onVisible make.
        CommonContrl.getSystemMessage(rxManager);
    }

    /**
     * Arguments are set only for a non-empty types; otherwise the ore zone shows and isShouYe stays
     * false.
     */
    public static ProductHomeFragment newInstance(String types, boolean isShouYe) {
        ProductHomeFragment productHomeFragment = new ProductHomeFragment();
        if (EmptyUtils.isNotEmpty(types)) {
            Bundle bundle = new Bundle();
            bundle.putString("types", types);
            bundle.putBoolean("isShouYe", isShouYe);
            productHomeFragment.setArguments(bundle);
        }

        return productHomeFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_product_home_layout;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns for the main item list; the header built by getHeadView is added to the same
        // adapter.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {

        return null;
    }

    @Override
    public void initAdapter() {
        // Arguments are absent when newInstance received an empty types, so the "ore" default and
        // a false isShouYe remain.
        if (getArguments() != null) {
            types = getArguments().getString("types");
            isShouYe = getArguments().getBoolean("isShouYe", false);
        }

        // Any zone other than "comc", including an unknown one, gets the ore title.
        title_common.setText(types.equals("comc") ? "COMC专区" : "矿石专区");
        titleTx.setText("矿石兑换商品搜索");

        likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        likeAdapter.setHasTop(true);
        likeAdapter.types = types;
        // The header is added before the adapter is attached, so it sits above the items; the
        // items themselves arrive later from the "custom" section in initHeadUi.
        likeAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(likeAdapter);

        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position from the click listener indexes the adapter's current data, which
                // includes the pages appended by loadMoreData.
                ProductDetailActivity.toProductDetailActivity(mActivity, likeAdapter.getData().get(position).getId());
            }
        });


        flMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(mActivity, MessageCenterActivity.class);
                // messageBean may still be null here if no system-message event has arrived yet.
                intent.putExtra("messageBean", messageBean);
                startActivity(intent);
            }
        });

        fl_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and resets the scroll state to match: totalDy starts again from
                // zero, canShow lets the button reappear after half a screen, and canHide false
                // prevents a second hide animation.
                recyclerView.scrollToPosition(0);
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });

        if(AppbarUtils.setUseSatusbar()){
            view_block.setVisibility(View.GONE);
        }
    }

    //添加头布局
    private View getHeadView() {
        // The layout is inflated against the recycler's parent for layout params but is not
        // attached there; the cached views are used later by initHeadUi, initBeanData and
        // initIndicator.
        View view = getLayoutInflater().inflate(R.layout.comc_ore_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = view.findViewById(R.id.top_banner_view);
        mLl_parent = (LinearLayout) view.findViewById(R.id.mLl_parent);
        ll_indicator =  view.findViewById(R.id.ll_indicator);
        like_rl = view.findViewById(R.id.like_rl);
        like_tx = view.findViewById(R.id.like_tx);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        // An isShouYe instance loads here right away, and firstLoad returns early for it, so its
        // data is not fetched twice.
        if (isShouYe) {
            refreshData();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                // Example on a 1920-pixel screen, where the threshold is 960: scrolling down 500
                // gives totalDy -500, so the button stays hidden. Another 500 down gives |-1000| >
                // 960, so the button is shown once and canShow turns false. Scrolling back under
                // 960 hides it once.
                totalDy = totalDy - dy;
                if (Math.abs(totalDy) > ScreenUtils.getScreenHeight(mActivity) / 2) {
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
    }

    @Override
    public void refreshData() {
        // Reloads only the header sections and the banner; the first page of items comes from the
        // "custom" section, and later pages come from loadMoreData.
        initHeadData();
        initBanner();

    }

    @Override
    public void loadMoreData() {
        // The offset equals the number of items already shown; with 10 items loaded, the next
        // request asks for offset 10 with the default page size.
        getDataList(likeAdapter.getData().size());
    }

    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        map.put("currency", types);


        RetrofitClient.createApi(ComcApi.class).getItems(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
            @Override
            protected void onSuccess(List<GoodsHomeBean> data) {
                // The page goes to setEnd before it is appended, the same call initHeadUi makes
                // for the first page from the custom section.
                setEnd(data);
                likeAdapter.addData(data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishLoad();

            }
        });

    }

    private void initHeadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currency", types);
        // The response is a list of typed blocks; initHeadUi turns each type into its own view.
        RetrofitClient.createApi(ComcApi.class).getHomeHead(map).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<HomeHeadBean>>(rxManager) {
            @Override
            protected void onSuccess(List<HomeHeadBean> data) {
                initHeadUi(data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishLoad();
            }
        });
    }


    private void initHeadUi(List<HomeHeadBean> data) {
        // Old section views are cleared so that repeated refreshes don't stack them; the zone tile
        // is always placed first.
        mLl_parent.removeAllViews();
        mLl_parent.addView(getRechargeView());
        for (HomeHeadBean homeHeadBean : data) {

            // The "custom" section supplies the main list's first page. An empty one hides the
            // heading, and the list keeps whatever it already held.
            if (homeHeadBean.getType().equals("custom")) {
                setEnd(homeHeadBean.getItems());
                if (EmptyUtils.isEmpty(homeHeadBean.getItems())) {
                    like_rl.setVisibility(View.GONE);
                } else {
                    like_tx.setText(homeHeadBean.getName());
                    likeAdapter.setNewData(homeHeadBean.getItems());
                }
            }

            // An empty section of any other type adds no view; this also ensures the cate rotation
            // below never reads from an empty list.
            if (EmptyUtils.isEmpty(homeHeadBean.getItems()) && !homeHeadBean.getType().equals("custom")) {

                continue;
            }
            View view = null;
            if (homeHeadBean.getType().equals("cate")) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.classification_layout, null);
                RecyclerView rcy = view.findViewById(R.id.classification_rcy);
                ClassificationAdapter classificationAdapter = new ClassificationAdapter(R.layout.adapter_classification_layout);
                // Categories are shown in a five-column grid.
                rcy.setLayoutManager(new GridLayoutManager(mActivity, 5));
                rcy.setAdapter(classificationAdapter);
                classificationAdapter.notifyDataSetChanged();
                classificationAdapter.setNewData(homeHeadBean.getItems());
                List<GoodsHomeBean> lists=homeHeadBean.getItems();
                // Rotation example: items [A,B,C,D] give newList [D,A,B,C], and D is put back at
                // the end of lists so the items read [A,B,C,D] again.
                GoodsHomeBean lastCategory = lists.get(lists.size() - 1);
                lists.remove(lists.size() - 1);
                newList = new ArrayList<>();
                newList.add(lastCategory);
                newList.addAll(lists);
                lists.add(lastCategory);
                classificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                        //跳转品类列表界面
                        CategorySelectionActivity.toCategorySelectionActivity(mActivity, newList, types,
                                classificationAdapter.getData().get(position).getId());
                    }
                });

            } else if (homeHeadBean.getType().equals("time") || homeHeadBean.getType().equals("number")) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.landscape_rcy_layout, null);
                TextView pro_more_tx = (TextView) view.findViewById(R.id.pro_more_tx);
                RelativeLayout goods_rl = (RelativeLayout) view.findViewById(R.id.goods_rl);
                // Five or fewer items hide the "more" link; six or more show it and enable the
                // heading row, which opens the full section.
                if (homeHeadBean.getItems().size() <= 5) {
                    pro_more_tx.setVisibility(View.GONE);
                } else if (homeHeadBean.getItems().size() >= 5) {
                    pro_more_tx.setVisibility(View.VISIBLE);
                    goods_rl.setEnabled(true);
                }
                TextView goods_rcy_tx = (TextView) view.findViewById(R.id.goods_rcy_tx);
                goods_rcy_tx.setText(homeHeadBean.getName());
                RecyclerView goods_rcy = (RecyclerView) view.findViewById(R.id.goods_rcy);
                PopularAdapter popularAdapter = new PopularAdapter(R.layout.adapter_popular_layout);
                popularAdapter.types = types;
                // Registered so that onDestroy can cancel this adapter's countdowns.
                popularAdapters.add(popularAdapter);


                goods_rcy.setLayoutManager(new GridLayoutManager(mActivity, 2));

                goods_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExchangeaActivity.toExchangeaActivity(mActivity, types, homeHeadBean.getName(), homeHeadBean.getId());
                    }
                });

                goods_rcy.setAdapter(popularAdapter);
                popularAdapter.setNewData(homeHeadBean.getItems());
                popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the section's own items, captured in homeHeadBean
                        // for this listener.
                        ProductDetailActivity.toProductDetailActivity(mActivity, (homeHeadBean.getItems().get(position).getId()));
                    }
                });

            } else if (homeHeadBean.getType().equals("image")) {
                // An image section shows its name and picture; tapping the row opens
                // FindGoodsActivity with the zone and the section id.
                view = LayoutInflater.from(mActivity).inflate(R.layout.tx_img_layout, null);
                TextView good_find_tx = (TextView) view.findViewById(R.id.good_find_tx);
                ImageView good_find_img = (ImageView) view.findViewById(R.id.good_find_img);
                RelativeLayout good_find_return_rl = (RelativeLayout) view.findViewById(R.id.good_find_return_rl);
                good_find_tx.setText(homeHeadBean.getName());
                GlideUtils.loadImage(good_find_img, homeHeadBean.getImage(), mActivity);
                good_find_return_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FindGoodsActivity.toFindGoodsActivity(mActivity, types, homeHeadBean.getId());
                    }
                });
            }


            // Sections of other types, "custom" among them, add no view of their own.
            if (view != null) {
                mLl_parent.addView(view);
            }
        }

    }

    /**
     * Builds the top tile of the section list: for "comc", phone-recharge and VIP-purchase
     * buttons; for "ore", a single ad image loaded asynchronously.
     */
    public View getRechargeView() {

        View view = null;
        if (types.equals("comc")) {
            view = getLayoutInflater().inflate(R.layout.comc_recharge_item, (ViewGroup) recyclerView.getParent(), false);
            ImageView phone_recharge_img = view.findViewById(R.id.phone_recharge_img);
            ImageView vip_recharge_img = view.findViewById(R.id.vip_recharge_img);

            phone_recharge_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, PhoneChargeHomeActivity.class));
                }
            });

            vip_recharge_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipBuyActivity.toVipBuyActivity(mActivity);
                }
            });

        } else if (types.equals("ore")) {
            view = getLayoutInflater().inflate(R.layout.ore_book_item, (ViewGroup) recyclerView.getParent(), false);
            ImageView book_img = view.findViewById(R.id.book_img);
            String tag = "app:ore:banner";
            View finalView = view;
            // Only the first ad of the result is shown; an empty result hides the whole tile.
            BannerUtils.getBanner(tag).subscribe(new BaseObserver<List<AdBean>>(rxManager) {
                @Override
                protected void onSuccess(List<AdBean> data) {
                    if (EmptyUtils.isEmpty(data)) {
                        finalView.setVisibility(View.GONE);
                        return;
                    }
                    AdBean ad = data.get(0);
                    GlideUtils.loadImage(book_img, ad.getImage(), mActivity);
                    book_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerUtils.setClick(ad, mActivity);
                        }
                    });
                }
            });
        }
        return view;
    }

    private void initBanner() {
        // The banner tag follows the zone, so "comc" gets its own top banner and every other zone
        // gets the ore one.
        String tag = "app:ore:top";
        if (types.equals("comc")) {
            tag = "app:comc:top";
        }
        BannerUtils.getBanner(tag).subscribe(new BaseObserver<List<AdBean>>(rxManager) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                initBeanData(data);
            }
        });

    }

    public void initBeanData(List<AdBean> list) {

        // An empty or null result returns early, leaving the banner and its dots as they were.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }

        //设置动画
        banner.setPageTransformer(false, new MzTransformer());
        banner.setPageMargin(DensityUtil.dp2px(10));

        PageBean bean = new PageBean.Builder<AdBean>().setDataObjects(list).builder();

        banner.setPageListener(bean, R.layout.item_explore_ad, new PageHelperListener() {
            @Override
            public void getItemView(View view, Object o) {
                AdBean adBean = (AdBean) o;
                RoundedImageView img_ad = view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(img_ad, adBean.getImage(), mActivity);
                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerUtils.setClick(adBean, getActivity());
                    }
                });
            }
        });
        // A single ad is not auto-scrolled.
        if (list.size() > 1) {
        banner.startAnim();
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages can go past the number of ads, so the modulo maps a page to its dot; with
                // 3 ads, page 7 selects dot 1.
                int temp = position % list.size();
                LogUtils.e(temp + "");
                for (int i = 0; i < imageViews.size(); i++) {
                    if (temp == i) {
                        imageViews.get(temp).setImageResource(R.drawable.img_home_lunbo1);
                    } else {
                        imageViews.get(i).setImageResource(R.drawable.img_home_lunbo2);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initIndicator(list);

    }

    private void initIndicator(final List<AdBean> list) {
        // Old dots are cleared so a refresh doesn't add duplicates; the first dot starts selected
        // to match the first page.
        imageViews.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dp2px(5);
            if (i == 0) {
                imageView.setImageResource(R.drawable.img_home_lunbo1);
            } else {
                imageView.setImageResource(R.drawable.img_home_lunbo2);
            }
            imageViews.add(imageView);
            ll_indicator.addView(imageView, params);
        }
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.SystemMessage) {
            EventBusBean.SystemMessage bean = (EventBusBean.SystemMessage) eventBusBean;
            messageBean = bean.bean;
            // Any positive count shows the unread dot, and zero hides it.
            if (messageBean.getCount() > 0) {
                imgDot.setVisibility(View.VISIBLE);
            } else {
                imgDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // isShouYe instances already loaded in initData.
        if (isShouYe) {
            return;
        }
        initBanner();
        initHeadData();
        CommonContrl.getSystemMessage(rxManager);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Message counts are requested again each time the fragment becomes visible.
        CommonContrl.getSystemMessage(rxManager);
    }

    @Override
    public boolean needLazyload() {
        return true;
    }
    /**
     * canShow means the button may be animated in, and canHide means it is shown and may be
     * animated out; together they keep each animation to one run per crossing of the threshold.
     */
    boolean canShow = true;
    boolean canHide = false;
    /**
     * Read from the arguments; when true, data loads in initData instead of firstLoad.
     */
    boolean isShouYe = false;
}
