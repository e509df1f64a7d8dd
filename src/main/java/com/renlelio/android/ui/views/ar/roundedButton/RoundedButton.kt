/*
 * Wraps an icon button whose look, visibility, accessibility text and label all come from a
 * RoundedButtonStyle. applyStyle stores the style and rebuilds the inner button from it. A click
 * on either the container or the icon passes the last applied style to onClick.
 */
package com.renlelio.android.ui.views.ar.roundedButton

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.ui.compose2.hide
import app.ui.compose2.show

import by.kirich1409.viewbindingdelegate.viewBinding

import com.renlelio.android.ui.databinding.BtnRoundedBinding
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle

class RoundedButton: ConstraintLayout, View.OnClickListener {

    private val binding by viewBinding(BtnRoundedBinding::class.java, true)

    /**
     * Clicks report CLOSE until applyStyle is first called.
     */
    private var buttonStyle = RoundedButtonStyle.CLOSE

    var onClick: (style: RoundedButtonStyle?) -> Unit = {}

    init {
        binding.apply {
            this@RoundedButton.setOnClickListener(this@RoundedButton)
            iconButton.setOnClickListener(this@RoundedButton)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /** A style whose accessibility text is the unselected one. */
    fun applyStyle(buttonConfig: RoundedButtonStyle) = applyStyle(buttonConfig, false)

    fun applyStyle(buttonConfig: RoundedButtonStyle, isSelected: Boolean) {
        buttonStyle = buttonConfig

        when (buttonStyle) {
            // INVISIBLE hides the whole view, and any other style shows it again, so reapplying a
            // style restores visibility.
            RoundedButtonStyle.INVISIBLE -> this.hide()
            else -> this.show()
        }

        val config = ButtonConfig(
                size = buttonStyle.getButtonSize(),
                style = ButtonIconStyle.FILLED_LIGHT,
                icon = ButtonIcon(buttonStyle.getDrawable(), 2))
        binding.iconButton.bindButtonModel(config)
        // The announced text depends on isSelected, so the same style can read differently when
        // selected.
        binding.iconButton.contentDescription = binding.iconButton.context.resources.getString(buttonStyle.getAccessibilityMessage(isSelected))
        // its icon is a placeholder square, so the button also shows its word
        binding.iconButton.text = binding.iconButton.contentDescription
    }

    override fun onClick(view: View?) {
        // A null view produces no callback.
        view?.run { onClick.invoke(buttonStyle) }
    }
}
