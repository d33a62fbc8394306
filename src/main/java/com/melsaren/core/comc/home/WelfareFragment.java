/*
 * Builds a home screen list whose header holds an ad banner with dot indicators and whose body is
 * three WelfareAdapter rows. initAdapter attaches the header, then starts two requests in
 * parallel: the banner callback configures the pager and rebuilds the dots, and the goods callback
 * wraps the whole goods list into the first row. Scroll callbacks add up into totalDy, which,
 * together with canShow and canHide, shows a back-to-top button once the list has moved more than
 * half a screen and hides it again below that. A system message event drives the unread dot, and
 * the last one received is passed on to the message center.
 */
package com.melsaren.core.comc.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.bean.WelfareBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ************************************************
 * Description: 福利界面
 * <br>
 * **************************************************
 */
public class WelfareFragment extends BaseListFragment {

    /**
     * Created in initAdapter before the goods request starts, so the response callback always has
     * an adapter to fill.
     */
    WelfareAdapter adapter;

    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    /**
     * Last payload from a SystemMessage event; it stays null until one arrives and is put into the
     * message center intent as it is.
     */
    SystemMessageBean messageBean;
    @BindView(R.id.view_block)
    View view_block;
    @BindView(R.id.top_Img)
    ImageView top_Img;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;

    private BannerViewPager banner;
    private LinearLayout ll_indicator;
    /**
     * Running sum of negated scroll deltas since the last jump to the top, so its absolute value
     * is the distance scrolled; for example, scrolling down 300px and then 100px gives -400.
     */
    private int totalDy = 0;
    /**
     * canShow and canHide act as latches, so each show or hide animation plays once per threshold
     * crossing rather than on every scroll callback.
     */
    boolean canShow = true;
    boolean canHide = false;
    private boolean isShowFloatImage = true;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_welfare_layout;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    /**
     * Requests system messages through CommonContrl, tied to this fragment's rxManager.
     */
    public void resumeRefresh() {
        CommonContrl.getSystemMessage(rxManager);
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);

        // Other event types are handled only by the superclass; a count of zero or less hides the
        // unread dot.
        if (eventBusBean instanceof EventBusBean.SystemMessage) {
            EventBusBean.SystemMessage bean = (EventBusBean.SystemMessage) eventBusBean;
            messageBean = bean.bean;

            if (messageBean.getCount() > 0) {
                imgDot.setVisibility(View.VISIBLE);
            } else {
                imgDot.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initData() {
        super.initData();

        flMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // messageBean can still be null here if no SystemMessage event has arrived yet.
                Intent intent = new Intent(mActivity, MessageCenterActivity.class);
                intent.putExtra("messageBean", messageBean);
                startActivity(intent);
            }
        });

