/*
 * Each time it is invoked on an existing JLButton, binds the model, runs the optional configure
 * step and routes clicks to the callback.
 */
package app.button2

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonBinder(
    val model: ButtonModel,
    val configure: ((JLButton) -> Unit)?,
    val clickCallBack: () -> Unit,
) : (JLButton) -> Unit {
    override fun invoke(jlButton: JLButton) {
        jlButton.bindButtonModel(model)
        configure?.invoke(jlButton)
        jlButton.setOnClickListener { clickCallBack() }
    }
}
