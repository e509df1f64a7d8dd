/*
 * Adapts a lambda to TextWatcher, passing the onTextChanged arguments through unchanged; the other
 * two callbacks do nothing.
 */
package com.renlelio.android.ui.views

import android.text.Editable
import android.text.TextWatcher

class TextChangedForwarder(
        private val callback: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs on each edit, before afterTextChanged.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        callback.invoke(text, start, before, count)
    }
}
