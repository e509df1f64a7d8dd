package com.renlelio.android.checkout.presentation;

import logging.AppLogger;

import android.webkit.ValueCallback;

/**
 * A function object (callback) to react to the Javascript evaluation result.
 */
public final class PageRootResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        // Logs the raw result and changes no state.
        AppLogger.logger.log("Setting page root result: " + str);
    }
}
