/*
 * Static helpers that fetch a shop login token from the app's backend and open customer-service
 * pages. One page comes from a string resource and opens in the generic web screen. The other is a
 * shop chat URL built from store_id and a goods alias, opened in YouZanWebActivity. login reports
 * its outcome only through LoginListener and passes null on failure, so callers check a single
 * value.
 */
package com.melsaren.core.comc.youzan;

import android.content.Context;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.bean.YouZanToken;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;

/**
 * 有赞
 */
public class YouZanHelper {

    public static String client_id = "YOUR_YOUZAN_CLIENT_ID";
    public static String store_id = "42440305";
    public static String store_url = "https://h5.youzan.com/v2/feature/PasSAV1f0L";

    /**
     * Callback for login: it receives the token on success and null when the observer reports a
     * failure.
     */
    public interface LoginListener {
        void loginStatus(YouZanToken zanToken);
    }

    /**
     * The request is tied to rxManager through BaseObserver, and the stream goes through
     * RxHelper.handleResult before anyone subscribes.
     */
    public static void login(RxManager rxManager, LoginListener loginListener) {
        RetrofitClient.createApi(ComcApi.class)
                .getYouZanToken()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<YouZanToken>(rxManager, false) {
                    @Override
                    protected void onSuccess(YouZanToken youZanToken) {
                        loginListener.loginStatus(youZanToken);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // The base failure handling runs first, then null tells the listener the
                        // fetch failed.
                        super.onFailure(msg, code);
                        loginListener.loginStatus(null);
                    }
                });
    }


    /**
     * 客服
     * @param context
     */
    public static void toKefu(Context context){
        String   url = context.getString(R.string.kefu_url);
        WebActivity.startToWEBActivity(context, url, "在线客服");
    }

    /**
     * 有赞
     * @param context
     * @param alias
     */
    public static void toKefu(Context context, String alias) {
        // The alias is appended as is, without URL encoding, so it must already be valid in a
        // query string. For example, alias abc ends the URL with kdt_id set to store_id, then
        // type=goods and alias=abc.
        String url = "https://h5.youzan.com/v2/im?c=wsc&v=2" +
                "&o=https%3A%2F%2Fh5.youzan.com" +
                "&kdt_id=" + store_id +
                "&type=goods" +
                "&alias=" + alias;
        YouZanWebActivity.toYouZanWebActivity(context, "在线客服", url);
    }

}
