package com.melsaren.core.common.net;

import android.app.Activity;

import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.utils.ActivityHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Subscriber for ComcApi calls. The server answers HTTP 401 when the token is missing or has
 * expired; then the top screen shows its "登录失效" dialog. showError false keeps the default
 * onFailure quiet, for calls whose caller shows the failure itself or wants none.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private RxManager rxManager;
    private boolean showError;
    private boolean received;

    public BaseObserver(RxManager rxManager) {
        this(rxManager, true);
    }

    public BaseObserver(RxManager rxManager, boolean showError) {
        this.rxManager = rxManager;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (rxManager != null) {
            rxManager.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        received = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxHelper.ServerException) {
            onFailure(e.getMessage(), ((RxHelper.ServerException) e).code);
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401) {
                Activity activity = ActivityHandler.getInstance().currentActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoginExpiredDialog();
                }
                onFailure("登录失效", code);
            } else {
                onFailure("服务器繁忙，请稍后再试", code);
            }
        } else {
            onFailure("网络连接失败，请检查网络", -1);
        }
    }

    /**
     * A successful answer without data completes without onNext: onSuccess gets null then.
     */
    @Override
    public void onComplete() {
        if (!received) {
            received = true;
            onSuccess(null);
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
        if (showError) {
            EventBus.getDefault().post(new EventBusBean.NetError(message));
        }
    }
}
