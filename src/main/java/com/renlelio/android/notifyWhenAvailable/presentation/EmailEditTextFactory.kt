package com.renlelio.android.notifyWhenAvailable.presentation

import android.content.Context
import androidx.compose.ui.platform.y0_2
import com.renlelio.android.ui.views.JLEditText
import resources.DrawableResolver
import app.state.ScreenState

/**
 * Each call builds a new field with its own focus and text listeners, all bound to the same form.
 */
class EmailEditTextFactory(
    private val paddingStart: Int,
    private val focusManager: y0_2,
    private val form: ScreenState,
) : Function1<Context, JLEditText> {
    override fun invoke(context: Context): JLEditText {
        return JLEditText(context, null).apply {
            background = DrawableResolver.resolve(context, 2131230859)
            // EditorInfo.IME_ACTION_DONE
            imeOptions = 6
            isSingleLine = true
            onFocusChangeListener = EmailFocusChangeListener(focusManager)
            addTextChangedListener(FormTextWatcher(form))
            // This runs after the background is set, because setting a background can replace the
            // padding with the drawable's own. Only the left side is replaced.
            setPadding(this@EmailEditTextFactory.paddingStart, paddingTop, paddingRight, paddingBottom)
        }
    }
}
