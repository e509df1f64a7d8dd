package checkout.presenter

import android.view.MotionEvent
import android.view.View

/**
 * Custom on touch listener that sets focus on the view which is being touched.
 * We specifically only request focus on Action Down and Action Up events.
 */
class FocusOnTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            // Focus is requested only when the view lacks it.
            if (!v.hasFocus()) {
                v.requestFocus()
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles its own clicks.
        return false
    }
}
