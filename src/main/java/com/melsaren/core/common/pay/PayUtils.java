/*
 * getInstance stores the current Activity weakly, and pay later reads it to start a payment from a
 * CashCollectionBean. Type 1 builds a PayReq for the WeChat SDK. Type 2 runs the Alipay PayTask
 * off the main thread and maps its resultStatus to success, cancel or error on PayListenerUtils.
 * getInstance must be called before pay.
 */
package com.melsaren.core.common.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melsaren.core.common.base.BaseCore;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.net.RxHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Starts the payment the server has prepared: type 1 WeChat, type 2 Alipay. Alipay's result reaches
 * the PayResultListeners here; of WeChat's, only a request it could not send.
 */
public class PayUtils {
    /**
     * Held weakly, so the stored Activity can still be garbage collected; pay then finds null and
     * returns.
     */
    private static WeakReference<Activity> activityReference;

    public static void getInstance(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public static void pay(int type, CashCollectionBean bean) {
        // Without a live Activity, nothing is reported to the listeners.
        Activity activity = activityReference == null ? null : activityReference.get();
        if (activity == null) {
            return;
        }
        // Any type other than 1 or 2 does nothing.
        if (type == 1) {
            wxPay(activity, bean);
        } else if (type == 2) {
            aliPay(activity, bean);
        }
    }

    private static void wxPay(Activity activity, CashCollectionBean bean) {
        // Registers the app with the id from BaseCore.WX_API, and the same id goes into the
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BaseCore.WX_API);
        api.registerApp(BaseCore.WX_API);
        PayReq req = new PayReq();
        req.appId = BaseCore.WX_API;
        // Partner id, prepay id, nonce, timestamp and sign are taken exactly as the bean holds
        // them.
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // No WeChat on the device (or a refused request): nothing will come back.
        if (!api.sendReq(req)) {
            PayListenerUtils.getInstance(activity).notifyError();
        }
    }

    private static void aliPay(final Activity activity, final CashCollectionBean bean) {
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler that
                // rxIo subscribes on.
                return new PayTask(activity).payV2(bean.getOrder_info(), true);
            }
        }).compose(RxHelper.<Map<String, String>>rxIo()).subscribe(new Consumer<Map<String, String>>() {
            // Runs on the main thread, because rxIo observes there.
            @Override
            public void accept(Map<String, String> result) {
                // 9000 paid, 6001 cancelled by the user, anything else failed.
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    PayListenerUtils.getInstance(activity).notifySuccess();
                } else if ("6001".equals(status)) {
                    PayListenerUtils.getInstance(activity).notifyCancel();
                } else {
                    PayListenerUtils.getInstance(activity).notifyError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An exception thrown by payV2, or a null result, which fromCallable turns into an
                // error, is reported as a payment error.
                PayListenerUtils.getInstance(activity).notifyError();
            }
        });
    }
}
