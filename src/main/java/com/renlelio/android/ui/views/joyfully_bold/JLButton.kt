/*
 * Text button with an optional icon and a progress state, styled as primary, secondary or
 * tertiary. The constructor reads text, size, style and one sub-style per style from styled
 * attributes, matching integers to enum ordinals, and hands the model to bindButtonModel, which
 * sets insets, icon, text, colors and text size. Only the sub-style matching the chosen style
 * affects colors. onProgressChanged shares buttonModel and touchColor with the color setup: while
 * busy it hides text and icon, and afterwards it restores everything by rerunning
 * setJLButtonColor.
 */
package com.renlelio.android.ui.views.joyfully_bold

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.IntRange
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.button2.ButtonModel
import app.ui.compose2.getDrawableCompat
import app.shared.main.StyleableAttrs

class JLButton : ProgressButton {

    /**
     * A plain property: assigning it directly changes nothing on screen until bindButtonModel or a
     * progress change runs.
     */
    var buttonModel: ButtonModel = ButtonModel()
    /**
     * Color resource id used as the progress tint; only the tertiary branch of setJLButtonColor
     * updates it, so primary and secondary keep whatever value it already holds, starting with the
     * default.
     */
    private var touchColor = R.color.theme_button_touch_color_default

    companion object {
        private val defaultStyle = ButtonStyle.PRIMARY
        private val defaultSize = ButtonSize.LARGE
        private val defaultPrimaryStyle = ButtonPrimaryStyle.BLACK
        private val defaultSecondaryStyle = ButtonSecondaryStyle.LIGHT_BACKGROUND
        private val defaultTertiaryStyle = ButtonTertiaryStyle.CLEAR_LIGHT
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.jlButtonAttrs, defStyleAttr, 0)
        try {
            // Each find maps an attribute integer to the entry with that ordinal, and falls back
            // to the default when none matches.
            val style = ButtonStyle.values().find { array.getInt(4, defaultStyle.ordinal) == it.ordinal } ?: defaultStyle
            val size = ButtonSize.values().find { array.getInt(3, defaultSize.ordinal) == it.ordinal } ?: defaultSize
            val primaryStyle =
                ButtonPrimaryStyle.values().find { array.getInt(5, defaultPrimaryStyle.ordinal) == it.ordinal } ?: defaultPrimaryStyle
            val secondaryStyle =
                ButtonSecondaryStyle.values().find { array.getInt(6, defaultSecondaryStyle.ordinal) == it.ordinal } ?: defaultSecondaryStyle
            val tertiaryStyle =
                ButtonTertiaryStyle.values().find { array.getInt(7, defaultTertiaryStyle.ordinal) == it.ordinal } ?: defaultTertiaryStyle
            // May be null, in which case bindButtonModel leaves the current text.
            val text = array.getString(0)
            buttonModel = ButtonModel(style, size, primaryStyle, secondaryStyle, tertiaryStyle, text = text)
        } finally {
            array.recycle()
        }
        bindButtonModel(buttonModel)
    }

    private fun setJLButtonColor(buttonModel: ButtonModel) {
        when (buttonModel.style) {
            ButtonStyle.PRIMARY -> {
                val buttonStyle = buttonModel.primaryStyle
                // One color state list drives both the text color and the icon tint, so the two
                // match.
                ResourcesCompat.getColorStateList(resources, buttonStyle.textColorResId, context.theme).apply {
                    setTextColor(this)
                    iconTint = this
                }
                ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, buttonStyle.bgdColorResId, context.theme))
            }
            ButtonStyle.SECONDARY -> {
                val buttonStyle = buttonModel.secondaryStyle
                ResourcesCompat.getColorStateList(resources, buttonStyle.textColorResId, context.theme).apply {
                    setTextColor(this)
                    iconTint = this
                }
                // Only the secondary branch sets the stroke; the other branches leave strokeColor
                // as it was.
                strokeColor = ResourcesCompat.getColorStateList(resources, buttonStyle.strokeColorResId, context.theme)
                ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, buttonStyle.bgdColorResId, context.theme))
                if (buttonStyle == ButtonSecondaryStyle.DARK_BACKGROUND) {
                    progressPaintColor = ResourcesCompat.getColor(resources, R.color.base_white_100, context.theme)
                }
            }
            ButtonStyle.TERTIARY -> {
                val buttonStyle = buttonModel.tertiaryStyle
                ResourcesCompat.getColorStateList(resources, buttonStyle.textColorResId, context.theme).apply {
                    setTextColor(this)
                    iconTint = this
                }
                ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, buttonStyle.bgdColorResId, context.theme))
                touchColor = buttonStyle.touchColorResId
                if (buttonStyle == ButtonTertiaryStyle.CLEAR_WHITE || buttonStyle == ButtonTertiaryStyle.FILLED_DARK) {
                    progressPaintColor = ResourcesCompat.getColor(resources, R.color.base_white_100, context.theme)
                }
            }
        }
    }

    private fun setVerticalInsets(@IntRange(from = 0) inset: Int) {
        // Zero skips conversion; other values convert dp to pixels and truncate, so 8dp at density
        // 2.75 gives 22px.
        val dimension = when (inset) {
            0 -> 0
            else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inset.toFloat(), context.resources.displayMetrics).toInt()
        }
        insetTop = dimension
        insetBottom = dimension
    }

    override fun onProgressChanged(inProgress: Boolean) {
        val touchColorValue = touchColor
        if (inProgress) {
            // Text and icon turn transparent; secondary buttons show the touch color on their
            // stroke, the others on their background tint.
            setTextColor(Color.TRANSPARENT)
            iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
            when (buttonModel.style) {
                ButtonStyle.SECONDARY -> strokeColor = ResourcesCompat.getColorStateList(resources, touchColorValue, context.theme)
                else -> ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, touchColorValue, context.theme))
            }
        } else {
            setJLButtonColor(buttonModel)
        }
    }

    fun bindButtonModel(button: ButtonModel) {
        buttonModel = button
        // Default 4dp inset, applied first so the size branches below can override it; MEDIUM, and
        // SMALL on non-tertiary styles, keep it.
        setVerticalInsets(4)
        button.icon?.let {
            setIcon(context.getDrawableCompat(it.icon))
            iconGravity = it.position
        }
        button.text?.let {
            text = it
        }
        // Colors are applied before sizing; the size branches only touch text size and insets.
        setJLButtonColor(buttonModel)
        val buttonStyle = buttonModel.buttonSize
        when (buttonStyle) {
            ButtonSize.SMALL -> {
                // getDimension returns pixels, hence the PX unit; every size branch uses the same
                // dimension resource.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.theme_button_text_size))
                if (buttonModel.style == ButtonStyle.TERTIARY) {
                    setVerticalInsets(8)
                }
            }
            ButtonSize.MEDIUM -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.theme_button_text_size))
            ButtonSize.LARGE -> {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.theme_button_text_size))
                // Example: a LARGE tertiary button ends with 6dp insets, while a LARGE primary or
                // secondary button has none.
                when (buttonModel.style) {
                    ButtonStyle.PRIMARY, ButtonStyle.SECONDARY -> {
                        setVerticalInsets(0)
                    }
                    ButtonStyle.TERTIARY -> {
                        setVerticalInsets(6)
                    }
                }
            }
            ButtonSize.SMALL_FULL_WIDTH -> {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.theme_button_text_size))
                setVerticalInsets(8)
            }
            ButtonSize.LARGE_FULL_WIDTH -> {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.theme_button_text_size))
                setVerticalInsets(0)
            }
        }
    }

    /**
     * Unlike IconButton, MEDIUM gets the larger 32 here; only the small sizes use 24.
     */
    override fun getProgressBitmapSize(): Float = when (buttonModel.buttonSize) {
        ButtonSize.SMALL, ButtonSize.SMALL_FULL_WIDTH -> 24.0f
        ButtonSize.MEDIUM, ButtonSize.LARGE, ButtonSize.LARGE_FULL_WIDTH -> 32.0f
    }
}
