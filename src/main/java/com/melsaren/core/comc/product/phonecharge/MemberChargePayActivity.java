/*
 * Sells one membership product line for an entered account. initData fetches the comc coin price,
 * then getDataList loads the products for the intent's type and builds the grid adapter with that
 * price. A tap on a cell calls commitBuy, which checks the account and opens the pay dialog. The
 * password entered there reaches buyMember, which posts the order; when the loading dialog reports
 * success, this screen closes and the order detail opens.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.PayLoadingDialog;
import com.melsaren.core.common.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberChargePayActivity extends BaseActivity {
    @BindView(R.id.edt_acount)
    EditText edtAcount;
    @BindView(R.id.gd_member)
    NoScrollGridView gdMember;

    MemberChargeAdapter memberChargeAdapter;
    /**
     * Comes from the launching intent and is used only to request the product list; the order
     * request sends the type from vipData instead.
     */
    private String type;
    VipBuyBean.ItemsBeanX vipData;
    /**
     * Handed to the adapter at construction. buyMember indexes it with the adapter's selected
     * index, so both must hold items in the same order.
     */
    List<VipBuyBean.ItemsBeanX.ItemsBean> memberData = new ArrayList<>();
    private PayDialogManger payDialogManger;

    public static void toMemberChargePayActivity(Context context, String type) {
        Intent intent = new Intent(context, MemberChargePayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_member_charge;
    }

    @Override
    public void initUI() {
        type = getIntent().getStringExtra("type");
        payDialogManger = new PayDialogManger();
        // buyMember is private and called only from here, so a purchase always follows a password
        // entry.
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                buyMember(pwd);
            }
        });
    }

    //会员购买
    private void buyMember(String pwd) {
        // The index is already set here: the adapter records it as soon as commitBuy returns, and
        // the password arrives later.
        final VipBuyBean.ItemsBeanX.ItemsBean bean = memberData.get(memberChargeAdapter.getSelectedIndex());
        Map<String, Object> map = new HashMap<>();
        map.put("account", edtAcount.getText().toString());
        map.put("pay_pass", pwd);
        map.put("proid", bean.getProid());
        map.put("comc_price", memberChargeAdapter.getChargePrice());
        map.put("type", vipData.getType());
        RetrofitClient.createApi(ComcApi.class).commitAccount(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<Map<String, Integer>>handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager, false) {
                    @Override
                    protected void onSuccess(final Map<String, Integer> data) {
                        // The order id is read only after the loading dialog reports success, and
                        // this screen finishes before the order detail starts.
                        PayLoadingDialog payLoadingDialog = new PayLoadingDialog(mActivity);
                        payLoadingDialog.show();
                        payLoadingDialog.setSuccessCallBack(new PayLoadingDialog.SuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                finish();
                                OrderDetailActivity.toOrderDetailActivity(mActivity,data.get("order_id"));
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // After the base failure handling, the manager gets the server code and
                        // message to show its dialog.
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payDialogManger.setDestory();
    }

    @Override
    public void initData() {
        // The list request starts only after the price arrives. If the price call fails, no list
        // loads and memberChargeAdapter stays null.
        RetrofitClient.createApi(ComcApi.class).getCoinPrice("comc")
                .compose(RxHelper.<Map<String, String>>handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        String price = data.get("price");
                        getDataList(price);
                    }
                });
    }

    private void getDataList(final String price) {
        RetrofitClient.createApi(ComcApi.class).getOneAccBusi(type)
                .compose(RxHelper.<VipBuyBean.ItemsBeanX>handleResult())
                .subscribe(new BaseObserver<VipBuyBean.ItemsBeanX>(rxManager) {
                    @Override
                    protected void onSuccess(VipBuyBean.ItemsBeanX data) {
                        vipData = data;
                        base_title.setDefalutTtitle(vipData.getName());
                        memberData.addAll(vipData.getItems());
                        edtAcount.setHint("请输入"+vipData.getName()+"账号");
                        memberChargeAdapter = new MemberChargeAdapter(mActivity, R.layout.item_member_charge, memberData);
                        // A missing or non-numeric price field throws here, before the grid gets
                        // its adapter.
                        memberChargeAdapter.setComcPice(Double.valueOf(price));
                        gdMember.setAdapter(memberChargeAdapter);
                    }
                });
    }

    /**
     * Returns false with an error when the account field is empty; otherwise it opens the pay
     * dialog and returns true. The adapter uses the result to decide whether to record the
     * selection.
     */
    public boolean commitBuy() {
        String count = edtAcount.getText().toString();
        if (EmptyUtils.isEmpty(count)) {
            showError("请输入账号");
            return false;
        }
        payDialogManger.showPayDialog();
        return true;
    }


}
