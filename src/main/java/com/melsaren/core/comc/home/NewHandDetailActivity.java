/*
 * Shows one tutorial article. toNewHandDetailActivity puts the text in the "content" extra. initUI
 * turns it into HTML with MarkDownUtils.getHtmlData and loads it into a com.tencent.smtt WebView
 * that is bound to the markdown field.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.utils.MarkDownUtils;

public class NewHandDetailActivity extends BaseActivity {
    public static void toNewHandDetailActivity(Context context, String content) {
        Intent intent = new Intent(context, NewHandDetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @BindView(R.id.markdown)
    WebView markdown;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_new_hand;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("新手教程");

        String content = getIntent().getStringExtra("content");
        String html = MarkDownUtils.getHtmlData(content);
        // There is no base URL, so only self-contained HTML renders as expected; concatenating
        // with "" turns a null html into the text "null".
        markdown.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
    }

    @Override
    public void initData() {

    }
}
