// Small working replacement for the iwgang CountdownView: a text view counting down to zero,
// showing days (when any), hours, minutes and seconds.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    /** Ticks go through the main looper, so a row not yet on screen keeps counting too. */
    private final Handler mTicks = new Handler(Looper.getMainLooper());

    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remain = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            show(remain);
            if (remain > 0) {
                // next whole second
                mTicks.postDelayed(this, remain % 1000 == 0 ? 1000 : remain % 1000);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from millisecond ms; a running count is replaced. */
    public void start(long millisecond) {
        stop();
        mEndTime = SystemClock.elapsedRealtime() + Math.max(0, millisecond);
        mTick.run();
    }

    public void stop() {
        mTicks.removeCallbacks(mTick);
    }

    private void show(long ms) {
        long s = (ms + 999) / 1000;
        long d = s / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        setText(d > 0 ? d + "天" + hms : hms);
    }
}
