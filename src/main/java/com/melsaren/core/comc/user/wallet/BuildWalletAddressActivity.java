/*
 * Runs a screen for entering a wallet address hash and a tag, used both to add a new address and
 * to edit an existing one. The static launcher stores the mode in the intent: a null bean means
 * add, and otherwise the bean travels as a serializable extra. initUI reads the mode back, fills
 * the fields when editing and wires the save button. initData adds clipboard paste and watchers
 * that enable save based on the field contents. saveAddress posts the hash and tag as a JSON body
 * to the create or update endpoint and closes the screen on success.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

public class BuildWalletAddressActivity extends BaseActivity {

    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_tag)
    EditText edtTag;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * The address being edited, read from the intent in initUI; it is null in add mode, and its id
     * selects the record that the update call changes.
     */
    WalletAddressBean addressBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_build_wallet_address;
    }

    /**
     * Starts as add mode; initUI overwrites it from the "isAdd" extra, which also defaults to
     * true, so a launch without the extra behaves as an add.
     */
    boolean isAdd = true;

    /**
     * Passing null opens the screen in add mode; a non-null bean opens it in edit mode with that
     * bean as the "addressBean" extra.
     */
    public static void toBuildWalletAddressActivity(Context mContext, WalletAddressBean addressBean) {
        Intent intent = new Intent(mContext, BuildWalletAddressActivity.class);
        if (addressBean == null) {
            //新增
            intent.putExtra("isAdd", true);
        } else {
            //修改
            intent.putExtra("isAdd", false);
            intent.putExtra("addressBean", addressBean);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void initUI() {
        // The extras must be read here, before the fields are filled, because the edit branch
        // below depends on both isAdd and addressBean.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        addressBean = (WalletAddressBean) getIntent().getSerializableExtra("addressBean");
        if (isAdd) {
            base_title.setDefalutTtitle("新增钱包地址");
        } else {
            base_title.setDefalutTtitle("修改钱包地址");
            // Edit mode fills in the stored hash and tag, places the cursor after the hash, and
            // enables save because the fields already hold data.
            edtAddress.setText(addressBean.getHash());
            edtAddress.setSelection(addressBean.getHash().length());
            edtTag.setText(addressBean.getTag());
            btSave.setEnabled(true);
        }
        setF6Bg();
        // Enables save whenever the raw, untrimmed address text is non-empty; the watchers added
        // in initData apply a stricter check to the same field.
        edtAddress.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String address = edtAddress.getText().toString();
                if (EmptyUtils.isEmpty(address)) {
                    btSave.setEnabled(false);
                } else {
                    btSave.setEnabled(true);
                }
            }
        });
        // Save runs through saveAddress, which chooses between create and update.
        btSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveAddress();
            }
        });
    }

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @Override
    public void initData() {
        tv_copy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Replaces the whole address with the clipboard text and moves the cursor to its
                // end; the change also fires the address watchers, which re-check the save button.
                edtAddress.setText(DeviceUtils.getClipboard(mActivity));
                edtAddress.setSelection(edtAddress.getText().toString().length());
            }
        });

        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBut();
            }
        });
        edtTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBut();
            }
        });
    }

    /**
     * Disables save first and enables it only when both the trimmed address and the trimmed tag
     * are non-empty; for example, address "abc" with tag "  " leaves save disabled.
     */
    private void setBut() {
        btSave.setEnabled(false);
        if (EmptyUtils.isNotEmpty(edtAddress.getText().toString().trim()) && EmptyUtils.isNotEmpty(edtTag.getText().toString().trim())) {
            btSave.setEnabled(true);
        }
    }

    /**
     * Sends the field text exactly as typed, without trimming, under the keys "hash" and "tag".
     */
    private void saveAddress() {
        String address = edtAddress.getText().toString();
        String tag = edtTag.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("hash", address);
        params.put("tag", tag);

        // Add mode calls the create endpoint with the body alone; edit mode calls the update
        // endpoint with the same body plus the id of the bean being edited.
        if (isAdd) {
            //新增  调接口
            RetrofitClient.createApi(ComcApi.class).buildWalleteAddress(JsonPostUtil.getNormalBody(params))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<WalletAddressBean>(rxManager) {
                        @Override
                        protected void onSuccess(WalletAddressBean data) {
                            showMessage("地址添加成功");
                            // Only a successful response shows the message and closes the screen,
                            // which returns the user to the screen that launched it.
                            finish();
                        }
                    });
        } else {
            //修改   调接口
            RetrofitClient.createApi(ComcApi.class).updateWalleteAddress(JsonPostUtil.getNormalBody(params), addressBean.getId())
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<WalletAddressBean>(rxManager) {
                        @Override
                        protected void onSuccess(WalletAddressBean data) {
                            showMessage("地址修改成功");
                            finish();
                        }
                    });
        }


    }

}
