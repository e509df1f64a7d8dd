/*
 * Turns the keyboard's search action, or an Enter key press, into one call to the SearchEditText's
 * onSearch callback.
 */
package app.ui.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.renlelio.android.ui.views.SearchEditText

class SearchEditorActionListener(
    private val searchEditText: SearchEditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Enter counts only on ACTION_DOWN, so the key-up event of the same press does not search
        // twice. A null event gives key code 0 and fails the check.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event?.keyCode
                ?: 0) == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)
        ) {
            val onSearch = searchEditText.onSearch
            // With no callback set, returning false leaves the action to the editor's default
            // handling.
            if (onSearch != null) {
                onSearch.invoke()
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
