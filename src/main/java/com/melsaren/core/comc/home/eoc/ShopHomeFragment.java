package com.melsaren.core.comc.home.eoc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.MessageCenterActivity;
import com.melsaren.core.comc.home.ShopCenterFragment;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.tool.CommonPagerAdapter;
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
import java.util.List;

/**
 * Shop home page: a two-page pager with a pill-style switcher, an ad banner with a dot indicator,
 * and a message entry whose dot follows the unread count.
 */
public class ShopHomeFragment extends BaseFragment {
    @BindView(R.id.title_tx)
    TextView titleTx;
    @BindView(R.id.title_common)
    TextView title_common;
    @BindView(R.id.view_block)
    View view_block;

    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;

    @BindView(R.id.fl_search)
    FrameLayout fl_search;


    @BindView(R.id.top_banner_view)
    BannerViewPager banner;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;

    @BindView(R.id.tv_eoc)
    TextView tv_eoc;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.vp_shop)
    ViewPager vp_content;
    /**
     * Order matters: index 0 is EocListFragment and index 1 is ShopCenterFragment. The tab click
     * handlers and setTabUI hard-code those indexes.
     */
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;
    SystemMessageBean messageBean;
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void initUi() {
        title_common.setText("商城");
        titleTx.setText("搜索你的想要");


        fragments.add(new EocListFragment());
        fragments.add(new ShopCenterFragment());
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(),fragments);
        vp_content.setAdapter(pagerAdapter);

        flMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(mActivity, MessageCenterActivity.class);
                // messageBean stays null until the first SystemMessage event arrives, so the
                // message screen can receive a null extra.
                intent.putExtra("messageBean", messageBean);
                startActivity(intent);
            }
        });
        if (AppbarUtils.setUseSatusbar()) {
            view_block.setVisibility(View.GONE);
        }

        // Keeps the switcher highlight in step with swipes. The tab clicks only move the pager and
        // rely on this callback to restyle.
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_eoc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                vp_content.setCurrentItem(0);
            }
        });

        tv_shop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                vp_content.setCurrentItem(1);
            }
        });


    }

    /**
     * Any position other than 0 highlights the shop tab. A background resource of 0 removes the
     * pill from the other tab.
     */
    private void setTabUI(int position) {
        if(position == 0){
            tv_eoc.setTextColor(getResources().getColor(R.color.white));
            tv_eoc.setBackgroundResource(R.drawable.shape_xingqiu_theme_100);
            tv_shop.setTextColor(getResources().getColor(R.color.color_333333));
            tv_shop.setBackgroundResource(0);
        }else{
            tv_shop.setTextColor(getResources().getColor(R.color.white));
            tv_shop.setBackgroundResource(R.drawable.shape_xingqiu_theme_100);
            tv_eoc.setTextColor(getResources().getColor(R.color.color_333333));
            tv_eoc.setBackgroundResource(0);
        }
    }

    @Override
    public void initData() {
        CommonContrl.getSystemMessage(rxManager);
        initBanner();
    }

    private void initBanner() {
        String tag = "app:shop:banner";
        Observable<List<AdBean>> banner = BannerUtils.getBanner(tag);
        banner.subscribe(new BaseObserver<List<AdBean>>(rxManager, false) {

            @Override
            protected void onSuccess(List<AdBean> data) {
                initBeanData(data);
            }
        });
    }

    /**
     * A null or empty list returns early and leaves the banner and dots as they were.
     */
    public void initBeanData(final List<AdBean> list) {
        if (EmptyUtils.isEmpty(list)) return;
        banner.setPageTransformer(false, new MzTransformer());
        banner.setPageMargin(DensityUtil.dp2px(10));
        PageBean pageBean = new PageBean.Builder<AdBean>()
                .setDataObjects(list)
                .builder();
        banner.setPageListener(pageBean, R.layout.item_explore_ad, new PageHelperListener() {
            @Override
            public void getItemView(View view, Object o) {
                final AdBean adBean = (AdBean) o;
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
        // Auto-scroll runs only when there is more than one ad.
        if (list.size() > 1) {
            banner.startAnim();
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner can report positions past the data size, so the position is reduced
                // modulo the ad count. For example, position 7 with 3 ads selects dot 1.
                // imageViews holds one dot per ad after initIndicator.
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

        // Dots are rebuilt on every load. The listener reads the imageViews field, so it sees the
        // new dots.
        initIndicator(list);
    }

    /**
     * Clears old dots first so repeated loads do not stack them. It adds one dot per ad with a 5dp
     * gap, and the first dot is selected to match the first page.
     */
    private void initIndicator(List<AdBean> list) {
        imageViews.clear();
        ll_indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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


    /**
     * Only SystemMessage events are handled beyond the base class. A count above zero shows the
     * dot, and zero or less hides it.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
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
}
