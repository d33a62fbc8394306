/*
 * Lets a user type or pick a phone number and buy phone credit or mobile data, paid by entering a
 * password. initData fetches a coin price, and only when that reply arrives are the credit and
 * data fragments and the tab pager built; until then both fragment fields are null and the text
 * watcher only formats the field. An 11-digit number is checked for its carrier, which enables or
 * disables selection in the fragments. A tap on a credit tile calls showPayDialog, which stores
 * the charge type and price; the password from the dialog is then routed by chargeType to buyRush
 * or buyFlow. Each purchase posts a map of fields, and on success a loading dialog closes this
 * screen and opens the order detail.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.CheckPhoneUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.view.PayLoadingDialog;
import com.melsaren.core.common.widgets.DefaultWacher;
import com.melsaren.core.common.widgets.tab.TabUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PhoneChargeHomeActivity extends BaseActivity {

    /**
     * These views are filled by PhoneChargeHomeActivity_ViewBinding through findRequiredViewAsType
     * and set back to null by its unbind.
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.tv_phone_detail)
    TextView tvPhoneDetail;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_charge)
    ViewPager vpCharge;

    int chargeType = 0; //充值类型  0 充话费  1充流量
    /**
     * The coin amount from the tapped tile, as passed to showPayDialog. Both purchase requests
     * send it as comc_price, and it stays empty until a tile is chosen.
     */
    String buyChargePrice = "";

    /**
     * Both stay null until getComcRMB succeeds, which is why the text watcher checks them before
     * use.
     */
    RushChargeFragment rushChargeFragment;
    FlowChargeFragment flowChargeFragment;
    CommonPagerAdapter pagerAdapter;

    /**
     * Fragments and tab titles are kept in matching order: index 0 is credit and index 1 is data,
     * the same values chargeType uses.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabs = new ArrayList<>();

    /**
     * Created in initUI and released in onDestroy. Its password callback is what starts a
     * purchase.
     */
    private PayDialogManger payDialogManger;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_phone_charge;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("手机充值");
        edtPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                // CheckPhoneUtils may reformat the field's text. The next line strips spaces
                // before the length test, so "138 1234 5678" becomes "13812345678", which has
                // length 11.
                CheckPhoneUtils.onTextChanged344(edtPhone, s.toString());
                String phoneStr = edtPhone.getText().toString().trim().replaceAll(" ", "");
                // Text typed before the price reply arrives has no fragments to update, so nothing
                // past the formatting runs.
                if (rushChargeFragment == null || flowChargeFragment == null) {
                    return;
                }
                // Only exactly 11 characters counts as a full number. Any other length hides the
                // detail line and disables both grids, and disabling the credit grid also clears
                // its selection in the adapter.
                if (phoneStr.length() == 11) {
                    tvPhoneDetail.setVisibility(View.VISIBLE);
                    int carrier = CheckPhoneUtils.getCarrier(phoneStr);
                    // An unknown carrier gets a red label, and both grids are disabled so nothing
                    // can be bought for that number.
                    if (carrier == CheckPhoneUtils.UNKNOWN) {
                        tvPhoneDetail.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ee3131));
                        tvPhoneDetail.setText("未知运营号");
                        rushChargeFragment.setCanSelect(false);
                        flowChargeFragment.setCanSelect(false);
                    } else {
                        // A known carrier enables the credit grid and asks the data fragment to
                        // load plans for this number, which replaces enabling that grid directly.
                        // The keyboard is hidden because the number is complete.
                        tvPhoneDetail.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                        tvPhoneDetail.setText(CheckPhoneUtils.getChinaMobilePhoneNum(phoneStr));
                        rushChargeFragment.setCanSelect(true);
                        flowChargeFragment.getFlowData(phoneStr);
                        DeviceUtils.hideSoftKeyboard(mActivity, edtPhone);
                    }
                } else {
                    tvPhoneDetail.setVisibility(View.GONE);
                    rushChargeFragment.setCanSelect(false);
                    flowChargeFragment.setCanSelect(false);
                }
            }
        });
        imgContact.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The contacts permission is requested on each click. When it is granted, a
                // phone-number picker opens with request code 100, which onActivityResult matches.
                mRxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                            // The picker starts only if some app can handle the intent; otherwise
                            // the click does nothing further.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, 100);
                            }
                        } else {
                            showMessage("请打开获取联系人权限");
                        }
                    }
                });
            }
        });
        payDialogManger=new PayDialogManger();
        // The password arrives here from the dialog. chargeType, set by the last showPayDialog
        // call, picks the purchase, and any value other than 0 or 1 sends nothing.
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                if (chargeType==0){
                    buyRush(pwd);
                }else if(chargeType==1){
                    buyFlow(pwd);
                }
            }
        });
    }



    /**
     * The credit grid's adapter calls this with type 0 and the coin text of the tapped tile. Both
     * values are stored before the dialog opens so that finishPwd reads them.
     */
    public void showPayDialog(int chargeType, String price) {
        this.buyChargePrice = price;
        this.chargeType = chargeType;
        payDialogManger.showPayDialog();
    }



    /**
     * Posts a phone credit order with the number without spaces, the selected face value as
     * cardnum, the coin price, a type from CheckPhoneUtils and the password. A credit tile must be
     * selected, because getBuyRushPrice indexes the fragment's list by the adapter's selection.
     */
    private void buyRush(String pwd) {
        Map<String, Object> map = new HashMap<>();
        String phone = edtPhone.getText().toString().replace(" ", "");
        map.put("phone", phone);
        map.put("cardnum", rushChargeFragment.getBuyRushPrice());
        map.put("comc_price", buyChargePrice);
        map.put("type", CheckPhoneUtils.getCommitPhoneType(phone));
        map.put("pay_pass", pwd);
        RetrofitClient.createApi(ComcApi.class).commitRushCharge(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager, false) {
                    @Override
                    protected void onSuccess(Map<String, Integer> data) {
                        // A successful reply first shows a loading dialog. Only when that dialog
                        // reports success does this screen finish and open the order detail with
                        // order_id from the reply.
                        final PayLoadingDialog payLoadingDialog = new PayLoadingDialog(mActivity);
                        payLoadingDialog.show();
                        payLoadingDialog.setSuccessCallBack(new PayLoadingDialog.SuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                finish();
                                OrderDetailActivity.toOrderDetailActivity(mActivity, data.get("order_id"));
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base observer's failure handling runs first, then the pay dialog
                        // manager shows a dialog built from the error code and message.
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });

    }

    /**
     * Posts a data order with proid taken from the data fragment. The type string defaults to
     * cmcc-traffic, so any carrier other than the two checked, including an unknown one, sends
     * that default.
     */
    private void buyFlow(String pwd) {
        String phone = edtPhone.getText().toString().replace(" ", "");
        String type = "cmcc-traffic";
        // For example, a number whose carrier equals CHINA_TELECOM sends "ctcc-traffic".
        int carrier = CheckPhoneUtils.getCarrier(phone);
        if (carrier == CheckPhoneUtils.CHINA_UNICOM) {
            type = "cucc-traffic";
        } else if (carrier == CheckPhoneUtils.CHINA_TELECOM) {
            type = "ctcc-traffic";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("proid", flowChargeFragment.getFlowId());
        map.put("comc_price", buyChargePrice);
        map.put("type", type);
        map.put("pay_pass", pwd);
        RetrofitClient.createApi(ComcApi.class).commitFlowCharge(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Integer>>(rxManager, false) {
                    @Override
                    protected void onSuccess(Map<String, Integer> data) {
                        final PayLoadingDialog payLoadingDialog = new PayLoadingDialog(mActivity);
                        payLoadingDialog.show();
                        payLoadingDialog.setSuccessCallBack(new PayLoadingDialog.SuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                finish();
                                OrderDetailActivity.toOrderDetailActivity(mActivity, data.get("order_id"));
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay dialog manager after the base teardown.
        payDialogManger.setDestory();
    }

    @Override
    public void initData() {
        // The price fetch is the only initial load; the pager stays empty until it returns.
        getComcRMB();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 100 is handled, and only when a contact was
        // actually chosen; a cancelled pick leaves the field unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            String[] projection = new String[]
                    {
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    };
            // Queries the picked contact URI for number and display name, though only the number
            // column is read.
            Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnNumberIndex = cursor.getColumnIndex(projection[0]);
                    String phone = cursor.getString(columnNumberIndex);
                    // Spaces are removed so a formatted contact number still reaches 11
                    // characters. Setting the text fires the watcher, which updates the carrier
                    // label and the grids, and the cursor is closed whether or not a row was
                    // found.
                    edtPhone.setText(phone.replace(" ", ""));
                    edtPhone.setSelection(edtPhone.getText().toString().length());
                }
                cursor.close();
            }
        }
    }

    /**
     * Fetches the price for "comc" and passes the string unparsed to both fragments;
     * RushChargeFragment later parses it with Double.valueOf.
     */
    public void getComcRMB() {
        RetrofitClient.createApi(ComcApi.class).getCoinPrice("comc")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        String comcPrice = data.get("price");
                        rushChargeFragment = RushChargeFragment.getInstance(comcPrice);
                        flowChargeFragment = FlowChargeFragment.getInstance(comcPrice);
                        fragments.add(rushChargeFragment);
                        fragments.add(flowChargeFragment);
                        tabs.add("充话费");
                        tabs.add("充流量");
                        // Binds the tab indicator to the pager with the titles first, then
                        // attaches the adapter built over the fragments in the same order.
                        TabUtils.getDefalutTab(mActivity, indicator, tabs, vpCharge, R.color.color_7052F3, 15);
                        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
                        vpCharge.setAdapter(pagerAdapter);
                    }
                });

    }
}
