/*
 * Builds a new JLButton for a context. It sets the content description, text alignment and model
 * on it, then runs the optional configure step and routes clicks to the callback.
 */
package app.button2

import android.content.Context
import android.view.ContextThemeWrapper
import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonViewFactory(
    val buttonStyle: Int,
    val contentDescription: String?,
    val textAlignment: Int,
    val model: ButtonModel,
    val configure: ((JLButton) -> Unit)?,
    val clickCallBack: () -> Unit,
) : (Context) -> JLButton {
    override fun invoke(context: Context): JLButton {
        // The style is used twice: as the theme wrapping the context, and as the default style
        // attribute.
        val jlButton = JLButton(ContextThemeWrapper(context, buttonStyle), null, buttonStyle)
        jlButton.apply {
            // A null description leaves the view's own description untouched.
            this@ButtonViewFactory.contentDescription?.let { this.contentDescription = it }
            this.textAlignment = this@ButtonViewFactory.textAlignment
            bindButtonModel(this@ButtonViewFactory.model)
        }
        configure?.invoke(jlButton)
        jlButton.setOnClickListener { clickCallBack() }
        return jlButton
    }
}
