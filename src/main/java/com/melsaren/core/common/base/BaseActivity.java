/*
 * Serves as the base for the app's activities. onCreate builds a shared shell (title bar,
 * status-bar placeholder, divider, loading overlay and content frame) and styles the status bar
 * from overridable hooks. It then inflates the subclass layout into the frame, optionally creates
 * a presenter and model, binds ButterKnife, and finally calls initUI and then initData. Each
 * instance registers with ActivityHandler and EventBus on create and undoes both in onDestroy,
 * which also cancels RxManager subscriptions and closes open dialogs. It can also show a blocking
 * login-expired dialog that logs out, and can look up clipboard text as a product through two API
 * calls, showing the result in a TaobaoDialog.
 */
package com.melsaren.core.common.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youzan.androidsdk.YouzanSDK;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.mvp.BaseModel;
import com.melsaren.core.common.base.mvp.BasePresenter;
import com.melsaren.core.common.base.mvp.BaseView;
import com.melsaren.core.common.base.mvp.TUtil;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LightStatusBarUtils;
import com.melsaren.core.common.utils.RomUtils;
import com.melsaren.core.common.utils.StatusBarUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.melsaren.core.common.widgets.TaobaoDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity的基类
 *
 */

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends SwipeBackActivity implements BaseView {

    /**
     * Simple name of the concrete subclass, not of BaseActivity.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * 用于butterknife的注解
     */
    private Unbinder mUnbinder;
    /**
     * Self reference set in onCreate, used as context inside anonymous callbacks.
     */
    public BaseActivity mActivity;
    public BaseTitleBar base_title;
    public FrameLayout fl_content;
    public View mStatusPlaceholderView;

    public LinearLayout llParent;// 用来设置是否让状态栏的颜色和 app 颜色一样
    public View view_line; //默认需要的细线
    /**
     * Login-expired dialog; only one is kept, and an older one is dismissed before a new one is
     * built.
     */
    private AlertDialog alertDialog;
    /**
     * Product dialog from the clipboard lookup; replaced on each result and nulled in onDestroy.
     */
    public TaobaoDialog dialog;
    public Dialog adDialog;
    /**
     * Collects the subscriptions of BaseObserver requests so onDestroy can cancel them together.
     */
    public RxManager rxManager;
    public RxPermissions mRxPermissions;
    /**
     * Loading overlay; when needLoading is true it stays visible until hideLoading is called.
     */
    FrameLayout fl_loading;
    ImageView img_load;

    protected View mDriver;
    protected LayoutInflater mLayoutInflater;//加载布局的类

    //默认需要的toolbar背景色
    private static final int DEFAULT_TOOLBAR_BACKGROUD_COLOR =
            R.color.white;
    //默认需要的分割线的颜色
    private static final int DEFAULT_DIVIDER_COLOR =
            R.color.divide_line;

    /**
     * Stays null unless needMvp returns true.
     */
    public T mPresenter;
    public E mModel;//用来泛型得到model层


    /**
     * Order matters here. The shell must be the content view before any findViewById. The subclass
     * layout must be inflated before ButterKnife binds. rxManager and mRxPermissions must exist
     * before initUI and initData, which may start requests.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so restoreData can only read saved values.
        if (null != savedInstanceState)
            this.restoreData(savedInstanceState);
        mActivity = this;
        ActivityHandler.getInstance().addActivity(this);
        mLayoutInflater = LayoutInflater.from(this);
        // Unregistered in onDestroy; EventBus requires a @Subscribe method, which onEvent
        // provides.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_base);
        base_title = (BaseTitleBar) findViewById(R.id.base_title);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        view_line = findViewById(R.id.view_line);
        fl_loading = (FrameLayout) findViewById(R.id.fl_loading);
        img_load = (ImageView) findViewById(R.id.img_load);
        // The GIF is loaded only when loading is wanted; otherwise the overlay is hidden at once.
        if (needLoading()) {
            GlideApp.with(mActivity).asGif().load(R.drawable.list_loading).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_load);
        } else {
            fl_loading.setVisibility(View.GONE);
        }

        //sdk 19 到 22 之间用占位视图代替状态栏
        mStatusPlaceholderView = findViewById(R.id.v_status_bar_placeholder);
        // Both hooks default to true only on API 19 to 22; there the placeholder takes the status
        // bar height and a grey background. Elsewhere it is hidden.
        if (setUseSatusbar() && setUseStatusView()) {
            mStatusPlaceholderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(this)));
            mStatusPlaceholderView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_cccccc) );
            mStatusPlaceholderView.setVisibility(View.VISIBLE);
        } else {
            mStatusPlaceholderView.setVisibility(View.GONE);
        }

        if (!needTitleBar()) {
            base_title.setVisibility(View.GONE);
        }
        if (showToolBarDivider()) {
            view_line.setVisibility(View.VISIBLE);
        }

        // A transparent bar lets content draw beneath it, so llParent stops fitting system windows
        // and the placeholder fills the gap. Otherwise the bar gets the default toolbar color and
        // llParent fits system windows.
        if (setUseSatusbar()) {
            StatusBarUtils.transparencyBar(mActivity);
            llParent.setFitsSystemWindows(false);
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, DEFAULT_TOOLBAR_BACKGROUD_COLOR);
            llParent.setFitsSystemWindows(true);
        }

        // A non-zero override is applied after the default, so it wins; the hook is called twice.
        if (setStatusBarCorlor() != 0) {
            StatusBarUtils.setStatusBarColor(mActivity, setStatusBarCorlor());
        }
        //是否需要灰色
        if (setStatusbarGrey()) {
            StatusBarUtils.statusBarGray(this);
        }
        //加载内容布局
        if (getContentLayoutId() != 0) {
            // Inflated with no parent, so layout_ attributes on the root are ignored and
            // FrameLayout's default params apply.
            View view = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
            fl_content.addView(view);
        }

        //如果要使用 MVP 模式就需要在真正的 Activity 中返回 true
        if (needMvp()) {
            // The presenter gets this activity as context before initPresenter runs; initPresenter
            // runs even if TUtil returned null.
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if (mPresenter != null)
                this.mPresenter.mContext = this;
            this.initPresenter();
        }
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(mActivity);
        rxManager = new RxManager();
        mRxPermissions.setLogging(true);
        // Subclass hooks run last, after the shell, content, presenter and helpers are ready.
        this.initUI();
        this.initData();
        // Applied after initData, so this background replaces any color a subclass set on
        // fl_content.
        if (needF6bg()) {
            setF6Bg();
        }
        // Swipe-back only tracks the left edge.
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    /**
     * Called only when needMvp returns true.
     */
    protected void initPresenter() {
    }

    protected boolean setStatusbarGrey() {
        return true;
    }

    protected int setStatusBarCorlor() {
        return 0;
    }

    ;
    protected void restoreData(Bundle savedInstanceState) {
    }



    /**
     * True only for API 19 (KITKAT) through 22 (LOLLIPOP_MR1).
     */
    public boolean setUseSatusbar() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean setUseStatusView() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }


    public boolean needTitleBar() {
        return true;
    }


    /**
     * 是否需要添加toolbar的分割线
     *
     * @return 默认不需要
     */
    protected boolean showToolBarDivider() {
        return false;
    }


    /**
     * 获取内容布局，相当oncreate()里面的setcontentlayout
     *
     */
    public abstract int getContentLayoutId();

    public abstract void initUI();

    public abstract void initData();

    /**
     * Undoes what onCreate registered. Dialogs still showing are dismissed before the window goes
     * away. The product dialog's dismiss listener is removed first, so closing it here leaves the
     * clipboard alone. Both dialog fields are nulled even when they were not showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHandler.getInstance().removeActivityNotFinish(this);
        // ButterKnife.bind returns Unbinder.EMPTY when there is nothing bound; that case is
        // skipped.
        if (mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();//解绑butterknife
        EventBus.getDefault().unregister(this);
        if (rxManager != null) {
            rxManager.unSubscribe();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = null;
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        adDialog = null;
    }

    /**
     * Delivered on the main thread; only NetError events are handled, each shown as a toast, and
     * other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean instanceof EventBusBean.NetError) {
            showError(((EventBusBean.NetError) eventBusBean).message);
        }
    }

    /**
     * 设置 状态 文字 颜色为深色
     *
     * @param temp
     */
    public void setLightStatausBar(boolean temp) {
        // ROM types 1, 2 and 3 all use the same call; any other value leaves the status bar text
        // unchanged.
        switch (RomUtils.getLightStatausBarAvailableRomType()) {
            case 1:
                LightStatusBarUtils.setLightStatusBar(this, temp);
                break;
            case 2:
                LightStatusBarUtils.setLightStatusBar(this, temp);
                break;
            case 3:
                LightStatusBarUtils.setLightStatusBar(this, temp);
                break;
            default:
                break;
        }
    }

    ;

    public boolean needMvp() {
        return false;
    }


    public boolean needF6bg() {
        return true;
    }

    /**
     * Messages and errors are shown the same way, as a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(@NonNull String message) {
        ToastUtils.show(message);
    }

    public void startNewActivity(@NonNull Class<?> clz) {
        startActivity(new Intent(mActivity, clz));
    }

    public void startNewActivity(@NonNull Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Posts to the UI thread, so it can be called from background callbacks.
     */
    public void showLoginExpiredDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the top activity is the main, launcher or login screen and no token
                // is stored, since the user is already logged out on an entry screen.
                if (((ActivityHandler.getInstance().getTopActivityName()).equals("com.melsaren.core.comc.MainActivity") ||
                        (ActivityHandler.getInstance().getTopActivityName()).equals("com.melsaren.core.comc.launch.LauncherActivity") ||
                        (ActivityHandler.getInstance().getTopActivityName()).equals("com.melsaren.core.comc.user.acount.LoginWithRegisterActivity"))
                        && EmptyUtils.isEmpty(DefalutSp.getToken())) {
                    return;
                }
                // Only one dialog at a time: an older one is closed first.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                alertDialog = new AlertDialog.Builder(mActivity)
                        .setMessage("登录失效")
                        .setCancelable(false)
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                // Consumes the initial back press. The dialog is also
                                // non-cancelable, so only the button closes it.
                                return i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            // Clears the login flag and token, logs out of the Youzan SDK and
                            // opens the login activity by class name. It then finishes every
                            // tracked activity, including this one.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                DefalutSp.putIsLogin(false);
                                DefalutSp.putToken("");
                                Intent intent = new Intent();
                                YouzanSDK.userLogout(mActivity);
                                intent.setClassName(mActivity,
                                        "com.melsaren.core.comc.user.acount.LoginWithRegisterActivity");
                                startActivity(intent);
                                ActivityHandler.getInstance().finishAllActivity();
                                alertDialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
                // The button exists only after show(), so the coloring must follow it.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#e94240"));
            }
        });
    }

    /**
     * 是否需要显示分隔线
     *
     * @param temp
     */
    public void setLineVisible(boolean temp) {
        if (temp) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }
    }

    public void setF6Bg() {
        fl_content.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
    }

    /**
     * Each call resets the configuration to defaults, which forces the font scale to 1, so text
     * ignores the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Looks only at the first clipboard item; no clip or empty text does nothing.
     */
    public void showTaobaoDialog() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (EmptyUtils.isEmpty(text)) {
                return;
            }
            String content = text.toString();
            getSearchData(content);
        }
    }

    /**
     * First asks the exchange endpoint with the URL-encoded key, and a non-null result opens the
     * dialog in detail mode. On failure the raw key is searched instead. UTF-8 is always
     * supported, so the catch does not run in practice.
     */
    public void getSearchData(final String searchKey) {
        String encode = "";
        try {
            encode = URLEncoder.encode(searchKey, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoExchange(encode, "1", "android")
                .compose(RxHelper.<TaobaoItemGood>handleResult())
                .subscribe(new BaseObserver<TaobaoItemGood>(rxManager, false) {

                    @Override
                    protected void onSuccess(TaobaoItemGood data) {
                        if (data != null) {
                            showTaobaoDialog(data, searchKey, true);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        doSearchTaobao(searchKey);
                    }
                });
    }

    /**
     * Fallback search over the first 20 results of page 1. Only the first item is shown, not in
     * detail mode, and an empty list shows nothing. Failures go only to BaseObserver's default
     * handling.
     */
    private void doSearchTaobao(final String searchKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("client", "android");
        params.put("page_size", "20");
        params.put("page_no", 1);
        params.put("para", searchKey);
        params.put("sort", "");
        params.put("coupon", 0);
        RetrofitClient.createApi(ComcApi.class)
                .queryTaobaoGoodList(params)
                .compose(RxHelper.<List<TaobaoItemGood>>handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager, false) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        if (EmptyUtils.isNotEmpty(data)) {
                            showTaobaoDialog(data.get(0), searchKey, false);
                        }
                    }
                });
    }

    /**
     * Closes any current product or ad dialog so only one is shown. The new dialog clears the
     * clipboard when dismissed, so the same text is no longer there for the next lookup.
     */
    private void showTaobaoDialog(TaobaoItemGood data, String searchKey, boolean toDetail) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (adDialog != null) {
            adDialog.dismiss();
        }
        dialog = new TaobaoDialog(mActivity, data, searchKey, toDetail);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearClipboard();
            }
        });
        dialog.show();

    }

    /**
     * Sets the clip to its current value and then sets the text to null. Any exception, such as a
     * failed clipboard access, is ignored.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
            } catch (Exception e) {
            }
        }
    }

    public boolean needLoading() {
        return false;
    }

    /**
     * Subclasses call this once their content is ready; fl_loading is null before onCreate, hence
     * the check.
     */
    public void hideLoading() {
        if (fl_loading != null)
            fl_loading.setVisibility(View.GONE);
    }

}
