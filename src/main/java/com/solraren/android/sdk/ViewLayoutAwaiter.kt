/*
 * Provides a suspending wait that finishes after a view's next layout pass. It registers a
 * one-shot layout-change listener and removes it on completion or cancellation.
 */
@file:JvmName("ViewLayoutAwaiter")

package com.solraren.android.sdk

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [view] has been laid out. Returns immediately when the view is already laid out
 * and no new layout is requested.
 */
suspend fun waitForLayout(view: View) {
    // A pending layout request makes the function wait for the next layout, even when the view was
    // laid out before.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) return

    suspendCancellableCoroutine<Unit> { continuation ->
        val onLayoutChangeListener =
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener before resuming means it fires only once, so the
                    // continuation is never resumed twice.
                    view.removeOnLayoutChangeListener(this)
                    continuation.resume(Unit)
                }
            }

        // This keeps a cancelled wait from leaving the listener attached to the view.
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(onLayoutChangeListener) }
        view.addOnLayoutChangeListener(onLayoutChangeListener)
    }
}
