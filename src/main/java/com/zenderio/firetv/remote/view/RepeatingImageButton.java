package com.zenderio.firetv.remote.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that, while held, calls its repeat listener every interval milliseconds. A
 * press released before the first repeat is an ordinary click; one that repeated clicks no more.
 */
public class RepeatingImageButton extends AppCompatImageButton {

    private RepeatListener listener;
    private long interval = 500;
    private long startTime;
    private int repeatCount;

    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRepeat(RepeatingImageButton.this, SystemClock.elapsedRealtime() - startTime, repeatCount++);
            }
            postDelayed(this, interval);
        }
    };

    public RepeatingImageButton(Context context) {
        super(context);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatListener(RepeatListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTime = SystemClock.elapsedRealtime();
                repeatCount = 0;
                postDelayed(repeater, interval);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeater);
                if (repeatCount > 0) {
                    // A press that repeated ends as a cancel, so it is not also a click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface RepeatListener {
        void onRepeat(View v, long duration, int repeatCount);
    }
}
