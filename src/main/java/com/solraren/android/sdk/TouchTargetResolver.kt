/*
 * Contract for finding the touch target at a touch point among captured views; null means no
 * target.
 */
package com.solraren.android.sdk

import android.view.View
import app.events.TargetList

/**
 * Resolve target of a touch.
 */
internal interface TouchTargetResolver {
    fun resolve(request: Request): TouchTarget?

    data class Request(
        val capturedTargetsList: TargetList<View?>,
        val touchX: Int,
        val touchY: Int
    )
}
