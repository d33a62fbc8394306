/*
 * Lets the user bind an inviter by submitting an invite code. The commit button is wrapped in
 * NoDoubleClickListener, so rapid taps do not fire it twice. It rejects an empty trimmed code
 * locally, then posts the code to writeInvite. On success the returned InviteUser is stored as the
 * inviter on the locally saved user bean and the screen closes; initData only fills the tip text
 * warning that the binding is one-time and cannot be changed.
 */
package com.melsaren.core.comc.user.acount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.InviteUser;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class WriteInviteActivity extends BaseActivity {
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_write_invite;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("填写邀请码");
        btCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String code = edtCode.getText().toString().trim();
                // Only whitespace counts as empty here, because the text was trimmed first.
                if (EmptyUtils.isEmpty(code)) {
                    showError("请填写邀请码");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("code", code);
                RetrofitClient.createApi(ComcApi.class).writeInvite(JsonPostUtil.getNormalBody(params))
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<InviteUser>(rxManager) {
                            @Override
                            protected void onSuccess(InviteUser data) {
                                showMessage("绑定成功");
                                // The saved user bean is read, changed and written back, so later
                                // reads through DefalutSp see the new inviter without fetching the
                                // user again.
                                UserBean userBean = DefalutSp.getUserBean();
                                userBean.setInviter(data);
                                DefalutSp.saveUserBean(userBean);
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        // Static notice shown under the input: one invite code per account, and the bound inviter
        // cannot be changed.
        tvTip.setText("提示：\n一个账号只能输入一次邀请码， " +
                "一旦绑定邀请人无法修改！");
    }


}
