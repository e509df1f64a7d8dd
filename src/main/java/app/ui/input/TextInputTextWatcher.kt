/*
 * Pushes the field's full text as a String into the composite's textChanges stream after each
 * edit. The before and during callbacks do nothing.
 */
package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import com.renlelio.android.ui.views.JLTextInputComposite

class TextInputTextWatcher(
    private val textInput: JLTextInputComposite
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        textInput.textChanges.onNext(s.toString())
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

}
