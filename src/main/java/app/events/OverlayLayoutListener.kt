package app.events

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.OverlayController

/**
 * Listens for global layout changes in the view hierarchy
 * and updates overlay dimensions when the layout changes.
 */
internal class OverlayLayoutListener(
    val overlay: OverlayController
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fetches updated overlay dimensions when layout changes.
     * Removes itself after listener fires.
     */
    override fun onGlobalLayout() {
        val view = overlay.fabLayout.rootView
        val rootRect = Rect()
        // With no root view, the frame stays empty and the size falls back to 0 x 0.
        view?.getWindowVisibleDisplayFrame(rootRect)
        var (height, width) = if (view != null) {
            rootRect.height() to rootRect.width()
        } else {
            0 to 0
        }

        // This checks the frame just measured. When it is empty, the display metrics
        // replace the frame.
        if (height == 0 || width == 0) {
            val displayMetrics = DisplayMetrics()
            overlay.windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels
        }

        overlay.screenHeight = height
        overlay.screenWidth = width
        // Remove this layout listener
        val layoutObserver = overlay.fabLayout.viewTreeObserver
        // Because it removes itself, later layout changes never update the stored size.
        layoutObserver.removeOnGlobalLayoutListener(this)
    }
}
