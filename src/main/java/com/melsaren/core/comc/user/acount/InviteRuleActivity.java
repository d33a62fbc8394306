/*
 * Displays reward rule text and invite method text handed in by the caller. toInviteRuleActivity
 * packs both strings as extras, and initUI copies them into two text views.
 */
package com.melsaren.core.comc.user.acount;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;

public class InviteRuleActivity extends BaseActivity {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_way)
    TextView tvWay;

    String jiangli;
    String style;

    /**
     * The extra keys "jiangli" and "style" must match the ones read back in initUI.
     */
    public static void toInviteRuleActivity(Context context,String jiangli,String style){
        Intent intent = new Intent(context,InviteRuleActivity.class);
        intent.putExtra("jiangli", jiangli);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_rule;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("奖励规则");
        jiangli = getIntent().getStringExtra("jiangli");
        style = getIntent().getStringExtra("style");

        tvRule.setText(jiangli);
        tvWay.setText(style);
    }

    @Override
    public void initData() {

    }

    /**
     * Tapping the invite image only closes this screen.
     */
    @OnClick(R.id.img_invite)
    public void onViewClicked() {
        finish();
    }
}
