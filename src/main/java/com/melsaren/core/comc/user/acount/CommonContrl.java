/*
 * Static helpers that call the server through ComcApi. Every request goes through
 * RxHelper.handleResult and a BaseObserver, and results are handled in one of three ways: stored
 * in DefalutSp (user info, system config), posted on the default EventBus (system messages, invite
 * unread counts), or passed to an optional callback. pay registers a PayResultListener, then
 * requests a payment order and hands the response to PayUtils. It keeps the order number and id in
 * the static fields below, and the listener reads them when it polls the order status after a
 * reported success.
 */
package com.melsaren.core.comc.user.acount;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.melsaren.core.comc.user.order.OrderActivity;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.InviteUnreadBean;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.pay.PayResultListener;
import com.melsaren.core.common.pay.PayUtils;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CommonContrl {


    /*************** 支付 **************/
    public static String order_no;
    /**
     * Parsed with Integer.parseInt to open the order detail screen once the order reads as paid.
     */
    public static String order_id;


    /**
     * Saves the bean and sets the login flag before calling the listener, so the listener can
     * already read the stored user. The listener is optional and is skipped when null.
     */
    public static void getUserInfo(RxManager rxManager, UserInfoListener listener) {
        RetrofitClient.createApi(ComcApi.class).getUserInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<UserBean>(rxManager) {
                    @Override
                    protected void onSuccess(UserBean data) {
                        DefalutSp.saveUserBean(data);
                        DefalutSp.putIsLogin(true);
                        if (listener != null) {
                            listener.getUserInfo(data);
                        }
                    }
                });
    }

    /**
     * No callback is taken, so the fetched config reaches callers only through what
     * DefalutSp.saveSystemConfig stores.
     */
    public static void getSystemConfig() {
        RetrofitClient.createApi(ComcApi.class).appliaction()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SystemConfigBean>(null) {
                    @Override
                    protected void onSuccess(SystemConfigBean data) {
                        DefalutSp.saveSystemConfig(data);
                    }
                });
    }


    /**
     * The result is only broadcast as an EventBusBean.SystemMessage, so any screen subscribed to
     * that event receives it.
     */
    public static void getSystemMessage(RxManager rxManager) {
        RetrofitClient.createApi(ComcApi.class).getSystemMessageBean()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SystemMessageBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(SystemMessageBean data) {
                        EventBus.getDefault().post(new EventBusBean.SystemMessage(data));
                    }
                });
    }

    /**
     * The event is posted only for non-null data, but inviteable, when given, is called even when
     * data is null.
     */
    public static void getInvitation(Inviteable inviteable, RxManager rxManager) {
        RetrofitClient.createApi(ComcApi.class).getInviteUnread()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<InviteUnreadBean>(rxManager,false) {
                    @Override
                    protected void onSuccess(InviteUnreadBean data) {
                        if (data != null) { //有需要接收红点的界面就接收
                            EventBus.getDefault().post(new EventBusBean.InviteUnread(data));
                        }
                        if (null!=inviteable){
                            inviteable.getInviteUnread(data);
                        }
                    }
                });
    }


    /**
     * Direct callback for getInvitation, beside the EventBus post. Its argument can be null.
     */
    public interface Inviteable{
         void getInviteUnread(InviteUnreadBean data);
    }

    /**
     * 通用支付
     */
    public static void pay(final Activity activity, final int id, final String payType, final RxManager rxManager) {

        // The listener is registered before postPay starts, so it is already in place when the pay
        // flow started from the postPay response reports a result.
        PayListenerUtils.getInstance(activity).addListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                // 每250毫秒查询一次订单状态，最多查询4次
                Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                        .take(4)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                                // The disposable is kept on the activity so the status check can
                                // stop the interval once the order is paid. Other activity types
                                // keep no handle; their interval ends by itself after four ticks.
                                if (activity instanceof OrderActivity) {
                                    ((OrderActivity) activity).mDisposable = disposable;
                                } else if (activity instanceof OrderDetailActivity) {
                                    ((OrderDetailActivity) activity).mDisposable = disposable;
                                }
                            }

                            // Each tick runs one status query unless the screen is finishing.
                            @Override
                            public void onNext(@NonNull final Long number) {
                                if (activity.isFinishing()) {
                                    return;
                                }
                                // Ticks 0 to 3 query at 0, 250, 500 and 750 ms. The interval
                                // completes after tick 3 unless it is disposed earlier.
                                if (number > 3) {
                                    return;
                                }
                                getPayStatus();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // Up to four queries can be in flight at once, and more than one can return status 1.
            // This flag lets the toast, event, navigation and dispose run only for the first such
            // response.
            private boolean paidHandled;

            // Queries the order in the static order_no. The order counts as paid when the returned
            // map's "status" entry equals 1.
            private void getPayStatus() {
                RetrofitClient.createApi(ComcApi.class)
                        .getOrderStatus(order_no)
                        .compose(RxHelper.<Map<String, Integer>>handleResult())
                        .subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {
                            @Override
                            protected void onSuccess(Map<String, Integer> data) {
                                if (data.get("status") == 1 && !paidHandled) {
                                    paidHandled = true;
                                    ToastUtils.show("支付成功");
                                    EventBus.getDefault().post(new EventBusBean.SureOrder(id));
                                    OrderDetailActivity.toOrderDetailActivity(activity, Integer.parseInt(order_id));
                                    // An OrderActivity stops polling and stays open. An
                                    // OrderDetailActivity stops polling and finishes, because a
                                    // new detail screen was just opened. For any other activity,
                                    // polling runs out its four ticks, and paidHandled keeps later
                                    // status-1 replies from acting again.
                                    if (activity instanceof OrderActivity) {
                                        ((OrderActivity) activity).mDisposable.dispose();
                                    } else if (activity instanceof OrderDetailActivity) {
                                        ((OrderDetailActivity) activity).mDisposable.dispose();
                                        activity.finish();
                                    }

                                }
                            }
                        });
            }

            // Failure and cancel only show a toast. No status is polled.
            @Override
            public void onPayError() {
                ToastUtils.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                ToastUtils.show("交易取消");
            }
        });

        // Creates the payment order for id. Its response supplies order_no, order_id and the data
        // PayUtils needs. A payType other than "alipay" or "wxpay" stores the numbers but starts
        // no payment.
        RetrofitClient.createApi(ComcApi.class).postPay(id)
                .compose(RxHelper.<CashCollectionBean>handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean data) {
                        order_no = data.getOrder_no();
                        order_id = data.getOrder_id();
                        if (payType.equals("alipay")) {
                            PayUtils.getInstance(activity);
                            PayUtils.pay(2, data);
                        } else if (payType.equals("wxpay")) {
                            PayUtils.getInstance(activity);
                            PayUtils.pay(1, data);
                        }
                    }
                });
    }

    /**
     * Callback for getUserInfo, run after the bean is saved.
     */
    public interface UserInfoListener {
        void getUserInfo(UserBean bean);
    }
}
