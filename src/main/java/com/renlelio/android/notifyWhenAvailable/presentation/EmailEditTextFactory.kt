/*
 * Each invoke returns a new single-line JLEditText with a Done action, a custom background, a
 * FormTextWatcher on the shared ScreenState, and a listener that hides the software keyboard once
 * focus leaves, or does nothing when no keyboard controller was given.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.renlelio.android.ui.views.JLEditText
import app.state.ScreenState

class EmailEditTextFactory(
    private val paddingStart: Int,
    private val focusManager: SoftwareKeyboardController?,
    private val form: ScreenState,
) : Function1<Context, JLEditText> {
    override fun invoke(context: Context): JLEditText {
        return JLEditText(context, null).apply {
            background = AppCompatResources.getDrawable(context, R.drawable.email_edit_text_factory_drawable)
            imeOptions = EditorInfo.IME_ACTION_DONE
            isSingleLine = true
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) focusManager?.hide() }
            addTextChangedListener(FormTextWatcher(form))
            // A bare paddingStart inside apply is the view's own value, so the factory value is
            // named explicitly; it becomes the left padding while the other three sides keep their
            // current values.
            setPadding(this@EmailEditTextFactory.paddingStart, paddingTop, paddingRight, paddingBottom)
        }
    }
}
