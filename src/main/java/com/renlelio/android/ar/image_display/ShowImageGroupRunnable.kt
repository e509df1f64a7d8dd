/*
 * Defers a fragment.captureView call with a fixed view and flag, so it can be passed around as a
 * retry action.
 */
package com.renlelio.android.ar.image_display

import android.view.View

class ShowImageGroupRunnable(private val fragment: ImageDisplayFragment,
                             private val view: View,
                             private val flag: Boolean) : Runnable {

    override fun run() {
        fragment.captureView(view, flag)
    }
}
