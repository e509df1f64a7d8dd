/*
 * Icon-only progress button that turns layout attributes or a ButtonConfig into tint, icon size
 * and background shape. The constructor maps two attribute integers to a size and an icon style by
 * ordinal, then bindButtonModel applies description, icon, colors and a size-specific background.
 * onProgressChanged reads the bound config and touchColor to switch between a busy look and the
 * full colors.
 */
package com.renlelio.android.ui.views.joyfully_bold

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.button2.ButtonConfig
import app.ui.compose2.getDrawableCompat
import app.shared.main.StyleableAttrs

class IconButton : ProgressButton {

    private var buttonModel: ButtonConfig = ButtonConfig()
    /**
     * Holds a color resource id, not a color; setJLButtonColor replaces it with the style's touch
     * color before any progress change reads it.
     */
    private var touchColor = R.color.theme_button_touch_color_default

    companion object {
        private val defaultSize = ButtonSize.SMALL
        private val defaultIconStyle = ButtonIconStyle.CLEAR_LIGHT
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.iconButtonAttrs, defStyleAttr, 0)
        try {
            // Attribute values with no matching ordinal fall back to the default; for example 2
            // selects LARGE while 9 yields null and so SMALL.
            val size = ButtonSize.values().find { array.getInt(1, defaultSize.ordinal) == it.ordinal } ?: defaultSize
            val iconStyle = ButtonIconStyle.values().find { array.getInt(2, defaultIconStyle.ordinal) == it.ordinal } ?: defaultIconStyle
            buttonModel = ButtonConfig(size, iconStyle)
        } finally {
            array.recycle()
        }
        bindButtonModel(buttonModel)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setBackground(@DrawableRes resId: Int) {
        background = ResourcesCompat.getDrawable(resources, resId, context.theme)
    }

    private fun setIconSizeInDp(size: Float) {
        // Converts dp to pixels and truncates, so 24dp at density 1.5 gives 36px.
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.resources.displayMetrics).toInt()
    }

    private fun setJLButtonColor(buttonModel: ButtonConfig) {
        val buttonStyle = buttonModel.style
        iconTint = ResourcesCompat.getColorStateList(resources, buttonStyle.iconColorResId, context.theme)
        ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, buttonStyle.bgdColorResId, context.theme))
        touchColor = buttonStyle.touchColorResId
        // Only these two styles set the progress paint to white; the rest never assign
        // progressPaintColor here.
        if (buttonStyle == ButtonIconStyle.CLEAR_WHITE || buttonStyle == ButtonIconStyle.FILLED_DARK) {
            progressPaintColor = ResourcesCompat.getColor(resources, R.color.base_white_100, context.theme)
        }
    }

    override fun onProgressChanged(inProgress: Boolean) {
        val touchColorValue = touchColor
        // While in progress the icon is hidden by a transparent tint and the background takes the
        // touch color; leaving progress reruns the full color setup.
        if (inProgress) {
            iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
            ViewCompat.setBackgroundTintList(this, ResourcesCompat.getColorStateList(resources, touchColorValue, context.theme))
        } else {
            setJLButtonColor(buttonModel)
        }
    }

    fun bindButtonModel(button: ButtonConfig) {
        buttonModel = button
        // A null description, or a drawable lookup that returns null, leaves the current value in
        // place.
        button.contentDescription?.let { contentDescription ->
            setContentDescription(contentDescription)
        }
        button.icon?.let {
            context.getDrawableCompat(it.icon)?.let { drawable ->
                setIcon(drawable)
            }
        }
        setJLButtonColor(buttonModel)
        when (buttonModel.size) {
            ButtonSize.SMALL, ButtonSize.SMALL_FULL_WIDTH -> {
                setIconSizeInDp(24.0f)
                setBackground(R.drawable.button_icon_trough_small)
            }
            ButtonSize.MEDIUM -> {
                setIconSizeInDp(24.0f)
                setBackground(R.drawable.button_icon_trough_medium)
            }
            ButtonSize.LARGE, ButtonSize.LARGE_FULL_WIDTH -> {
                setIconSizeInDp(32.0f)
                setBackground(R.drawable.button_icon_trough_large)
            }
        }
    }

    /**
     * Matches the icon sizes chosen in bindButtonModel: 24 for small and medium, 32 for large.
     */
    override fun getProgressBitmapSize(): Float = when (buttonModel.size) {
        ButtonSize.SMALL, ButtonSize.MEDIUM, ButtonSize.SMALL_FULL_WIDTH -> 24.0f
        ButtonSize.LARGE, ButtonSize.LARGE_FULL_WIDTH -> 32.0f
    }
}
