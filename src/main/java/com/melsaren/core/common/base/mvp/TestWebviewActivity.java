/*
 * Shows the activity_test_webview layout and binds its WebView through ButterKnife; initUI and
 * initData do no work.
 */
package com.melsaren.core.common.base.mvp;

import android.webkit.WebView;

import butterknife.BindView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseActivity;

public class TestWebviewActivity extends BaseActivity {
    @BindView(R.id.test_web)
    WebView testWeb;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_test_webview;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }
}
