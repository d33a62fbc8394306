/*
 * Shows a rules text page. The content view is first filled from the cached system config, then
 * replaced by the text that the membersRule request returns.
 */
package com.melsaren.core.comc.home.vip;

import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;

public class VipRuleActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_rule;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("创客规则");
        // Gives the page content before the network call returns; this text stays if the request
        // never succeeds.
        tvContent.setText(DefalutSp.getSystemConfig().getRegister_protocol());
    }

    @Override
    public void initData() {
        // handleResult unwraps the response, and only onSuccess touches the view, so failures
        // leave the earlier text in place.
        RetrofitClient.createApi(ComcApi.class).membersRule()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<String>(rxManager) {
                    @Override
                    protected void onSuccess(String data) {
                        tvContent.setText(data);
                    }
                });
    }

}
