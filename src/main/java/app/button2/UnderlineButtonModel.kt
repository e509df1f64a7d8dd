package app.button2

import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize

/**
 * What an underlined text button shows. A padded button gets vertical padding and the taller
 * underline; a null text keeps the button's current text.
 */
data class UnderlineButtonModel(
    val size: UnderlineButtonSize = UnderlineButtonSize.LARGE,
    val color: UnderlineButtonColor = UnderlineButtonColor.BLACK,
    val padded: Boolean = true,
    val text: String? = null,
)
