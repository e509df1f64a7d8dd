package app.button2

import androidx.annotation.DrawableRes

/**
 * The icon of a button: its drawable and where it sits, as a MaterialButton icon gravity (2 = before the text).
 */
data class ButtonIcon(
    @DrawableRes val icon: Int,
    val position: Int = 2,
)
