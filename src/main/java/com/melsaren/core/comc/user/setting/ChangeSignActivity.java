/*
 * Edits the user's bio with a live count of characters left out of maxLeng. initUI fills the field
 * from the cached user bean and wires the title's save button. Save sends the field text as bio
 * via upDateUserInfo, caches the returned UserBean and closes. initData attaches the watcher that
 * recomputes the counter from the trimmed text on every change.
 */
package com.melsaren.core.comc.user.setting;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

/*
 * 修改个性签名
 * */

public class ChangeSignActivity extends BaseActivity {
    @BindView(R.id.edt_sign)
    EditText edtSign;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * The counter shows maxLeng minus the trimmed length, so it goes negative past 30; for
     * example, 34 characters show -4.
     */
    int maxLeng = 30;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_sign;
    }

    @Override
    public void initUI() {
        String sig = DefalutSp.getUserBean().getBio();
        if (EmptyUtils.isNotEmpty(sig)) {
            edtSign.setText(sig);
            // Both branches put the cursor at the end and set the counter. The first measures the
            // field's trimmed text, the second the raw stored bio; a 20-character bio shows 10.
            if (sig.length() > maxLeng) {
                edtSign.setSelection(edtSign.getText().toString().trim().length());
                tvNum.setText((maxLeng - edtSign.getText().toString().trim().length()) + "");
            } else {
                edtSign.setSelection(sig.length());
                tvNum.setText((maxLeng - sig.length()) + "");
            }
        }
        base_title.setDefalutTtitle("修改个性签名", "保存", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The text is sent untrimmed while the counter uses trimmed text, so leading or
                // trailing spaces reach the server without being counted.
                String sig = edtSign.getText().toString();
                if (EmptyUtils.isEmpty(sig)) {
                    showError("请输入个信签名");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("bio", sig);
                RetrofitClient.createApi(ComcApi.class).upDateUserInfo(params)
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<UserBean>(rxManager) {
                            @Override
                            protected void onSuccess(UserBean data) {
                                showMessage("个性签名修改成功");
                                DefalutSp.saveUserBean(data);
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        edtSign.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The field is read again and trimmed, so surrounding spaces never change the
                // number shown.
                String sig = edtSign.getText().toString().trim();
                tvNum.setText((maxLeng - sig.length()) + "");
            }
        });
    }
}
