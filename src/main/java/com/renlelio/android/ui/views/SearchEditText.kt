/*
 * A text field that passes its whole text to onTextChanged after every edit and sends editor
 * actions to a SearchEditorActionListener built around this view. Both listeners are attached once
 * in init, so callbacks assigned later are still reached.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import app.ui.input.SearchEditorActionListener

class SearchEditText(context: Context, attrs: AttributeSet?) :
    JLEditText(context, attrs) {

    var onTextChanged: (String) -> Unit = DEFAULT_VALUE

    var onSearch: (() -> Unit)? = null

    init {
        val textWatcher = object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {
                // The property is read on each edit, so a lambda assigned after construction takes
                // effect at once; until then the default lambda ignores the text.
                this@SearchEditText.onTextChanged(editable.toString())
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // no op
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // no op
            }
        }
        val searchEditorActionListener = SearchEditorActionListener(this)
        this.setOnEditorActionListener(searchEditorActionListener)
        this.addTextChangedListener(textWatcher)
    }

    companion object {
        private val DEFAULT_VALUE: (String) -> Unit = {}
    }
}
