/*
 * Shows the invite-a-friend screen: it loads the invite configuration, builds a personal invite
 * link, and shows one shareable poster card per configured image in a paged banner. getShareImage
 * sets configBean and link first and only then calls initBanner, because every card draws a QR
 * code of link while it is bound. Each bound card stores its container view in flContainer under
 * its image URL. The page listener keeps currentUrl on the visible card, so sharing captures
 * exactly that card as a bitmap. The copy buttons put either the user's invite code or a
 * promotional text with the link on the clipboard.
 */
package com.melsaren.core.comc.user.acount;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.InviteSystemBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.third_sdk.ShareUtil;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.BitmapUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.bannerShare)
    BannerViewPager bannerShare;
    private CommonPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays empty until the invite config arrives, so copyLink refuses to copy and cards bound
     * earlier would encode an empty link.
     */
    private String link = "";
    /**
     * Card container views keyed by poster URL, filled as the banner binds pages; two posters with
     * the same URL share one entry and the last bound card wins.
     */
    Map<String, FrameLayout> flContainer = new HashMap<>();
    /**
     * URL of the card currently on screen; it is the key used to find the view to share.
     */
    String currentUrl = "";
    /**
     * Null until the config request succeeds; the rule link checks it to ignore early clicks.
     */
    InviteSystemBean configBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initUI() {
        // The title's right-hand action opens the invite record list, guarded against rapid double
        // taps.
        base_title.setDefalutTtitle("邀请好友", "邀请记录", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, InviteRecordActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        getShareImage();
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the config has loaded do nothing instead of opening an empty rules
                // page.
                if (configBean == null) return;
                InviteRuleActivity.toInviteRuleActivity(mActivity,
                        configBean.getInvite().getRule(),
                        configBean.getInvite().getMode());
            }
        });
    }

    @OnClick({R.id.tv_copy_code, R.id.tv_share, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_code:
                // The code comes from the locally stored user bean, not from the invite config, so
                // it can be copied before the network call returns.
                boolean b = DeviceUtils.copyClipboard(DefalutSp.getUserBean().getCode(), mActivity);
                if (b)
                    showMessage("邀请码复制成功，可以发给朋友们了。");
                break;
            case R.id.tv_share:

                ComcUtil.showBottomDialog(mActivity, new ComcUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flg) {
                        // If the current card has not been bound yet there is no view to capture,
                        // so sharing silently does nothing; flg is the target the bottom dialog
                        // reports and is passed straight to the share call.
                        FrameLayout view = flContainer.get(currentUrl);
                        if (view == null) return;
                        // The card is rendered from its live view, so the poster, QR code and code
                        // text seen on screen are what gets shared, after scaling.
                        Bitmap viewBitmap = BitmapUtils.getViewBitmap(view);
                        ShareUtil.shareImage(mActivity, BitmapUtils.scaleBitmap(viewBitmap), flg);
                    }
                }, false);
                break;

            case R.id.tv_copy:
                copyLink();
                break;
        }
    }

    private void copyLink() {
        // link is only filled in getShareImage, so this also covers a failed or pending config
        // request.
        if (EmptyUtils.isEmpty(link)) {
            showError("复制失败。");
            return;
        }
        String copy = "链优品全新起航\n" +
                "互联网+大数据+区块链\n" +
                "创新通证激励，放大现金价值\n" +
                "海量优惠券/补贴，等你发现\n" +
                "升级创客，立享平台分红\n" +
                "进阶成长，争做创始股东\n" +
                "手慢无 · 福利领取：\n" +
                link +
                "\n开创链商新时代\n" +
                "流量贡献创未来！\n";

        boolean b = DeviceUtils.copyClipboard(copy, mActivity);
        if (b)
            showMessage("链接复制成功，可以发给朋友们了。");
    }

    private void initBanner(final List<String> data) {
        if (EmptyUtils.isEmpty(data)) return;
        // Starts on the first poster so sharing works before any page change fires.
        currentUrl = data.get(0);
        // 给viewpager设置左右 margin
        bannerShare.setPageMargin(DensityUtil.dp2px(12));
        // 添加切换动画
        bannerShare.setPageTransformer(false, new MzTransformer());

        // The poster URLs themselves are the page data; each page receives its URL as the Object
        // in getItemView.
        PageBean bean = new PageBean.Builder<>().setDataObjects(data).builder();
        bannerShare.setPageListener(bean, R.layout.fragment_invate_card, new PageHelperListener() {
            @Override
            public void getItemView(View view, Object o) {
                RoundedImageView imgBj = view.findViewById(R.id.img_bj);
                GlideUtils.loadImage(imgBj, (String) o, mActivity);
                final RoundedImageView imgCode = view.findViewById(R.id.img_code);
                // The QR bitmap is built asynchronously; the result is set only if not empty, and
                // errors are only logged, leaving the image view as it was.
                ZXingUtils.createCodePic(link, mActivity).subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (EmptyUtils.isNotEmpty(bitmap)) imgCode.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
                TextView tvCode = view.findViewById(R.id.tv_code);
                tvCode.setText(DefalutSp.getUserBean().getCode());

                // Registers this card's container for sharing under its URL; rebinding a page
                // replaces the earlier entry.
                flContainer.put((String) o, (FrameLayout) view.findViewById(R.id.fl_container));
            }
        });

        bannerShare.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reported position is folded into the list range, e.g. with 3 posters
                // position 4 gives index 1, which then selects both the share target and the
                // active indicator dot.
                int temp = position % data.size();
                currentUrl = data.get(temp);
                LogUtils.e("" + temp);

                // imageViews has one dot per poster because initIndicator builds it from the same
                // list, so temp is always a valid index here.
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
        // Dots are created after the listener is attached but before any user swipe, so the
        // selection handler finds them in place.
        initIndicator(data);
    }

    public void getShareImage() {
        RetrofitClient.createApi(ComcApi.class)
                .getInviteSystemBean()
                .compose(RxHelper.<InviteSystemBean>handleResult())
                .subscribe(new BaseObserver<InviteSystemBean>(rxManager) {
                    @Override
                    protected void onSuccess(InviteSystemBean data) {
                        configBean = data;
                        // The invite link is the server's base URL with the user's invite code
                        // appended directly, with no separator added.
                        link = data.getInvite().getUrl() + DefalutSp.getUserBean().getCode();
                        List<String> item = new ArrayList<>();
                        for (InviteSystemBean.PostrersBean bean : data.getPostrers()) {
                            item.add(bean.getImage());
                        }
                        // An empty poster list makes initBanner return at once, leaving no cards,
                        // dots or share target.
                        initBanner(item);
                    }
                });
    }

    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    /**
     * Indicator dots in poster order; index 0 starts highlighted.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    private void initIndicator(List<String> list) {
        imageViews.clear();
        // Clearing both the list and the layout first keeps them the same length if the banner is
        // built again.
        ll_indicator.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dp2px(5);
            // The first dot is drawn active to match currentUrl, which initBanner set to the first
            // poster.
            if (i == 0)
                imageView.setImageResource(R.drawable.img_home_lunbo1);
            else
                imageView.setImageResource(R.drawable.img_home_lunbo2);
            imageViews.add(imageView);
            ll_indicator.addView(imageView, layoutParams);
        }
    }
}
