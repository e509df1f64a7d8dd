/*
 * Invoked with an error, which it ignores, it removes the given callback from the view's pending
 * queue.
 */
package com.solraren.android.sdk

import android.view.View
import app.events.ContinuationResumer

internal class RemoveCallbackOnError(
    private val view: View,
    private val callback: ContinuationResumer,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.removeCallbacks(callback)
    }
}
