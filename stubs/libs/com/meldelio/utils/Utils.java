/*
 * Stand-in for the Meldelio SDK's utilities (com.meldelio.utils), which no registry serves here.
 */
package com.meldelio.utils;

import android.util.Patterns;

public final class Utils {

    private Utils() {
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
