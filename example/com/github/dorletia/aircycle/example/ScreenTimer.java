/*
 * Listener for an @AirCycle field: onResume stamps the current time, and onPause logs the
 * milliseconds since then, tagged with the Activity's class name.
 */
package com.github.dorletia.aircycle.example;

import android.app.Activity;
import android.util.Log;

/**
 * Logs how long its Activity was shown.
 */
public class ScreenTimer {

    private long resumedAt;

    public void onResume() {
        resumedAt = System.currentTimeMillis();
    }

    public void onPause(Activity activity) {
        long shown = System.currentTimeMillis() - resumedAt;
        Log.i("ScreenTimer", activity.getLocalClassName() + " was shown for " + shown + " ms");
    }
}
