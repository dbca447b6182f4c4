/*
 * Vibrates the device for the given number of milliseconds, picking the vibrator service by API
 * level.
 */
package com.zenderio.firetv.remote.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;

public class ViewUtils {
    private ViewUtils() {
        // Utility class
    }

    public static void provideHapticFeedback(View view, int time) {
        // Any exception is swallowed, so a failed vibration never reaches the caller.
        try {
            // From API 31 (S) the default vibrator comes from VibratorManager, and older versions
            // use the Vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ((VibratorManager) view.getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).
                    getDefaultVibrator().vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else ((Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
        } catch (Exception ex) {}
    }
}
