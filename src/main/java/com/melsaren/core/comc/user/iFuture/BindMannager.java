/*
 * Static helpers for the four external account types (iFuture, iFuture2, iMeet, iWallet). Some map
 * a type string to a title, header image or background drawable. Others run the per-type network
 * calls that fetch account info, release an amount or unbind. Each network method switches on
 * type, builds a request through RetrofitClient and ComcApi, passes it through
 * RxHelper.handleResult, and subscribes a BaseObserver bound to the caller's RxManager. Results go
 * back through a BaseCallback or the Respose interface.
 */
package com.melsaren.core.comc.user.iFuture;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.bean.IWalteBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindMannager {

    /**
     * 获取相对应的 标题数据
     */
    public static String getTitle(String type) {
        // The title starts empty, so an unknown type returns an empty string. A null type throws
        // NullPointerException at the first equals call.
        String title = "";
        if (type.equals("iFuture")) {
            title = "我的iFuture-I";
        } else if (type.equals("iMeet")) {
            title = "我的链乎";
        } else if (type.equals("iFuture2")) {
            title = "我的iFuture-II";
        } else if (type.equals("iWallet")) {
            title = "我的iWallet";
        }
        return title;
    }

    /**
     * 获取相应的图片 数据
     */
    public static int getImageTop(String type) {
        // The default is the iFuture image, so an unknown type gets the same picture as iFuture.
        int img = R.drawable.icon_ifuture1_max;
        if (type.equals("iFuture")) {
            img = R.drawable.icon_ifuture1_max;
        } else if (type.equals("iFuture2")) {
            img = R.drawable.icon_ifuture2_max;
        } else if (type.equals("iMeet")) {
            img = R.drawable.icon_imeet_max;
        } else if (type.equals("iWallet")) {
            img = R.drawable.icon_iwallet_max;
        }
        return img;
    }

    /**
     * Returns the header background for a type. Unknown types fall back to the iFuture gradient,
     * and iWallet uses the same gradient as iFuture2.
     */
    public static int getLLbg(String type) {
        int img = R.drawable.ifuture1_gradient;
        if (type.equals("iFuture")) {
            img = R.drawable.ifuture1_gradient;
        } else if (type.equals("iFuture2")) {
            img = R.drawable.ifuture2_gradient;
        } else if (type.equals("iMeet")) {
            img = R.drawable.imeet_gradient;
        } else if (type.equals("iWallet")) {
            img = R.drawable.ifuture2_gradient;
        }
        return img;
    }

    /**
     * 生态绑定信息
     */
    public static void getinfo(String type, RxManager rxManager, BaseCallback<Map<String, Object>> baseCallback) {
        // Switching on a null type throws NullPointerException. A type outside the four cases
        // sends no request and never calls baseCallback.
        switch (type) {
            case "iFuture":
                // In every case baseCallback is called only on success. Failures go only to
                // BaseObserver's own onFailure handling, so the caller gets no signal when a fetch
                // fails.
                RetrofitClient.createApi(ComcApi.class).getifutureUser().compose(RxHelper.handleResult()).safeSubscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String,  Object> data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }
                });
                break;
            case "iMeet":
                RetrofitClient.createApi(ComcApi.class).getiMeetUser().compose(RxHelper.handleResult()).safeSubscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }
                });
                break;
            case "iFuture2":
                //获取个人信息
                RetrofitClient.createApi(ComcApi.class).getiFuture2().compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }
                });
                break;
            case "iWallet":
                //获取交易记录
                RetrofitClient.createApi(ComcApi.class).getIwalletLog().compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<IWalteBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<IWalteBean>data) {
                        Map<String, Object> result = new HashMap<>();
                        result.put("data",data);
                        if (baseCallback != null) {
                            baseCallback.response(result);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 去释放
     */
    public static void releaseAccount(String type, String amount, String pwd, RxManager rxManager, Respose respose) {
        // One map serves as the JSON body for whichever endpoint the type selects, so all four
        // cases send the same num and pay_pass fields.
        Map<String, Object> mapPost = new HashMap<>();
        // The amount is parsed before any request is sent. A non-numeric amount throws
        // NumberFormatException and a null one throws NullPointerException.
        mapPost.put("num", Double.parseDouble(amount));
        mapPost.put("pay_pass", pwd);
        // In each case, success calls respose.success. Failure first runs BaseObserver's own
        // handling and then calls respose.failure with the same message and code. An unknown type
        // sends nothing and never calls respose, so the caller gets no answer at all.
        switch (type) {
            case "iFuture":
                // This endpoint's result is typed as a map of String to String, while the others
                // use String to Object. The result content is ignored either way; only success or
                // failure reaches respose.
                RetrofitClient.createApi(ComcApi.class).getifutureTanrs(JsonPostUtil.getNormalBody(mapPost)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        if (respose != null) {
                            respose.success();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if (respose != null) {
                            respose.failure(message, code);
                        }
                    }
                });
                break;
            case "iMeet":
                RetrofitClient.createApi(ComcApi.class).postiMeetTanrs(JsonPostUtil.getNormalBody(mapPost)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        if (respose != null) {
                            respose.success();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if (respose != null) {
                            respose.failure(message, code);
                        }
                    }
                });
                break;
            case "iFuture2":
                RetrofitClient.createApi(ComcApi.class).postiFuture2(JsonPostUtil.getNormalBody(mapPost)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        if (respose != null) {
                            respose.success();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if (respose != null) {
                            respose.failure(message, code);
                        }
                    }
                });
                break;
            case "iWallet":
                RetrofitClient.createApi(ComcApi.class).postiFuture2(JsonPostUtil.getNormalBody(mapPost)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        if (respose != null) {
                            respose.success();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if (respose != null) {
                            respose.failure(message, code);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * 解绑账号
     */
    public static void untyingAccount(String type, String mobile, RxManager rxManager, BaseCallback baseCallback) {
        // Only iFuture and iFuture2 send mobile, as a JSON body; the iMeet and iWallet calls take
        // no body, so mobile is not used for them. Every case calls baseCallback only on success,
        // and an unknown type sends nothing.
        switch (type) {
            case "iFuture":
                Map<String, Object> postmap = new HashMap<>();
                postmap.put("mobile", mobile);
                // The server result is passed to baseCallback unchanged as a plain Object. Because
                // the raw BaseCallback type is used, callers get no type check on it.
                RetrofitClient.createApi(ComcApi.class).getcancelBind(JsonPostUtil.getNormalBody(postmap)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }
                });

                break;
            case "iMeet":
                RetrofitClient.createApi(ComcApi.class).postImeetcancelBind().compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }
                });
                break;
            case "iFuture2":
                // This map needs its own name because all case blocks of one switch share a scope,
                // so postmap from the iFuture case is still declared here.
                Map<String, Object> postmap2 = new HashMap<>();
                postmap2.put("mobile", mobile);
                RetrofitClient.createApi(ComcApi.class).cancelBindifuture2(JsonPostUtil.getNormalBody(postmap2)).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }
                });
                break;
            case "iWallet":
                RetrofitClient.createApi(ComcApi.class).unbindIwallet().compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object  data) {
                        if (baseCallback != null) {
                            baseCallback.response(data);
                        }
                    }
                });
                break;
            default:
                break;

        }
    }


    /**
     * Result listener for releaseAccount. It may be null, since every case checks before calling
     * it; failure receives the message and code that BaseObserver.onFailure got.
     */
    public interface Respose {
        void success();

        void failure(String errMsg, int errcode);
    }

}
