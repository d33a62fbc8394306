package com.melsaren.core.comc;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsaren.core.common.base.BaseActivity;

/**
 * Full-screen switch page shown when the user leaves the Youzan store with its switch button: it
 * shows the switch picture briefly, then returns to the app's home in a fresh task.
 */
public class PatternActivity extends BaseActivity {

    @BindView(R.id.pattern_img)
    ImageView iv;

    /**
     * type 0 (the only one the store pages pass) switches back to the app's own home.
     */
    public static void toPatternActivity(BaseActivity activity, int type) {
        activity.startActivity(new Intent(activity, PatternActivity.class));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pattern;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void initUI() {
        iv.setImageResource(R.drawable.img_qidong_qidong);
    }

    @Override
    public void initData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The store page cannot be left with the back key, so the whole task is replaced.
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.alph_in, R.anim.alph_out);
            }
        }, 1500);
    }
}
