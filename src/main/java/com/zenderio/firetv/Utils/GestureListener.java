/*
 * Turns touch gestures into tap and four-direction swipe calls on a callback. A GestureDetector
 * feeds events in, onFling picks the axis with the larger movement, and a swipe fires only when
 * both its distance and its speed on that axis exceed 100.
 */
package com.zenderio.firetv.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Both limits are compared with absolute values, so direction comes only from the sign of the
     * difference.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    /**
     * May be null; each call is checked, so gestures are then ignored.
     */
    private GestureListenerCallback callback;

    public GestureListener(Context context, GestureListenerCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (callback != null) {
            callback.onTap();
        }
        return super.onSingleTapConfirmed(event);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        float diffX = event2.getX() - event1.getX();
        float diffY = event2.getY() - event1.getY();
        // Equal movement on both axes goes to the vertical branch. For example, moving 150 right
        // and 40 up at velocityX 800 calls onSwipeRight.
        if (Math.abs(diffX) > Math.abs(diffY)) {
            // Horizontal swipe
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    // Right swipe
                    if (callback != null) {
                        callback.onSwipeRight();
                    }
                } else {
                    // Left swipe
                    if (callback != null) {
                        callback.onSwipeLeft();
                    }

                }
            }
        } else {
            // Vertical swipe
            if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    // Down swipe
                    if (callback != null) {
                        callback.onSwipeDown();
                    }
                } else {
                    // Up swipe
                    if (callback != null) {
                        callback.onSwipeUp();
                    }
                }
            }
        }
        // The base listener's result is returned whether or not a swipe fired.
        return super.onFling(event1, event2, velocityX, velocityY);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event, so a touch handler can keep receiving the rest of
        // the gesture.
        return true;
    }

    public interface GestureListenerCallback {
        void onTap();

        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeUp();

        void onSwipeDown();
    }
}
