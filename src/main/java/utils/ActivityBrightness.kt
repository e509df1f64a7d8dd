package utils

import android.app.Activity
import android.view.WindowManager

/** Raises the screen to full brightness while a card is shown, or hands brightness back to the system. */
fun Activity.setFullBrightness(full: Boolean) {
    window.attributes = window.attributes.apply {
        screenBrightness = if (full) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}
