/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife and runs subclass setup
 * once the host activity exists. onCreateView builds rootView. onActivityCreated records the host
 * BaseActivity, gives the fragment a fresh RxManager, registers it on the default EventBus and
 * then calls initUi before initData. onDestroy undoes the EventBus registration, the view binding
 * and the subscriptions, and setUserVisibleHint drives optional lazy loading through firstLoad and
 * onVisible.
 */
package com.melsaren.core.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaren.core.common.base.mvp.BaseModel;
import com.melsaren.core.common.base.mvp.BasePresenter;
import com.melsaren.core.common.base.mvp.BaseView;
import com.melsaren.core.common.base.mvp.TUtil;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements BaseView {
    public RxManager rxManager;
    protected LayoutInflater mLayoutInflater;
    private Unbinder unbinder;
    public BaseActivity mActivity;
    public T mPresenter;
    public E mModel;
    public View rootView;
    /* 是否第一次加载 */
    public boolean isFirst = true, isFirstOnresume = true;

    private int contentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity stays null when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        }
        // If this method runs again on the same instance, subscriptions held by the earlier
        // RxManager are cancelled before it is replaced.
        if (rxManager != null)
            rxManager.unSubscribe();
        rxManager = new RxManager();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (needMvp()) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if (mPresenter != null) {
                this.mPresenter.mContext = this.mActivity;
            }
            initPresenter();
        }
        // initUi runs before initData, so views found in initUi are ready when data loading
        // starts.
        initUi();
        initData();
    }

    protected void initPresenter() {

    }

    private boolean needMvp() {
        return false;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy case: the first visible hint calls firstLoad once, and if the view does not exist
        // yet it re-checks every 200 ms until rootView is set. Later visible hints call onVisible.
        // Without lazy loading, only visible hints that arrive after the view exists call
        // onVisible; hints that hide the fragment do nothing.
        if (isVisibleToUser && needLazyload()) {
            if (isFirst) {
                if (rootView == null) {
                    // 视图尚未创建，稍后重试
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            setUserVisibleHint(isVisibleToUser);
                        }
                    }, 200);
                } else {
                    if (!isFirst) {
                        return;
                    }
                    firstLoad();
                    isFirst = false;
                }
            } else {
                onVisible();
            }
        } else if (isVisibleToUser && rootView != null) {
            onVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown happens in onDestroy, not onDestroyView, so the EventBus registration and
        // subscriptions outlive a destroyed view until the fragment itself goes away.
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
        if (rxManager != null)
            rxManager.unSubscribe();

    }

    public abstract int getContentLayout();

    public abstract void initUi();

    public abstract void initData();

    /**
     * Delivered on the main thread to every registered instance; only NetError events are acted
     * on, shown as a toast through showError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean instanceof EventBusBean.NetError) {
            showError(((EventBusBean.NetError) eventBusBean).message);
        }
    }

    protected void firstLoad() {

    }

    protected void onVisible() {

    }

    public boolean needLazyload() {
        return false;
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFirstOnresume) {
            isFirstOnresume = false;
        }
    }


}
