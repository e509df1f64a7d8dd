/*
 * Copies an edit field's text into the form's query state after each change; the before and during
 * callbacks do nothing.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.text.Editable
import android.text.TextWatcher
import app.state.ScreenState

internal class FormTextWatcher(private val form: ScreenState) : TextWatcher {

	override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
	override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
	override fun afterTextChanged(editable: Editable?) {
		val query = editable.toString()
		form.query.value = query
	}
}
