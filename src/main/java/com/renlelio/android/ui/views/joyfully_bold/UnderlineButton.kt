/*
 * Shows a MaterialButton styled as underlined text. The constructor reads size, color, padding and
 * text from XML into an UnderlineButtonModel, with defaults LARGE, BLACK, padded and no text, and
 * applies it through bindModel. bindModel is public, so callers can restyle the button later with
 * a new model; it sets text color, text size, background with padding, and text in turn.
 */
package com.renlelio.android.ui.views.joyfully_bold

import app.shared.main.StyleableAttrs
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.view.updatePadding
import app.button2.UnderlineButtonModel
import com.google.android.material.button.MaterialButton

class UnderlineButton : MaterialButton {

    private lateinit var buttonModel: UnderlineButtonModel

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The TypedArray is recycled in finally so it is released even if reading an attribute
        // throws.
        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.UnderlineButton, defStyleAttr, 0)

        try {
            buttonModel =
                UnderlineButtonModel(
                    size = styledAttrs.getEnum(
                        index = StyleableAttrs.UnderlineButton_size,
                        default = UnderlineButtonSize.LARGE
                    ),

                    color = styledAttrs.getEnum(
                        index = StyleableAttrs
                            .UnderlineButton_color,
                        default = UnderlineButtonColor.BLACK
                    ),

                    padded = styledAttrs.getBoolean(StyleableAttrs.UnderlineButton_padded, true),

                    text = styledAttrs.getString(StyleableAttrs.UnderlineButton_android_text)
                )
        } finally {
            styledAttrs.recycle()
        }

        bindModel(buttonModel)
    }

    private fun setBackground(model: UnderlineButtonModel) {
        // Clearing the tint lets the drawable's own colors show instead of the MaterialButton
        // tint.
        setBackgroundTintList(null)
        // 8dp top and bottom when padded, 0 otherwise; left and right padding stay as they are.
        val paddingVertical = if (model.padded) resources.getDimensionPixelOffset(R.dimen.dimen_8dp) else 0
        updatePadding(top = paddingVertical, bottom = paddingVertical)
        // Four backgrounds, one per color and padding choice; padded ones use the _24dp drawables.
        val backgroundDrawable = when (model.color) {
            UnderlineButtonColor.BLACK -> if (model.padded) R.drawable.underlined_black_background_24dp else R.drawable
                .underlined_black_background
            UnderlineButtonColor.WHITE -> if (model.padded) R.drawable.underlined_white_background_24dp else R.drawable
                .underlined_white_background
        }
        setBackgroundResource(backgroundDrawable)
    }

    private fun setColor(model: UnderlineButtonModel) {
        setTextColor(
            ResourcesCompat.getColorStateList(
                resources,
                model.color.colorResId,
                context.theme
            )
        )
    }

    private fun setText(model: UnderlineButtonModel) {
        // A null text leaves the current text, so rebinding a model without text does not clear
        // it.
        model.text?.let { text = it }
    }

    private fun setTextSize(model: UnderlineButtonModel) {
        val size = when (model.size) {
            UnderlineButtonSize.SMALL -> 16f
            UnderlineButtonSize.LARGE -> 20f
        }

        // Set in sp so the size follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Each step reads only the model, so calling this again fully restyles color, size, background
     * and padding, and replaces text when the model has one.
     */
    fun bindModel(model: UnderlineButtonModel) {
        setColor(model)
        setTextSize(model)
        setBackground(model)
        setText(model)
    }
}
