/*
 * When the keyboard's Go action fires, sends the edited text to the activity's u2, the same call
 * the kind 0 click path makes.
 */
package app.developer

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solraren.android.analytics.internal.features.clientmode.ui.developer.DeveloperActivationActivity

class DeveloperEditorActionListener(val activity: DeveloperActivationActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false

        // Only Go is consumed by returning true; other actions return false and are left to the
        // view's default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.u2(textView.text.toString())
            handled = true
        }

        return handled
    }

}
