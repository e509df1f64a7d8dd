/*
 * Stand-in for the Meldelio SDK's logger (com.meldelio), which no registry serves here: warnings go to logcat.
 */
package com.meldelio;

import android.util.Log;

public final class MeldelioLogger {

    private MeldelioLogger() {
    }

    public static void warn(String message) {
        Log.w("Meldelio", message);
    }
}
