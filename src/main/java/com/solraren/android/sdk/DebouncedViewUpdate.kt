/*
 * Runs a deferred view update: reports the captured coordinates and time through the tracker's
 * onChange callback, then stores the new targets and zeroes pendingTime.
 */
package com.solraren.android.sdk

import android.view.View

internal class DebouncedViewUpdate<V : View>(
    private val self: ViewTracker<V>,
    private val lastX: Int,
    private val lastY: Int,
    private val timeMs: Long,
    private val newTargetX: Int,
    private val newTargetY: Int,
) : () -> Unit {

    override fun invoke() {
        self.onChange(lastX, lastY, timeMs)
        self.targetX = newTargetX
        self.targetY = newTargetY
        self.pendingTime = 0
    }
}
