/*
 * Loads advertisement lists from the server and turns them into auto-playing Banner carousels,
 * with click handling that routes each ad by its link type. getBanner resolves an ad-space name to
 * its id in a first request and fetches that space's ads in a second, delivering the list on the
 * main thread. setBanner subscribes to that list and either shows the carousel through initBanner
 * or hides the Banner. A click goes to setClick, which opens a web page, a product page or one of
 * two Taobao lookups that launch further screens once their own requests succeed.
 */
package com.melsaren.core.comc.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.TaobaoHotTypeAdapter;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.AdspaceBean;
import com.melsaren.core.common.bean.BaseResponse;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TaobaoLableBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.BannerImageLoader;
import com.melsaren.core.common.utils.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BannerUtils {

    /**
     * Chains two requests: the list of all ad spaces, then the ads of the first space whose name
     * equals tag; if no space matches, ads for id -1 are requested instead. The requests and the
     * lookup run on the io scheduler, and only the final list moves to the main thread, so
     * subscribers may touch views directly.
     */
    public static Observable<List<AdBean>> getBanner(String tag) {
        Observable<List<AdBean>> observable = RetrofitClient.createApi(ComcApi.class)
                .adspaces()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<AdspaceBean>>, ObservableSource<List<AdBean>>>() {
                    @Override
                    public ObservableSource<List<AdBean>> apply(BaseResponse<List<AdspaceBean>> list) throws Exception {
                        for (AdspaceBean advertBean : list.data) {
                            // Returns on the first match, so with duplicate space names only the
                            // earliest in the server's order is used.
                            if (advertBean.getSpace().equals(tag)) {
                                return RetrofitClient.createApi(ComcApi.class).getAds(advertBean.getId()).compose(RxHelper.<List<AdBean>>handleResult());
                            }
                        }
                        return RetrofitClient.createApi(ComcApi.class).getAds(-1).compose(RxHelper.<List<AdBean>>handleResult());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Same two-step lookup as getBanner(String), except the matched space's ads are fetched
     * through getAdsSpecial with id sent under the key "id". The fallback for an unmatched tag
     * still calls getAds(-1) and does not send id.
     */
    public static Observable<List<AdBean>> getBanner(String tag, final int id) {
        Observable<List<AdBean>> observable = RetrofitClient.createApi(ComcApi.class)
                .adspaces()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<AdspaceBean>>, ObservableSource<List<AdBean>>>() {
                    @Override
                    public ObservableSource<List<AdBean>> apply(BaseResponse<List<AdspaceBean>> list) throws Exception {
                        for (AdspaceBean advertBean : list.data) {
                            if (advertBean.getSpace().equals(tag)) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", id);
                                return RetrofitClient.createApi(ComcApi.class).getAdsSpecial(advertBean.getId(), map).compose(RxHelper.<List<AdBean>>handleResult());
                            }
                        }
                        return RetrofitClient.createApi(ComcApi.class).getAds(-1).compose(RxHelper.<List<AdBean>>handleResult());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Fills the Banner from the ads and starts it auto-playing with a 3000 ms interval; indicator
     * is passed straight to setBannerStyle. Returns without changing visibility when either
     * argument is null.
     */
    public static void initBanner(final Banner mBanner, final List<AdBean> AdBeans, int indicator) {
        if (AdBeans == null || mBanner == null) return;
        List<String> urls = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Images and titles are built in the same order as AdBeans, so the click position below
        // indexes back to the ad that was shown.
        for (AdBean bean : AdBeans) {
            urls.add(bean.getImage());
            title.add(bean.getTitle());
        }
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setDelayTime(3000);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(urls);
        mBanner.setBannerTitles(title);
        mBanner.setBannerStyle(indicator);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                setClick(AdBeans.get(position), mBanner.getContext());
            }
        });
        mBanner.isAutoPlay(true);
        mBanner.start();
    }

    /**
     * banner点击事件跳转
     */
    public static void setClick(AdBean adBean, Context context) {
        // Does nothing for an empty link. An "outside" link opens as a web page with an empty
        // title. An "inside" link must split on '|' into two parts: "goods|123" opens product 123
        // and "tbk|abc" looks up label "abc". A "tbk" link is sent whole to getTaobaolink. Other
        // link types, or inside links with another part count, are ignored.
        String link = adBean.getLink();
        String Link_type = adBean.getLink_type();
        if (EmptyUtils.isEmpty(link)) {
            return;
        }
        if ("outside".equals(Link_type)) {//外部链接
            WebActivity.startToWEBActivity(context, link, "");
        } else if ("inside".equals(Link_type)) {//内部链接
            String[] temp = adBean.getLink().split("\\|");
            if (temp.length == 2) {
                if ("goods".equals(temp[0])) {//商品
                    // The part after "goods|" must be a decimal integer, otherwise Integer.valueOf
                    // throws NumberFormatException here.
                    ProductDetailActivity.toProductDetailActivity(context, Integer.valueOf(temp[1]));
                    EventBus.getDefault().post(new EventBusBean.FinishHomeDialog());
                } else if ("tbk".equals(temp[0])) {//淘宝
                    String id = temp[1];
                    setTaobaoClick(id,context);
                }
            }
        } else if ("tbk".equals(Link_type)) {//淘口令
            getTaobaolink(link,context);
        }
    }

    /**
     * Sends the text URL-encoded as UTF-8 to the exchange endpoint and, on success, opens the
     * Taobao detail screen with the returned item under the extra "itemGood".
     */
    public static void getTaobaolink(String content, Context context) {
        String encode = "";
        try {
            encode = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.createApi(ComcApi.class).getTaobaoExchange(encode, "1", "android")
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<TaobaoItemGood>(null, false) {
            @Override
            protected void onSuccess(TaobaoItemGood data) {

                Intent intent = new Intent();
                // The target is named by a string rather than a class literal, so renaming or
                // moving that activity is not caught at compile time. Because no
                // FLAG_ACTIVITY_NEW_TASK is added, context needs to be an Activity.
                intent.setClassName(context, "com.melsaren.core.comc.widgets.TaobaoDetailActivity");
                intent.putExtra("itemGood", data);
                context.startActivity(intent);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
            }
        });
    }
    /**
     * Fetches the label detail for id and hands it to TaobaoHotTypeAdapter.TaobaoTypeClick.
     * context is cast to Activity when the response arrives, so it must be one. A finishing
     * Activity is skipped, so nothing is launched from a closing screen.
     */
    private static void setTaobaoClick(String id,Context context){
        RetrofitClient.createApi(ComcApi.class).getLableDetail(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaobaoLableBean>(null) {
                    @Override
                    protected void onSuccess(TaobaoLableBean data) {
                        if (((Activity)context).isFinishing()){
                            return;
                        }
                        TaobaoHotTypeAdapter.TaobaoTypeClick(data,context);
                    }
                });
    }

    /**
     * Extracts a product id with the same link parsing as setClick: only an "inside" link of the
     * form "goods|N" yields N, so "goods|42" gives 42. Every other case returns 0, including an
     * empty link, an "outside" link and "tbk|..." links.
     */
    public static  int getAdId(AdBean adBean){
            String link = adBean.getLink();
            String Link_type = adBean.getLink_type();
            if (EmptyUtils.isEmpty(link)) {
                return 0;
            }
            if ("outside".equals(Link_type)) {//外部链接
                return 0;
            } else if ("inside".equals(Link_type)) {//内部链接
                String[] temp = adBean.getLink().split("\\|");
                if (temp.length == 2) {
                    if ("goods".equals(temp[0])) {//商品
                        return Integer.valueOf(temp[1]);
                    }
                }
            }
        return 0;
    }




    /**
     * Plain image carousel with no titles or click handling: 4000 ms interval and style 1. Returns
     * without changes when either argument is null.
     */
    public static void initBanner2(Banner mBanner, List<String> imgUrls) {
        if (imgUrls == null || mBanner == null) return;
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setDelayTime(4000);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(imgUrls);
        mBanner.setBannerStyle(1);
        mBanner.isAutoPlay(true);
        mBanner.start();
    }

    /**
     * Loads the ads for tag and shows them with style 1. An empty result or a failed request sets
     * the Banner to GONE, so the slot collapses instead of staying blank.
     */
    public static void setBanner(String tag, final Banner mBanner, RxManager rxManager) {
        getBanner(tag).subscribe(new BaseObserver<List<AdBean>>(rxManager) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                if (EmptyUtils.isEmpty(data)) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    initBanner(mBanner, data, 1);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as setBanner(String, Banner, RxManager), but loads through getBanner(tag, id), which
     * passes id to the server for the matched space.
     */
    public static void setBanner(String tag, int id, final Banner mBanner, RxManager rxManager) {
        getBanner(tag, id).subscribe(new BaseObserver<List<AdBean>>(rxManager) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                if (EmptyUtils.isEmpty(data)) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    initBanner(mBanner, data, 1);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the URLs with dot indicators built in ll_indicator and reports each newly selected
     * index to callback. An empty list hides both views and returns. The dot row is rebuilt from
     * scratch on each call, one dot per image with a 6 dp right margin, and is hidden for a single
     * image since there is nothing to page through.
     */
    public static void initBanderCustomer2(Banner mBanner, final List<String> imgUrls, final LinearLayout ll_indicator, final BaseCallback<Integer> callback) {
        if (EmptyUtils.isEmpty(imgUrls)) {
            mBanner.setVisibility(View.GONE);
            ll_indicator.setVisibility(View.GONE);
            return;
        }
        final List<ImageView> imageViews = new ArrayList<>();
        ll_indicator.removeAllViews();

        for (int i = 0; i < imgUrls.size(); i++) {
            ImageView imageView = new ImageView(mBanner.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dp2px(6);
            if (i == 0) {
                imageView.setImageResource(R.drawable.baopin_banner_lunbo_pre);
            } else {
                imageView.setImageResource(R.drawable.baopin_banner_lunbo_default);
            }
            imageViews.add(imageView);
            ll_indicator.addView(imageView, layoutParams);
        }
        if (imgUrls.size() == 1) {
            ll_indicator.setVisibility(View.GONE);
        } else {
            ll_indicator.setVisibility(View.VISIBLE);
        }
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setDelayTime(4000);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(imgUrls);
        mBanner.setBannerStyle(0);
        mBanner.start();

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo folds any position at or beyond the image count back into range; with
                // 3 images, position 4 becomes 1. The result can index the dot list and is the
                // value callback receives.
                int temp = position % imgUrls.size();
                for (int i = 0; i < imageViews.size(); i++) {
                    if (temp == i) {
                        imageViews.get(temp).setImageResource(R.drawable.baopin_banner_lunbo_pre);
                    } else {
                        imageViews.get(i).setImageResource(R.drawable.baopin_banner_lunbo_default);
                    }
                }
                if (callback != null) {
                    callback.response(temp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Same dot setup as initBanderCustomer2 but for ads: the Banner is filled through initBanner
     * with style 0, so it also gets titles, a 3000 ms interval and setClick handling. No callback
     * is reported on page change.
     */
    public static void initBanderCustomer(final Banner mBanner, final List<AdBean> imgUrls, final LinearLayout ll_indicator) {
        if (EmptyUtils.isEmpty(imgUrls)) {
            mBanner.setVisibility(View.GONE);
            ll_indicator.setVisibility(View.GONE);
            return;
        }
        final List<ImageView> imageViews = new ArrayList<>();
        ll_indicator.removeAllViews();

        for (int i = 0; i < imgUrls.size(); i++) {
            ImageView imageView = new ImageView(mBanner.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dp2px(6);
            if (i == 0) {
                imageView.setImageResource(R.drawable.baopin_banner_lunbo_pre);
            } else {
                imageView.setImageResource(R.drawable.baopin_banner_lunbo_default);
            }
            imageViews.add(imageView);
            ll_indicator.addView(imageView, layoutParams);
        }
        if (imgUrls.size() == 1) {
            ll_indicator.setVisibility(View.GONE);
        } else {
            ll_indicator.setVisibility(View.VISIBLE);
        }

        initBanner(mBanner, imgUrls, 0);

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int temp = position % imgUrls.size();
                for (int i = 0; i < imageViews.size(); i++) {
                    if (temp == i) {
                        imageViews.get(temp).setImageResource(R.drawable.baopin_banner_lunbo_pre);
                    } else {
                        imageViews.get(i).setImageResource(R.drawable.baopin_banner_lunbo_default);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Rebuilds an indicator row of num dots into ll_indicator and into the caller's imageViews,
     * clearing both first, so the caller keeps the views for later switching. The first dot gets
     * the selected drawable and the rest the other one, each with a 5 dp right margin. A num of
     * zero or less leaves both empty.
     */
    public static void initIndicator(int num, LinearLayout ll_indicator, List<ImageView> imageViews) {
        imageViews.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(ll_indicator.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
