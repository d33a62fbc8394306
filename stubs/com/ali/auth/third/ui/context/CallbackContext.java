// Stand-in for the Ali auth SDK's CallbackContext (com.ali.auth.third.ui.context): no sign-in is
// ever started, so there is no result waiting for an activity answer.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
