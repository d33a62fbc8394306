/*
 * Edits the user's nickname. initUI fills the field from the cached user bean, puts the cursor at
 * the end and wires the title's save button. Save rejects empty input, sends the text untrimmed as
 * name to upDateUserInfo, replaces the cached UserBean with the returned one and closes. initData
 * does nothing.
 */
package com.melsaren.core.comc.user.setting;

import android.view.View;
import android.widget.EditText;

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

import java.util.HashMap;
import java.util.Map;

/*
 * 修改昵称
 * */

public class ChangeUsernameActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edtName;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_username;
    }

    @Override
    public void initUI() {
        String name = DefalutSp.getUserBean().getName();
        edtName.setText(name);
        // This reads name.length(), so the cached bean's name must be non-null when the screen
        // opens.
        edtName.setSelection(name.length());
        base_title.setDefalutTtitle("修改昵称", "保存", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The text is read at tap time, so the current field content is sent. finish only
                // runs in onSuccess, so after a failed request the screen stays open with the text
                // intact.
                String name = edtName.getText().toString();
                if (EmptyUtils.isEmpty(name)) {
                    showError("请输入昵称");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("name", name);
                RetrofitClient.createApi(ComcApi.class).upDateUserInfo(params)
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<UserBean>(rxManager) {
                            @Override
                            protected void onSuccess(UserBean data) {
                                showMessage("昵称修改成功");
                                DefalutSp.saveUserBean(data);
                                finish();
                            }
                        });
            }
        });



    }

    @Override
    public void initData() {

    }
}
