/*
 * Tracks the default display's pixel size and tells registered listeners when it changes after a
 * configuration change. It also forwards low-memory callbacks to the SDK manager.
 */
package com.solraren.android.sdk

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import com.solraren.android.internal.features.initialize.SolrarenModule

@Suppress("DEPRECATION")
internal class ScreenMetricsTracker(
    private val sdkManager: SdkManager,
    private val application: Application,
    private val displayMetrics: DisplayMetrics,
) : ComponentCallbacks {
    val listeners = ArrayList<ScreenSizeListener>()
    var width: Int = 0
    var height: Int = 0

    /**
     * If no window manager is available, width and height stay 0 until a later configuration
     * change measures them.
     */
    init {
        getWidthAndHeight(displayMetrics)?.also { pair ->
            pair.first.also { width = it }
            pair.second.also { height = it }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // When the feature is off, the stored size is not refreshed, so the next enabled change
        // compares against older values.
        if (!isEnabled(SolrarenModule.instance, "exposure_metrics")) return
        val (newWidth, newHeight) = getWidthAndHeight(displayMetrics) ?: return
        // Listeners are called only on a real size change. A rotation from 1080x2400 to 2400x1080
        // notifies them, but a change that keeps the size does not.
        if (width != newWidth || height != newHeight) {
            width = newWidth
            height = newHeight
            for (listener in listeners) {
                @Suppress("UNUSED_VARIABLE")
                val orientation = newConfig.orientation
                listener.onScreenSizeChanged(newWidth, newHeight)
            }
        }
    }

    override fun onLowMemory() {
        sdkManager.lowMemoryHandler?.handleLowMemory()
    }

    /**
     * Refreshes [metrics] from the default display and returns its width and height in pixels,
     * or null when no window manager is available.
     */
    private fun getWidthAndHeight(metrics: DisplayMetrics): Pair<Int, Int>? {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return null
        // This overwrites the shared displayMetrics object that was passed to the constructor.
        windowManager.defaultDisplay.getMetrics(metrics)
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    interface ScreenSizeListener {
        fun onScreenSizeChanged(width: Int, height: Int)
    }
}
