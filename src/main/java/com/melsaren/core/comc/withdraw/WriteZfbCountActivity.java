/*
 * Form for the Alipay account name and number, prefilled from a ZfbBean extra. Submit is enabled
 * only while both fields are non-empty. Submitting posts EventBusBean.ZFBCoumt to the default
 * EventBus and closes the screen; WithdrawActivity.onEvent picks it up.
 */
package com.melsaren.core.comc.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import org.greenrobot.eventbus.EventBus;

public class WriteZfbCountActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public static void toWriteZfbCountActivity(Context mActivity, ZfbBean zfbBean) {
        Intent intent = new Intent(mActivity, WriteZfbCountActivity.class);
        intent.putExtra("zfbBean", zfbBean);
        mActivity.startActivity(intent);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_write_zfb;
    }

    ZfbBean zfbBean;

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("填写支付宝账号");
        zfbBean = (ZfbBean) getIntent().getSerializableExtra("zfbBean");
        if (zfbBean != null) {
            edtName.setText(zfbBean.name);
            edtUser.setText(zfbBean.count);
            // Enabled whenever a bean is passed, even an empty one, until the next edit reruns
            // check().
            tvCommit.setEnabled(true);
        }

    }

    @Override
    public void initData() {
        // Each edit of either field reruns check() to keep the button state current.
        edtUser.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                check();
            }
        });
        edtName.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                check();
            }
        });
        tvCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String count = edtUser.getText().toString();
                String name = edtName.getText().toString();
                // The constructor takes the name first, then the account number.
                EventBus.getDefault().post(new EventBusBean.ZFBCoumt(name, count));
                finish();


            }
        });

    }

    /**
     * Both fields must be non-empty for submit to be enabled.
     */
    private void check() {
        String name = edtName.getText().toString();
        String user = edtUser.getText().toString();
        tvCommit.setEnabled(EmptyUtils.isNotEmpty(name) && EmptyUtils.isNotEmpty(user));
    }
}
