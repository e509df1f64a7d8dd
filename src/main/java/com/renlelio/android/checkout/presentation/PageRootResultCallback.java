package com.renlelio.android.checkout.presentation;

import logging.AppLogger;
import kotlin.reflect.KProperty;
import strings.StringConcat;

import android.webkit.ValueCallback;

/**
 * A function object (callback) to react to the Javascript evaluation result.
 */
public final class PageRootResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        // Evaluation results arrive as strings, and any other type throws ClassCastException.
        String str = (String) o;
        KProperty<Object>[] kPropertyArr = NewCheckOutFragment.$$delegatedProperties;
        // Logs the raw result and changes no state.
        AppLogger.logger.log(StringConcat.concat("Setting page root result: ", str));
    }
}
