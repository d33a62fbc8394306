package com.melsaren.core.comc.user.acount;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second resend countdown on a "get code" button. The button is disabled until the countdown
 * ends.
 */
public class IdentifyCodeTool {

    private static final long COUNT_DOWN = 60 * 1000;

    public static void startTime(TextView textView) {
        countDown(textView, "%ds后重新获取", "重新获取");
    }

    /**
     * Same countdown, worded for the page that re-sends a code to the bound phone.
     */
    public static void startTime2(TextView textView) {
        countDown(textView, "重新发送(%ds)", "重新发送");
    }

    private static void countDown(final TextView textView, final String tickFormat, final String endText) {
        textView.setEnabled(false);
        new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(String.format(tickFormat, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(endText);
            }
        }.start();
    }
}
