/*
 * Shows the registration agreement. initData requests the app's system configuration. On success,
 * the register_protocol markdown text is converted to HTML by MarkDownUtils and loaded into the
 * WebView.
 */
package com.melsaren.core.comc.user;

import android.webkit.WebView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.MarkDownUtils;

public class XiyiActivity extends BaseActivity {
    @BindView(R.id.markdown)
    WebView markdown;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_xiyi;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("注册协议");
    }

    @Override
    public void initData() {
        getXiyi();
    }

    public void getXiyi() {
        RetrofitClient.createApi(ComcApi.class).appliaction()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SystemConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(SystemConfigBean data) {
                        String xiyi = data.getRegister_protocol();
                        String htmlData = MarkDownUtils.getHtmlData(xiyi);
                        // The base URL is null, and the empty-string concatenation makes a null
                        // HTML result display as the text "null".
                        markdown.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                    }
                });
    }
}
