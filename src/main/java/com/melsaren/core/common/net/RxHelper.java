package com.melsaren.core.common.net;

import com.melsaren.core.common.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Unwraps data of a successful answer; any other code fails with the server's code and msg.
     * RxJava carries no null, so an answer without data only completes and BaseObserver hands
     * null to onSuccess.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) {
                        if (!response.success()) {
                            return Observable.error(new ServerException(response.code, response.msg));
                        }
                        return response.data == null ? Observable.<T>empty() : Observable.just(response.data);
                    }
                }).compose(RxHelper.<T>rxIo());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxIo() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A BaseResponse whose code is not 0.
     */
    public static class ServerException extends RuntimeException {
        public final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
