/*
 * Opens a Youzan web page: toYouZanWebActivity puts the title and url into the intent, and
 * getFragment reads them back to build the fragment that the base activity hosts.
 */
package com.melsaren.core.comc.youzan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

/**
 * A Youzan page (goods, order, customer service) in YouZanWebFragment.
 */
public class YouZanWebActivity extends BaseFragmentActivity {

    public static void toYouZanWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, YouZanWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // The false third argument is passed as it is to YouZanWebFragment.getInstance; an extra
        // missing from the intent arrives there as null.
        return YouZanWebFragment.getInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), false);
    }
}
