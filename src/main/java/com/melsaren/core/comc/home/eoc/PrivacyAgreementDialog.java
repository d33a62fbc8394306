/*
 * Shows a centered privacy consent dialog that can be closed only through its two buttons. Outside
 * taps and the back key are ignored. Agreeing stores a per-user flag in DefalutSp and dismisses
 * the dialog, while disagreeing exits the app through ActivityHandler. The last text line embeds a
 * clickable span that opens XiyiActivity.
 */
package com.melsaren.core.comc.home.eoc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.XiyiActivity;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ActivityHandler;

public class PrivacyAgreementDialog extends BaseDialog {
    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches don't cancel, so one of the two buttons must be chosen.
        setCanceledOnTouchOutside(false);
    }

    TextView tv_1;
    TextView tv_3;
    TextView tv_4;
    TextView tv_disagree,tv_agree;

    @Override
    protected void initView() {

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_disagree = (TextView) findViewById(R.id.tv_disagree);
        tv_agree = (TextView) findViewById(R.id.tv_agree);

        tv_1.setText("感谢您对链优品一直以来的信任！\n\n" +
                "我们深知个人信息对用户的重要性，将按法律法规要求，采取相应保护措施，尽力保障您的个人信息安全可控。");

        tv_3.setText("1、您在使用链优品各项产品或服务时，将会提供与具体功能相关的个人信息（可能涉及账号、位置、交易等信息）。\n" +
                "2、您可以随时查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n" +
                "3、未经您的再次同意，我们不会将上述信息用于您未授权的其他用途或目的。\n" +
                "4、未经监护人同意，我们不会收集使用14周岁以下(含14周岁)未成年人个人信息，且不会利用其信息推送新闻、时政信息、广告等定向推送活动。");
        // LinkMovementMethod must be set for the ClickableSpan below to receive taps.
        tv_4.setMovementMethod(new LinkMovementMethod());
        tv_4.append("点击同意即表示您已阅读");

        String source = "《链优品商城服务协议及隐私政策》";
        SpannableString span = new SpannableString(source);
        // The span covers the whole title string, so a tap anywhere on it opens XiyiActivity;
        // updateDrawState colours it blue and removes the underline.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), XiyiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4285F4"));
                ds.setUnderlineText(false);
            }
        }, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_4.append(span);
        tv_4.append("并接受全部条款。");
        // Returning true consumes long presses, so no further long-click handling runs on this
        // text.
        tv_4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The key includes the current user's id, so each user id keeps its own consent
                // flag.
                DefalutSp.getSpUtils().put("agreement" + DefalutSp.getUserBean().getId(), true);
                dismiss();
            }
        });

        tv_disagree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
               ActivityHandler.getInstance().AppExit();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back-key events are consumed so the dialog stays open; every other key falls
                // through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_privacy_agreement;
    }
}
