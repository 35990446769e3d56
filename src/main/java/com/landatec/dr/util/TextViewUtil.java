/*
 * Runs a call-duration clock on a TextView. A Timer thread fires every second and posts each tick
 * to the main looper, where the count rises and the view's text and tag are set. Count and view
 * are touched only on the main thread.
 */
package com.landatec.dr.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TextViewUtil {

    /**
     * 通话计时：每秒在 textView 显示已通话时长，并把已通话秒数放在它的 tag 里。
     * 调用方 cancel 返回的 Timer 后不再更新。
     */
    public static Timer startTimer(TextView textView) {
        CallTimer timer = new CallTimer();
        Handler handler = new Handler(Looper.getMainLooper());
        textView.setTag("0");
        textView.setText(format(0));
        timer.scheduleAtFixedRate(new TimerTask() {
            int seconds;

            @Override
            public void run() {
                handler.post(() -> {
                    // Ticks already posted when the timer is cancelled still reach the main
                    // thread; the volatile flag makes them do nothing.
                    if (timer.cancelled) return;
                    seconds++;
                    textView.setTag(String.valueOf(seconds));
                    textView.setText(format(seconds));
                });
            }
        }, 1000, 1000);
        return timer;
    }

    private static String format(int seconds) {
        // e.g. 3725 s gives h 1, m 2, s 5, shown as 01:02:05; under an hour only minutes and
        // seconds show, e.g. 75 gives 01:15.
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    private static class CallTimer extends Timer {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }
    }
}