        fl_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity,MainSearchActivity.class));
            }
        });


        // Jumping to the top resets totalDy and both latches to their initial state, so the list
        // must again pass half a screen before the button reappears.
        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });

        // When AppbarUtils reports status-bar use, the spacer view is removed from the layout.
        if (AppbarUtils.setUseSatusbar()) {
            view_block.setVisibility(View.GONE);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                // dy is positive when scrolling toward later items, so totalDy goes negative; only
                // its magnitude is compared with half the screen height.
                totalDy -= dy;
                //回到首位
                if (Math.abs(totalDy) > (ScreenUtils.getScreenHeight(mActivity) / 2)) {
                    // Past half a screen, for example more than 960px on a 1920px-tall screen,
                    // this arms the hide latch and shows the button once.
                    canHide = true;
                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(top_Img);
                        canShow = false;
                    }
                } else {
                    // Back within half a screen, this re-arms the show latch and hides the button
                    // once if it had been shown.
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
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void initAdapter() {
        adapter = new WelfareAdapter();
        // The header is added before setAdapter, and the banner it holds must exist before
        // initBanner's callback writes into it.
        adapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(adapter);

        initBanner();
        getDataList(0);
    }


    /**
     * Fetches one page of goods with fixed currency, merchant and ordering parameters; size
     * becomes the offset, and initAdapter passes 0.
     */
    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        map.put("currency", "cny");
        map.put("merchant_id", 19);

        map.put("order_by", "id_desc");

        RetrofitClient.createApi(ComcApi.class)
                .getItems(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {

                        // The response is reshaped into three rows: type 0 carries a copy of all
                        // returned goods, while types 1 and 2 get no data here. setNewData
                        // replaces whatever the adapter held.
                        List<WelfareBean> items = new ArrayList<>();

                        WelfareBean timeRow = new WelfareBean(0);
                        List<GoodsHomeBean> goods = new ArrayList<>();
                        goods.addAll(data);

                        timeRow.setDatas(goods);
                        items.add(timeRow);

                        items.add(new WelfareBean(1));
                        items.add(new WelfareBean(2));

                        adapter.setNewData(items);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Called from onComplete, so the loading indicator stops only after
                        // onSuccess has filled the adapter.
                        finishLoad();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops banner auto-play; banner is assigned in getHeadView, so this relies on initAdapter
        // having run.
        banner.stopAnim();
    }

    private View getHeadView() {

        // Inflates against the RecyclerView's parent without attaching, so the root's layout
        // params resolve while the adapter decides placement; the banner and the indicator
        // container are cached for later use.
        View view = getLayoutInflater().inflate(R.layout.shop_center_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = (BannerViewPager) view.findViewById(R.id.top_banner_view);
        ll_indicator = (LinearLayout) view.findViewById(R.id.ll_indicator);
        return view;
    }

    //设置 Ad广告
    private void initBanner() {

        // Ads are requested by this tag, and a successful result goes to initBeanData.
        final String tag = "app:shop:banner";
        Observable<List<AdBean>> bannerData = BannerUtils.getBanner(tag);

        bannerData.subscribe(new BaseObserver<List<AdBean>>(rxManager) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                initBeanData(data);
            }
        });
    }


    /**
     * Sets an MzTransformer and a 10dp page margin, binds each AdBean to an item view that loads
     * its image and forwards taps to BannerUtils, then rebuilds the dots. A null or empty list
     * leaves the banner untouched.
     */
    public void initBeanData(final List<AdBean> list) {

        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        banner.setPageTransformer(false, new MzTransformer());
        banner.setPageMargin(DensityUtil.dp2px(10));
        PageBean bean = new PageBean.Builder<AdBean>()
                .setDataObjects(list)
                .builder();

        banner.setPageListener(bean, R.layout.item_explore_ad, new PageHelperListener<AdBean>() {
            @Override
            public void getItemView(View view, final AdBean adBean) {

                final RoundedImageView img_ad = view.findViewById(R.id.banner_img);
                GlideUtils.loadImage(img_ad, adBean.getImage(), mActivity);

                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerUtils.setClick(adBean, getActivity());
                    }
                });
            }
        });

        // Auto-play starts only with two or more ads; a single ad stays still.
        if (list.size() > 1) {
            //设置自动播放
            banner.startAnim();
        }

        //设置指示器
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is reduced modulo the ad count to pick a dot; for example,
                // position 7 with 3 ads gives dot 1. The list is non-empty because of the early
                // return above.
                int temp = position % list.size();

                LogUtils.e(temp + "");

                // Only the selected dot gets the highlighted image, and every other dot is reset.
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

    /**
     * Indicator dots in ad order, matching ll_indicator's children one to one; onPageSelected
     * indexes into this list.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * Clears the old dots from both the list and the container so that repeated calls don't stack.
     * It then adds one wrap-content dot per ad with a 5dp right margin, with the first dot shown
     * as selected.
     */
    private void initIndicator(List<AdBean> list) {
        imageViews.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dp2px(5);
            if (i == 0) {
                imageView.setImageResource(R.drawable.img_home_lunbo1);
            } else {
                imageView.setImageResource(R.drawable.img_home_lunbo2);
            }
            imageViews.add(imageView);
            ll_indicator.addView(imageView, layoutParams);
        }
    }
}
