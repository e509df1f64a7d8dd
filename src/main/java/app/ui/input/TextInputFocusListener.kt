/*
 * Clears the composite input's error as soon as its field gains focus; losing focus changes
 * nothing.
 */
package app.ui.input

import android.view.View
import com.renlelio.android.ui.views.JLTextInputComposite

class TextInputFocusListener(
    private val textInput: JLTextInputComposite
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            textInput.clearError()
        }
    }
}
