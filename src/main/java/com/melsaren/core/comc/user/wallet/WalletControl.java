/*
 * Static helpers for wallet network calls. getWallet fetches the user's wallet through
 * RxHelper.handleResult. It ties the subscription to the caller's RxManager and passes only a
 * non-null result to the listener. sysWallet sends a sync request on the rxIo schedulers and
 * discards both its response and its errors.
 */
package com.melsaren.core.comc.user.wallet;

import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.bean.UserWallet;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;

import io.reactivex.functions.Consumer;

public class WalletControl {
    public static void getWallet(RxManager rxManager,final WalletListener listener){
        RetrofitClient.createApi(ComcApi.class).getWallets()
                .compose(RxHelper.<UserWallet>handleResult())
                .subscribe(new BaseObserver<UserWallet>(rxManager){
                    @Override
                    protected void onSuccess(UserWallet data) {
                        // A null payload is dropped, so the listener is never called for it and
                        // the caller gets no signal at all.
                        if (data!=null){
                            listener.result(data);
                        }
                    }
                });
    }

    /**
     * Both consumers are empty, so the caller learns neither success nor failure. No RxManager is
     * passed in, so nothing here ties the request to a screen's lifetime.
     */
    public static void sysWallet(){
        RetrofitClient.createApi(ComcApi.class).walletSync()
                .compose(RxHelper.<BaseResponse2>rxIo())
                .subscribe(new Consumer<BaseResponse2>() {
                    @Override
                    public void accept(BaseResponse2 baseResponse2) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Callback for getWallet. It is only invoked with non-null data, and never on failure.
     */
    public interface WalletListener{
        void result(UserWallet data);
    }
}
