package app.button2

import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize

/**
 * What an icon-only button shows: its size, its colour style, its icon and the text read out for it.
 */
data class ButtonConfig(
    val size: ButtonSize = ButtonSize.SMALL,
    val style: ButtonIconStyle = ButtonIconStyle.CLEAR_LIGHT,
    val icon: ButtonIcon? = null,
    val contentDescription: String? = null,
)
