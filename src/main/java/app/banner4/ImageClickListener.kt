package app.banner4

import android.view.View

/**
 * Adapts a no-argument callback to View.OnClickListener, ignoring the clicked view.
 */
class ImageClickListener(
    private val kind: Int,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Every kind forwards the click to its callback
        when (kind) {
            0 -> callback()
            else -> callback()
        }
    }
}
