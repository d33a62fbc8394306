/*
 * Runs a resend countdown on a text button. countDown disables the button and shows the seconds
 * left on each tick. It restores the end text and the enabled state when the timer finishes or the
 * view leaves the window. The timer and the detach listener refer to each other, so the timer sits
 * in a one-element array that the listener reads after both exist. startTime and startTime2 differ
 * only in wording.
 */
package com.melsaren.core.comc.user.acount;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 60-second resend countdown on a "get code" button. The button is disabled until the countdown
 * ends.
 */
public class IdentifyCodeTool {

    /**
     * The total in milliseconds; the timer below ticks once every 1000 ms.
     */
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
        final CountDownTimer[] timer = new CountDownTimer[1];
        final View.OnAttachStateChangeListener detach = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling stops onTick from writing to a detached view, and removing itself
                // makes sure a detach ends the countdown only once.
                timer[0].cancel();
                v.removeOnAttachStateChangeListener(this);
                textView.setEnabled(true);
                textView.setText(endText);
            }
        };
        timer[0] = new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: with 59400 ms left the button reads 59.
                textView.setText(String.format(tickFormat, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The listener is removed so that a later detach does not cancel the finished
                // timer or reset the text again.
                textView.removeOnAttachStateChangeListener(detach);
                textView.setEnabled(true);
                textView.setText(endText);
            }
        };
        textView.addOnAttachStateChangeListener(detach);
        timer[0].start();
    }
}
