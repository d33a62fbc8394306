/*
 * Runs the package purchase screen, where the user picks a payment method (coin, Alipay or WeChat,
 * per the payType comment) and a month package, then pays. initData fetches prices and per-method
 * on/off switches, and setChecked uses them to disable methods and preselect one through chatPay.
 * chatPay stores payType and rebuilds the package list through setAdapterData, and item taps
 * record monthType. The button then takes one of two paths: for coin it collects a password and
 * posts to postcollection, and otherwise cashPay creates an order and hands it to PayUtils.
 * Payment results arrive through PayResultListener, and onPaySuccess polls getPayStatus until the
 * order reports success or the timer runs out.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.CollectionBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.pay.PayResultListener;
import com.melsaren.core.common.pay.PayUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.PayLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends BaseActivity implements PayResultListener {
    /**
     * Server response holding both price lists and the method switches, or null until initData
     * succeeds; setAdapterData returns early while it is null.
     */
    CollectionBean collectionBean;
    @BindView(R.id.rcy_collection)
    RecyclerView recyclerView;
    @BindView(R.id.comc_tx)
    TextView comcTx;
    @BindView(R.id.comc_right_tx)
    TextView comcRightTx;
    @BindView(R.id.zhifubao_tx)
    TextView zhifubaoTx;
    @BindView(R.id.zhifubao_right_tx)
    TextView zhifubaoRightTx;
    @BindView(R.id.weichat_tx)
    TextView weichatTx;
    @BindView(R.id.weichat_right_tx)
    TextView weichatRightTx;
    @BindView(R.id.btn_collection)
    Button btn_collection;
    @BindView(R.id.day_count_tx)
    TextView dayCountTx;
    /**
     * One adapter instance, reused for both price lists; setAdapterData swaps its tag and data
     * when the payment method changes.
     */
    private CollectionMonthAdapter collectionMonthAdapter;
    /**
     * 支付方式
     * 0- 币支付 1-支付宝支付 2-微信支付
     */
    int payType = -1;
    /**
     * Month count of the tapped package, or -1 until a package is tapped; the purchase button does
     * nothing while it is -1, and cashPay and postcollection send it as "month".
     */
    int monthType = -1;

    /**
     * Index of the tapped package, kept across method switches so setAdapterData re-selects the
     * same index in the other list; an index past that list's end leaves no item selected.
     */
    int selectPosition = -1;
    String day = "";

    /**
     * Starts this screen with the remaining day count, which initUI shows and passes on to the
     * purchase record screen.
     */
    public static void toCollectionActivity(Context context, String day) {
        // A day value of "-1" is passed on as "0", so the screen shows zero remaining days instead
        // of a negative count.
        if ("-1".equals(day)) {
            day = "0";
        }
        Intent it = new Intent(context, CollectionActivity.class);
        it.putExtra("day", day);
        context.startActivity(it);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initUI() {
        // Without the extra, day stays empty and the remaining days label keeps its layout text.
        if (getIntent().hasExtra("day")) {
            day = getIntent().getStringExtra("day");
            dayCountTx.setText("我的剩余天数：" + day + "天");
        }

        base_title.setDefalutTtitle("一键收取", "购买记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyRecordActivity.toBuyRecordActivity(mActivity, day);
            }
        });
        collectionMonthAdapter = new CollectionMonthAdapter(R.layout.item_collection_month);
        // The dialog callback passes the entered password to postcollection, so the coin payment
        // request is only sent after a password is entered.
        payDialogManger = new PayDialogManger();
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                postcollection(pwd);
            }
        });

        // Registers for payment results from PayUtils; onDestroy removes this listener again.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    public void initData() {

        RetrofitClient.createApi(ComcApi.class).getCollectionPrice()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<CollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CollectionBean data) {
                        // An empty response leaves collectionBean null, so no method is
                        // preselected and no packages are listed.
                        if (EmptyUtils.isEmpty(data)) {
                            return;
                        }
                        collectionBean = data;
//开通状态控制
                        setChecked();

                    }
                });


    }

    /**
     * Builds the package list for the current payType: coin (0) uses the comc prices with tag
     * "comc", and Alipay or WeChat (1 or 2) use the cash prices with tag "cny". With payType -1 or
     * an empty list it returns without touching the adapter, so the previous list stays on screen.
     */
    private void setAdapterData() {
        if (collectionBean == null) {
            return;
        }
        CollectionBean.ItemsBean items = collectionBean.getItems();
        List<CollectionBean.ItemsBean.CashBean> arrayList = new ArrayList<>();
        String tag = "comc";
        if (payType == 0) {
            if (EmptyUtils.isNotEmpty(items.getComc())) {
                arrayList = items.getComc();
            }
            tag = "comc";
        } else if (payType == 1 || payType == 2) {
            if (EmptyUtils.isNotEmpty(items.getCash())) {
                arrayList = items.getCash();
            }

            tag = "cny";
        }

        if (EmptyUtils.isEmpty(arrayList)) {
            return;
        }
        // Copies selectPosition onto the new list's selected flags; if the list is shorter, every
        // flag is set false.
        if (selectPosition != -1) {
            for (int i = 0; i < arrayList.size(); i++) {

                if (selectPosition == i) {
                    arrayList.get(i).setSelected(true);
                } else {
                    arrayList.get(i).setSelected(false);
                }

            }
        }


        // Up to five packages go in one horizontal row, while six or more use a three-column grid;
        // for example, seven packages fill three rows of 3, 3 and 1.
        if (arrayList.size() < 6) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        collectionMonthAdapter.setTag(tag);
        recyclerView.setAdapter(collectionMonthAdapter);
        collectionMonthAdapter.setNewData(arrayList);

        // The click listener is set again on every rebuild; each time it replaces the previous one
        // on the same adapter.
        setLister();
    }

    /**
     * off-未开通，on-开通
     */
    private void setChecked() {
        // Each switch value is compared with "off" and "on"; a method switched "off" gets its
        // choose button disabled and relabelled as not yet open.
        String comc = collectionBean.getSwitchX().getComc();
        String alipay = collectionBean.getSwitchX().getAlipay();
        String wechat = collectionBean.getSwitchX().getWechat();

        if (comc.equals("off")) {
            comcRightTx.setEnabled(false);
            comcRightTx.setText("暂未开通");
        }

        if (alipay.equals("off")) {
            zhifubaoRightTx.setEnabled(false);
            zhifubaoRightTx.setText("暂未开通");
        }

        if (wechat.equals("off")) {
            weichatRightTx.setEnabled(false);
            weichatRightTx.setText("暂未开通");
        }
        // Preselects Alipay if it is on, otherwise WeChat; coin is never preselected, and if both
        // are off payType stays -1 and no packages are shown.
        if (alipay.equals("on")) {
            chatPay(1);
        } else if (wechat.equals("on")) {
            chatPay(2);
        }

    }


    /**
     * Handles a package tap: it marks only the tapped item as selected, redraws the list, and
     * records that item's month and index.
     */
    private void setLister() {

        collectionMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectionBean.ItemsBean.CashBean> data = collectionMonthAdapter.getData();
                for (int i = 0; i < data.size(); i++) {

                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }

                }
                collectionMonthAdapter.notifyDataSetChanged();
                monthType = data.get(position).getMonth();
                selectPosition = position;
            }
        });
    }


    @OnClick({R.id.btn_collection, R.id.comc_right_tx, R.id.zhifubao_right_tx, R.id.weichat_right_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.comc_right_tx:
                chatPay(0);
                break;

            case R.id.zhifubao_right_tx:
                chatPay(1);
                break;

            case R.id.weichat_right_tx:
                chatPay(2);
                break;
            case R.id.btn_collection:
                // No package chosen yet: the tap is ignored, and it is also ignored while payType
                // is still -1.
                if (monthType == -1) {
                    return;
                }
                if (payType == 0) {
                    payDialogManger.showPayDialog();
                } else if (payType == 1) {
                    cashPay("alipay");

                } else if (payType == 2) {
                    cashPay("wxpay");

                }

                break;

        }
    }


    private PayDialogManger payDialogManger;

    /**
     * Creates a cash order for the chosen months with type "alipay" or "wxpay" and then opens the
     * payment SDK. The order number is kept for getPayStatus, and the title's right action stays
     * disabled until onPayError or onPayCancel enable it again.
     */
    private void cashPay(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("month", monthType);
        map.put("pay_type", type);
        RetrofitClient.createApi(ComcApi.class)
                .postCashCollection(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean data) {
                        order_no = data.getOrder_no();
                        base_title.rlRight.setEnabled(false);


                        // PayUtils.pay gets 2 for payType 1 (Alipay) and 1 for payType 2 (WeChat);
                        // keep this mapping in step with PayUtils.
                        if (payType == 1) {
                            PayUtils.getInstance(mActivity);
                            PayUtils.pay(2, data);
                        } else if (payType == 2) {
                            PayUtils.getInstance(mActivity);
                            PayUtils.pay(1, data);
                        }
                    }
                });

    }

    /**
     * Pays with coin, sending the months and the password entered in the pay dialog. On success it
     * shows the loading dialog and posts PayCollectionSuccess; on failure it passes the server's
     * code and message to the dialog manager.
     */
    private void postcollection(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("month", monthType);

        map.put("pay_pass", pwd);


        RetrofitClient.createApi(ComcApi.class)
                .postCollection(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager, false) {
                    @Override
                    protected void onSuccess(Object data) {
                        new PayLoadingDialog(mActivity).show();
                        EventBus.getDefault().post(new EventBusBean.PayCollectionSuccess());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });


    }

    /**
     * Switches the payment method: payType is set first because setAdapterData reads it, and then
     * only the chosen method's label and button are shown as selected. Values other than 0, 1 or 2
     * leave the highlights unchanged.
     */
    private void chatPay(int flg) {
        payType = flg;

        setAdapterData();

        switch (flg) {
            case 0:
                comcTx.setSelected(true);
                comcRightTx.setSelected(true);
                weichatTx.setSelected(false);
                weichatRightTx.setSelected(false);
                zhifubaoTx.setSelected(false);
                zhifubaoRightTx.setSelected(false);
                break;
            case 1:
                comcTx.setSelected(false);
                comcRightTx.setSelected(false);
                weichatTx.setSelected(false);
                weichatRightTx.setSelected(false);
                zhifubaoTx.setSelected(true);
                zhifubaoRightTx.setSelected(true);
                break;
            case 2:
                comcTx.setSelected(false);
                comcRightTx.setSelected(false);
                weichatTx.setSelected(true);
                weichatRightTx.setSelected(true);
                zhifubaoTx.setSelected(false);
                zhifubaoRightTx.setSelected(false);

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay dialog, stops receiving payment callbacks, and stops any running status
        // poll, so that nothing later touches the destroyed screen.
        payDialogManger.setDestory();
        PayListenerUtils.getInstance(this).removeListener(this);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Subscription of the status poll started by onPaySuccess; it is cleared whenever the poll is
     * stopped.
     */
    private Disposable mDisposable;
    private String order_no;
    /**
     * Ensures the success path runs only once, because several status requests from the poll can
     * return status 1.
     */
    private boolean paySuccessHandled;


    @Override
    public void onPaySuccess() {

        // Polls the order status every 250 ms starting at once, on the main thread. Ticks 0 to 4
        // each request the status, and tick 4 (about one second) also stops the timer and closes
        // the screen.
        Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Skips the tick while the screen is already closing.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        if (aLong > 3) {
                            mDisposable.dispose();
                            mDisposable = null;
                            finish();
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

    /**
     * Asks the server about order_no. Only a "status" of 1 acts: it shows success, stops the poll,
     * posts PayCollectionSuccess and closes the screen. Any other value leaves the poll running.
     */
    private void getPayStatus() {

        RetrofitClient.createApi(ComcApi.class)
                .getStatus(order_no)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {

                    @Override
                    protected void onSuccess(Map<String, Integer> data) {
                        if (data.get("status") == 1 && !paySuccessHandled) {
                            paySuccessHandled = true;
                            //支付成功
                            showMessage("支付成功");
                            if (mDisposable != null) {
                                mDisposable.dispose();
                                mDisposable = null;
                            }
                            EventBus.getDefault().post(new EventBusBean.PayCollectionSuccess());
                            finish();
                        }
                    }
                });


    }


    @Override
    public void onPayError() {
        // Re-enables the title's right action that cashPay disabled, so the purchase record screen
        // can be opened again.
        base_title.rlRight.setEnabled(true);
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        base_title.rlRight.setEnabled(true);
        showError("交易取消");
    }
}
