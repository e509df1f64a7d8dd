package app.button2

import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/**
 * The icon of a button: its drawable and where it sits, as a MaterialButton icon gravity (by default before the text).
 */
data class ButtonIcon(
    @DrawableRes val icon: Int,
    val position: Int = MaterialButton.ICON_GRAVITY_TEXT_START,
)
