/*
 * Builds the profile tab: user header, wallet amounts, an invite badge, a message red dot, and
 * links to many other screens. Loading is lazy. firstLoad fills the header from the user stored in
 * DefalutSp and requests order counts, the system message summary and the wallet. onVisible asks
 * again only for the message summary, and resumeRefresh repeats all of it and also fetches the
 * invitation count. The red dot and the invite badge change only in onEvent, from SystemMessage
 * events (MessageCenterActivity posts these) and InviteUnread events. onViewClicked sends each
 * tap, by view id, to its screen.
 */
package com.melsaren.core.comc.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.MyIncomeActivity;
import com.melsaren.core.comc.product.VipBuyActivity;
import com.melsaren.core.comc.product.phonecharge.PhoneChargeHomeActivity;
import com.melsaren.core.comc.user.TaskActivity;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.comc.user.acount.InviteRecordActivity;
import com.melsaren.core.comc.user.acount.WriteInviteActivity;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.user.iFuture.BindListActivity;
import com.melsaren.core.comc.user.order.OrderActivity;
import com.melsaren.core.comc.user.setting.SettingActivity;
import com.melsaren.core.comc.user.setting.UserInfoActivity;
import com.melsaren.core.comc.user.wallet.MyWalleteHomeActivity;
import com.melsaren.core.comc.user.wallet.TwoTextview;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.apkupdate.ApkUpdateUtils;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.OrderNumMessage;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.bean.TaobaoWalletBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.AppUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends BaseFragment {


    @BindView(R.id.img_user)
    RoundedImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    Unbinder unbinder;
    @BindView(R.id.tv_will_amount)
    TextView tvWillAmount;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    FrameLayout flFinish;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_set)
    TextView tvSet;

    @BindView(R.id.img_invite)
    ImageView imgInvite;
    @BindView(R.id.fl_invite_recode)
    FrameLayout flInviteRecode;
    @BindView(R.id.tv_invite_write)
    TextView tvInviteWrite;
    @BindView(R.id.line_invite)
    View line_invite;

    @BindView(R.id.img_dot)
    ImageView imgReddot;
    @BindView(R.id.img_vip)
    ImageView img_vip;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.view_block)
    View view_block;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Placed on the invite record frame at 15 and 10 dp from its corner; only onEvent changes its
     * number.
     */
    QBadgeView bageInvite;
    @BindView(R.id.zichan_comc)
    TwoTextview zichanComc;
    @BindView(R.id.zichan_kuangli)
    TwoTextview zichanKuangli;
    @BindView(R.id.zichan_kuangshi)
    TwoTextview zichanKuangshi;
    @BindView(R.id.tv_balance_amount)
    TextView tv_balance_amount;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_bind_iFuture)
    TextView tv_bind_iFuture;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initUi() {

        bageInvite = new QBadgeView(getActivity());
        bageInvite.bindTarget(flInviteRecode).setGravityOffset(15, 10, true);
        // The version label shows AppUtil.getVersionName for the host activity; it is set once
        // here, not on refresh.
        tvVersion.setText(AppUtil.getVersionName(mActivity));
        // When AppbarUtils.setUseSatusbar() returns true, the view_block spacer is removed from
        // the layout.
        if (AppbarUtils.setUseSatusbar()) {
            view_block.setVisibility(View.GONE);
        }
        // Loads the banner drawable as an animated GIF; DiskCacheStrategy.RESOURCE keeps the
        // decoded resource in Glide's disk cache for later loads.
        GlideApp.with(mActivity)
                .asGif()
                .load(R.drawable.mine_wk_banner)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgInvite);

    }

    /**
     * Reads the user from DefalutSp on every call, so changes saved there appear on the next
     * firstLoad or resumeRefresh without a network request.
     */
    private void setUserUI() {
        userBean = DefalutSp.getUserBean();

        GlideUtils.loadUserImage(imgUser, userBean.getAvatar(), mActivity);
        // The second image is the membership icon taken from the user's member object, loaded with
        // the same helper as the avatar.
        GlideUtils.loadUserImage(img_vip, userBean.getMember().getIcon(), mActivity);
        tvUsername.setText(userBean.getName());
        // An empty bio leaves tvSign as it was, whether that is the layout text or a bio shown
        // earlier.
        if (EmptyUtils.isNotEmpty(userBean.getBio())) {
            tvSign.setText(userBean.getBio());
        }
        // The "write inviter" entry and its divider show only while the user has no inviter; once
        // an inviter is set, both are hidden on the next refresh.
        if (EmptyUtils.isEmpty(userBean.getInviter())) {
            tvInviteWrite.setVisibility(View.VISIBLE);
            line_invite.setVisibility(View.VISIBLE);
        } else {
            tvInviteWrite.setVisibility(View.GONE);
            line_invite.setVisibility(View.GONE);
        }

    }


    @Override
    public void initData() {
    }

    /**
     * Refilled from DefalutSp each time setUserUI runs.
     */
    UserBean userBean;
    /**
     * Holds the latest order counts from getOrderMessage; null until the first response arrives.
     */
    OrderNumMessage orderNumMessage;

    @OnClick({R.id.img_user, R.id.fl_message, R.id.tv_all_order,
            R.id.tv_set,
            R.id.ll_my_income,
            R.id.fl_back,
            R.id.tv_my_shouyi,
            R.id.tv_member,
            R.id.tv_kefu,
            R.id.tv_invite_friend,
            R.id.ll_info,
            R.id.tv_address,
            R.id.tv_charge,
            R.id.tv_my_wallet,
            R.id.tv_waluang,
            R.id.tv_help,
            R.id.tv_task,
            R.id.tv_invite_write,
            R.id.tv_bind_iFuture,
            R.id.fl_invite_recode,
            R.id.ll_version,
            R.id.zichan_comc,
            R.id.zichan_kuangshi,
            R.id.zichan_kuangli
    })
    public void onViewClicked(View view) {
        // Ids without a case fall through the switch and do nothing; two pairs share a target:
        // ll_my_income and tv_my_shouyi both open income, and img_user and ll_info both open user
        // info.
        switch (view.getId()) {
            case R.id.tv_task:
                startActivity(new Intent(mActivity, TaskActivity.class));
                break;
            case R.id.fl_invite_recode:
                startActivity(new Intent(mActivity, InviteRecordActivity.class));
                break;

            case R.id.fl_back:
                // Opens the order screen with 5, where the all-orders entry passes 0.
                OrderActivity.toOrderActivity(mActivity, 5);
                break;
            case R.id.ll_version:
                ApkUpdateUtils.appUpdate(mActivity, true);
                break;
            case R.id.tv_invite_write:
                startActivity(new Intent(mActivity, WriteInviteActivity.class));
                break;
            case R.id.tv_waluang:
                startActivity(new Intent(mActivity, WakuangActivity.class));
                break;
            case R.id.tv_bind_iFuture:
                startActivity(new Intent(mActivity, BindListActivity.class));
                break;
            case R.id.tv_kefu:
                YouZanHelper.toKefu(mActivity);
                break;
            case R.id.fl_message:
                Intent intent1 = new Intent(mActivity, MessageCenterActivity.class);
                // Sends the last summary seen in onEvent, which stays null until a SystemMessage
                // event has arrived.
                intent1.putExtra("messageBean", messageBean);
                startActivity(intent1);
                break;
            case R.id.img_user:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.ll_my_income:
            case R.id.tv_my_shouyi:
                startActivity(new Intent(mActivity, MyIncomeActivity.class));
                break;
            case R.id.tv_all_order:
                OrderActivity.toOrderActivity(mActivity, 0);
                break;
            case R.id.tv_my_wallet:
                startActivity(new Intent(mActivity, MyWalleteHomeActivity.class));
                break;
            case R.id.tv_invite_friend:
                startActivity(new Intent(mActivity, InviteFriendActivity.class));
                break;
            case R.id.ll_info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(mActivity, AddressManageActivity.class));
                break;
            case R.id.tv_charge:
                startActivity(new Intent(mActivity, PhoneChargeHomeActivity.class));
                break;
            case R.id.tv_set:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.tv_member:
                VipBuyActivity.toVipBuyActivity(mActivity);
                break;
            case R.id.tv_help:
                startActivity(new Intent(mActivity, HelpCenterActivity.class));
                break;

        }
    }

    @Override
    public boolean needLazyload() {
        // Opts into lazy loading; firstLoad and onVisible are the hooks this fragment fills for
        // it.
        return true;
    }

    @Override
    protected void firstLoad() {
        // The header is filled from local storage first, then three requests start without waiting
        // for each other.
        setUserUI();
        getOrderMessage();
        CommonContrl.getSystemMessage(rxManager);
        getTaobaoWallte();
    }

    @Override
    protected void onVisible() {
        // Only the message summary is refreshed when the tab becomes visible again; the header,
        // orders and wallet wait for resumeRefresh.
        CommonContrl.getSystemMessage(rxManager);
    }

    /**
     * Public so the host can force a full reload; it is the only path here that asks for the
     * invitation count.
     */
    public void resumeRefresh() {
        setUserUI();
        getOrderMessage();
        getTaobaoWallte();
        CommonContrl.getInvitation(null, rxManager);
        CommonContrl.getSystemMessage(rxManager);
    }

    /**
     * Set only in onEvent, from a SystemMessage event.
     */
    SystemMessageBean messageBean;

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        // The base class handles the event first; this fragment then reacts only to the two event
        // types below.
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.SystemMessage) {
            EventBusBean.SystemMessage bean = (EventBusBean.SystemMessage) eventBusBean;
            messageBean = bean.bean;
            // Example: a count of 3 shows the dot and a count of 0 hides it; a negative count also
            // hides it.
            if (messageBean.getCount() > 0) {
                imgReddot.setVisibility(View.VISIBLE);
            } else {
                imgReddot.setVisibility(View.GONE);
            }
        } else if (eventBusBean instanceof EventBusBean.InviteUnread) {
            EventBusBean.InviteUnread inviteUnread = (EventBusBean.InviteUnread) eventBusBean;
            // Example: total_unread 4 shows "4" and 0 clears the badge; a negative value matches
            // neither branch and leaves the badge as it was.
            if (inviteUnread.inviteUnreadBean.getTotal_unread() > 0) {
                bageInvite.setBadgeNumber(inviteUnread.inviteUnreadBean.getTotal_unread());
            } else if (inviteUnread.inviteUnreadBean.getTotal_unread() == 0) {
                bageInvite.setBadgeNumber(0);
            }
        }
    }

    /**
     * The response only replaces orderNumMessage; this method changes no view.
     */
    private void getOrderMessage() {
        RetrofitClient.createApi(ComcApi.class).getOrderCount()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderNumMessage>(rxManager) {
                    @Override
                    protected void onSuccess(OrderNumMessage data) {
                        orderNumMessage = data;
                    }
                });
    }

    /**
     * Fills the pending, total income and balance labels from one wallet response; each amount
     * goes through ConvertUtils.removeAllZero before display.
     */
    public void getTaobaoWallte() {
        RetrofitClient.createApi(ComcApi.class).getTaobaoWallte()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaobaoWalletBean>(rxManager) {
                    @Override
                    protected void onSuccess(TaobaoWalletBean data) {
                        tvWillAmount.setText(ConvertUtils.removeAllZero(data.getWait()));
                        tvAllAmount.setText(ConvertUtils.removeAllZero(data.getIncome()));
                        tv_balance_amount.setText(ConvertUtils.removeAllZero(data.getBalance()));
                    }
                });
    }
}
