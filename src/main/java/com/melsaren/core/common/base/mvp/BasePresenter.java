/*
 * Holds what a presenter works with. setMv stores the model, view and RxManager before calling
 * onStart, and onDestroy relies on that RxManager to drop subscriptions.
 */
package com.melsaren.core.common.base.mvp;

import android.content.Context;

import com.melsaren.core.common.net.RxManager;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mView;//View 层的接口
    public T mModel;//Model 层的接口
    public RxManager mRxManage;// rx生命周期管理


    public void setMv(T mModel, E mView, RxManager mRxManage) {
        this.mView = mView;
        this.mModel = mModel;
        this.mRxManage= mRxManage;
        this.onStart();
    }

    public void onStart(){
    }

    public void onDestroy() {
        // Needs setMv to have run first, since mRxManage is null until then.
        mRxManage.unSubscribe();//解除订阅
    }

}
