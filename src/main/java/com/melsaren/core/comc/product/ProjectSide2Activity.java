/*
 * Shows a merchant page with a collapsing header above a pager of item lists, one page per goods
 * type. initUI reads the merchant bean from the launch intent, fills the header, and wires the app
 * bar so the small title appears once the header is mostly scrolled away. initData asks the server
 * for the merchant's goods types. setTabUiAndData then builds one ProjectSideFragment per type
 * and, for two or three types, a row of text tabs that setTabUi keeps in step with the pager.
 * initData reads cashGoodBean, so it relies on initUI having stored it first.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.bean.GoodsTypeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSide2Activity extends BaseActivity {
    @BindView(R.id.img_pj_bg)
    ImageView imgPjBg;
    @BindView(R.id.img_pj_logo)
    RoundedImageView imgPjLogo;
    @BindView(R.id.img_pj_name)
    TextView imgPjName;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraint_layout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Merchant carried in the intent; the header, the title, the goods-type request and every page
     * fragment take their data or id from it.
     */
    private CashGoodBean cashGoodBean;
    /**
     * Pages and tab labels share indexes: the fragment and the TextView at position i both belong
     * to goods type i of the server list.
     */
    List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;
    List<TextView> tabTexts = new ArrayList<>();


    /**
     * Puts the bean under the same key initUI reads back; getSerializableExtra requires
     * CashGoodBean to be Serializable for this to round-trip.
     */
    public static void toProjectSide2Activity(Context context, CashGoodBean cashGoodBean) {
        Intent intent = new Intent(context, ProjectSide2Activity.class);
        intent.putExtra("cashGoodBean", cashGoodBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_project_side2;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void initUI() {
        // The key checked here must match the one written by toProjectSide2Activity.
        if (getIntent().hasExtra("cashGoodBean")) {
            cashGoodBean = (CashGoodBean) getIntent().getSerializableExtra("cashGoodBean");
        }
        setHeadUi();

        tvTitle.setText(cashGoodBean.getName());
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With a 500 px header, any offset at or below -300 shows the title and
                // the dark back icon; anything above that restores the white icon over the image.
                if (verticalOffset <= -constraint_layout.getHeight() * 0.6) {
                    tvTitle.setVisibility(View.VISIBLE);
                    imgReturn.setImageResource(R.drawable.img_login_return);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    imgReturn.setImageResource(R.drawable.nav_back_white);
                }
            }
        });
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        // The merchant id scopes the goods-type query, and the returned types decide both the page
        // count and the tabs.
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_id", cashGoodBean.getId());
        RetrofitClient.createApi(ComcApi.class).getGoodsTypes(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsTypeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsTypeBean> data) {
                        setTabUiAndData(data);
                    }
                });
    }

    private void setTabUiAndData(List<GoodsTypeBean> data) {

        // Keeps every page alive, so switching tabs does not rebuild a fragment or refetch its
        // list; with three types, all three pages stay in memory.
        vp.setOffscreenPageLimit(data.size());
        // A single type needs no tab strip, so the row is shown only for two or more types.
        llTab.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        // Each page receives the type's currency and the merchant id, which ProjectSideFragment
        // sends as its currency and merchant_id filters.
        for (GoodsTypeBean datum : data) {
            fragments.add(ProjectSideFragment.newInstance(datum.getCurrency(), cashGoodBean.getId()));
        }
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With one type no tab views exist, so restyling is skipped.
                if (data.size() > 1)
                    setTabUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Two tabs each get weight 1, so they split the row's width equally and each label is
        // centred in its half.
        if (data.size() == 2) {
            LinearLayout.LayoutParams lparams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            for (int i = 0; i < data.size(); i++) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setLayoutParams(lparams);
                textView.setText(data.get(i).getName());
                // Copied into an effectively final local so the listener can capture the index; a
                // tap jumps straight to that page without animation.
                int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(finalI, false);
                    }
                });
                tabTexts.add(textView);
                llTab.addView(textView);
            }
        } else if (data.size() == 3) {
            // Three tabs: the side padding and the wrap-content outer tabs pin the first and last
            // labels to the edges, while the weighted middle tab fills the remaining space and
            // centres its label.
            llTab.setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(8), DensityUtil.dp2px(12), 0);
            for (int i = 0; i < data.size(); i++) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                if (i == 0) {
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                } else if (i == 1) {
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                } else if (i == 2) {
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                textView.setText(data.get(i).getName());
                int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(finalI, false);
                    }
                });
                tabTexts.add(textView);
                llTab.addView(textView);
            }
        }
        // Highlights the first tab to match the pager's first page; when no tabs were built (one
        // type, or more than three), tabTexts is empty and the loop has nothing to style.
        setTabUi(0);
    }

    /**
     * Restyles every tab in one pass. The selected index gets the accent color, 16 sp text and a
     * drawable under the label; every other tab gets grey 14 sp text and no drawable.
     */
    public void setTabUi(int postion) {
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView textView = tabTexts.get(i);
            if (postion == i) {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7052F3));
                textView.setTextSize(16);
                textView.setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(mActivity, R.drawable.xm_img_top_tab));
            } else {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                textView.setTextSize(14);
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * Without a background object, the default shop picture is set directly; Glide also uses that
     * picture as placeholder and error image, and DiskCacheStrategy.ALL caches both the source and
     * the resized result. Without an avatar, the logo falls back to a default goods image.
     */
    private void setHeadUi() {
        if (cashGoodBean.getBgd() != null)
            GlideApp.with(mActivity)
                    .load(cashGoodBean.getBgd().getFile_url())
                    .placeholder(R.drawable.shop_img_bg_default)
                    .error(R.drawable.shop_img_bg_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgPjBg);
        else imgPjBg.setImageResource(R.drawable.shop_img_bg_default);
        if (EmptyUtils.isNotEmpty(cashGoodBean.getAvatar()))
            GlideUtils.loadImage(imgPjLogo, cashGoodBean.getAvatar().getFile_url(), mActivity, 0);
        else imgPjLogo.setImageResource(R.drawable.img_goods_moren);
        imgPjName.setText(cashGoodBean.getName());
    }
}
