package com.melsaren.core.common.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the requests of one screen so that they can all be dropped when it goes away.
 */
public class RxManager {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        compositeDisposable.clear();
    }
}
