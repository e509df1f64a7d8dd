/*
 * On an image error, shows a retry whose action repeats captureView for the same view and flag.
 * The error argument must be an Exception, or the cast fails.
 */
package com.renlelio.android.ar.image_display

import android.view.View

class ImageErrorHandler(private val fragment: ImageDisplayFragment,
                        private val view: View,
                        private val flag: Boolean) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        fragment.showRetry(ShowImageGroupRunnable(fragment, view, flag), error as Exception)
    }
}
