/*
 * Feedback screen: a text watcher keeps a remaining-characters counter and the submit button's
 * enabled state in step with the feedback text. A click posts the text, plus a contact number when
 * one was typed, as a JSON body to the feedback API. The button stays disabled while the request
 * runs. It is re-enabled on failure, and the screen closes on success.
 */
package com.melsaren.core.comc.user.setting;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("意见反馈");
    }

    @Override
    public void initData() {
        // The button state is recalculated on every edit, so clearing the field disables
        // submission again.
        edtFeedback.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = edtFeedback.getText().toString();
                if (EmptyUtils.isNotEmpty(content)) {
                    btSure.setEnabled(true);
                } else {
                    btSure.setEnabled(false);
                }
                // Counter shows 60 minus the length, e.g. 12 characters gives "48/60"; nothing
                // here stops it going negative past 60 characters.
                int lef = 60 - content.length();
                tvNumber.setText(new StringBuilder().append(lef).append("/60").toString());

            }
        });

    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        String content = edtFeedback.getText().toString();
        String phone = edtPhone.getText().toString();
        // The button is normally disabled when the text is empty, but the check is repeated so an
        // empty submission is refused with a message.
        if (EmptyUtils.isEmpty(content)) {
            showError("请输入反馈意见");
            return;
        }
        // Disabling before the request blocks duplicate submissions from repeated taps while it is
        // in flight.
        btSure.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // The contact key is only sent when a phone number was entered, so the server sees no
        // empty contact value.
        if (EmptyUtils.isNotEmpty(phone)) {
            params.put("contact", phone);
        }
        RetrofitClient.createApi(ComcApi.class)
                .feedback(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("反馈成功");
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base handler runs first, then the button is re-enabled so the user
                        // can retry.
                        super.onFailure(message, code);
                        btSure.setEnabled(true);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding follows super.onCreate so the annotated views can be found in the activity's
        // layout.
        ButterKnife.bind(this);

    }
}
