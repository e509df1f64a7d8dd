/*
 * Holds the settings for one button: its style family, its size, a sub-style for each family, and
 * an optional icon and text. Every field has a default.
 */
package app.button2

import com.renlelio.android.ui.views.joyfully_bold.ButtonPrimaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSecondaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle

/**
 * As a data class it compares by value, so two models built with the same fields are equal.
 */
data class ButtonModel(
    val style: ButtonStyle = ButtonStyle.PRIMARY,
    val buttonSize: ButtonSize = ButtonSize.LARGE,
    val primaryStyle: ButtonPrimaryStyle = ButtonPrimaryStyle.BLACK,
    val secondaryStyle: ButtonSecondaryStyle = ButtonSecondaryStyle.LIGHT_BACKGROUND,
    val tertiaryStyle: ButtonTertiaryStyle = ButtonTertiaryStyle.CLEAR_LIGHT,
    val icon: ButtonIcon? = null,
    val text: String? = null,
)
