/*
 * Shows the account arrival rules: initUI sets the screen title, then initData requests the rule
 * from ComcApi and unwraps it through RxHelper.handleResult. On success it writes the notice and
 * the rule body into the two bound text views.
 */
package com.melsaren.core.comc.product.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AccountRuleBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

public class AccountRuleActivity extends BaseActivity {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_account_rule;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("到账规则");
    }

    @Override
    public void initData() {
        RetrofitClient.createApi(ComcApi.class).getAccountRule()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AccountRuleBean>(rxManager) {
                    @Override
                    protected void onSuccess(AccountRuleBean data) {
                        // The notice and the rule body both come from the same value object of the
                        // response, so the two views are always filled from one reply.
                        tvNotice.setText(data.getValue().getNotice());
                        tvRule.setText(data.getValue().getContent());
                    }
                });
    }
}
