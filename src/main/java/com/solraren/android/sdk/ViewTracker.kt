package com.solraren.android.sdk

import android.view.View
import com.solraren.android.core.utils.Debouncer
import shared.ViewUpdateSource
import java.lang.ref.WeakReference

internal abstract class ViewTracker<V : View>(
    view: V,
    private val debouncer: Debouncer,
) : ViewUpdateSource {

    // Current "tracked" values.
    var lastX: Int = 0
    var lastY: Int = 0

    // "Real" values, that would be "tracked" as soon as debouncer says so.
    var targetX: Int = 0
    var targetY: Int = 0
    var pendingTime = 0L

    /**
     * Held weakly so the tracker does not keep the view alive.
     */
    private val weakRef = WeakReference(view)

    var onChange: (Int, Int, Long) -> Unit = { _, _, _ -> }

    /**
     * Returns null once the view is collected, and also when body itself returns null.
     */
    fun <T> withView(body: V.() -> T?): T? {
        return weakRef.get()?.body()
    }
}
