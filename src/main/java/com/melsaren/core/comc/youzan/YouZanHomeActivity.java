/*
 * Full-screen host that shows the shop front page in a YouZanTestFragment, with the title and the
 * store URL passed as intent extras.
 */
package com.melsaren.core.comc.youzan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

public class YouZanHomeActivity extends BaseFragmentActivity {

    public static void toYouZanHomeActivity(Context context) {
        Intent intent = new Intent(context, YouZanHomeActivity.class);
        intent.putExtra("title", "链优品");
        intent.putExtra("url", YouZanHelper.store_url);
        context.startActivity(intent);
    }


    /**
     * Kept so that onNewIntent can reload the existing fragment instead of building a new screen.
     */
    YouZanTestFragment youZanWebFragment;

    /**
     * When the activity is reached again with a new intent, the fragment reloads the URL from its
     * own arguments. A fragment is created here only if none exists yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = getIntent().getStringExtra("url");
        if (youZanWebFragment == null)
            youZanWebFragment = YouZanTestFragment.getInstance("", url, false);

        youZanWebFragment.reload();

    }

    @Override
    public Fragment getFragment() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        youZanWebFragment = YouZanTestFragment.getInstance(title, url, false);
        return youZanWebFragment;
    }

    /**
     * The empty body means the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
