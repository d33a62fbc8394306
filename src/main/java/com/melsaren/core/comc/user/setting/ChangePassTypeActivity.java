/*
 * Offers two routes from one screen. tv_change opens PasswordComActivity through its static
 * starter with 0 and an empty string. tv_forget starts VertifyPhoneActivity with a plain intent.
 * initData has nothing to prepare, and any other id that reaches onViewClicked is ignored.
 */
package com.melsaren.core.comc.user.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.PasswordComActivity;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.base.BaseActivity;

public class ChangePassTypeActivity extends BaseActivity {
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_pass_type;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("支付密码");
    }

    @Override
    public void initData() {

    }


    /**
     * Both text views share this one handler, which picks the branch from the tapped view's id.
     */
    @OnClick({R.id.tv_change, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                PasswordComActivity.toPasswordComActivity(mActivity,0,"");
                break;
            case R.id.tv_forget:  startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
                break;
            default:
                break;

        }
    }
}
