/*
 * Settings screen: it shows the cache directory size and app version, and sends each tapped row to
 * its screen through one click handler. The pay-password row branches on the cached user's
 * pay-password status. The clear row deletes the cache directory. The static loginOut wipes local
 * login state (push alias, login flag, token, web cookies, the Youzan session), then finishes all
 * tracked activities and opens the login screen. Other screens can call loginOut because it needs
 * only a Context.
 */
package com.melsaren.core.comc.user.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.smtt.sdk.CookieManager;
import com.youzan.androidsdk.HtmlStorage;
import com.youzan.androidsdk.YouzanSDK;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.XiyiActivity;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.AppUtil;
import com.melsaren.core.common.utils.FileUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_login_pass)
    TextView tvLoginPass;
    @BindView(R.id.tv_pay_pass)
    TextView tvPayPass;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_login_out)
    Button tvLoginOut;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("设置");

        // The false argument is passed unchanged to FileUtils.getCacheFile; the same call is used
        // when clearing, so the shown size and the deleted directory are the same.
        tvCacheSize.setText(FileUtils.getDirSizeUnit(FileUtils.getCacheFile(getApplicationContext(), false)));
        tv_version.setText(AppUtil.getVersionName(mActivity));

    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_user_info, R.id.tv_login_out, R.id.tv_login_pass, R.id.tv_pay_pass, R.id.tv_fankui,
            R.id.tv_xieyi, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.tv_login_pass:
                startActivity(new Intent(mActivity, ChangeLoginPassActivity.class));
                break;
            case R.id.tv_pay_pass:
                // A user who already has a pay password goes to the change-type screen. Otherwise
                // phone verification starts with isFirst true and scene "pay-pass", so that screen
                // can run first-time setup.
                if (DefalutSp.getUserBean().isPay_pass_status()) {
                    startActivity(new Intent(mActivity, ChangePassTypeActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, VertifyPhoneActivity.class);
                    intent.putExtra("isFirst", true);
                    intent.putExtra("scene", "pay-pass");
                    startActivity(intent);
                }
                break;
            case R.id.tv_fankui:
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(mActivity, XiyiActivity.class));
                break;
            case R.id.ll_clear:
                // The label is reset to "0.0B" only when deletion reports success; on failure no
                // message is shown and the old size stays.
                boolean isDelete = FileUtils.deleteDir(FileUtils.getCacheFile(getApplicationContext(), false));
                if (isDelete) {
                    showMessage("嘿，清除完毕请验收～");
                    tvCacheSize.setText("0.0B");
                }
                break;
            case R.id.tv_login_out:
                loginOut(mActivity);
                break;
            default:
                break;
        }
    }

    public static void loginOut(Context mActivity) {
        // The second argument is the sequence number passed to JPush for the alias-removal
        // request.
        JPushInterface.deleteAlias(mActivity,1);
        DefalutSp.putIsLogin(false);
        // The token is replaced with an empty string rather than removed, together with the login
        // flag set to false.
        DefalutSp.putToken("");
        CookieManager cookieManager = CookieManager.getInstance();
        // This is the x5 WebView CookieManager, so web pages lose their session; the Youzan
        // storage cookies and SDK user are cleared separately just below.
        cookieManager.removeAllCookie();
        HtmlStorage.Manager.clearCookie(mActivity);
        YouzanSDK.userLogout(mActivity);
        // All tracked activities are finished before the login screen starts, so the new login
        // activity is not among those closed.
        ActivityHandler.getInstance().finishAllActivity();

        // Started from the passed Context; when the caller is an activity that has just been
        // finished by finishAllActivity, it is still usable for this start.
        mActivity.startActivity(new Intent(mActivity, LoginWithRegisterActivity.class));
    }


}
