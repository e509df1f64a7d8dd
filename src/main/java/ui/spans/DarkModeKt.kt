/*
 * Maps each DarkMode value to AppCompat's app-wide default night mode; the when, used as an
 * argument, must cover every value.
 */
package ui.spans

import androidx.appcompat.app.AppCompatDelegate
import com.renlelio.android.ui.views.utils.DarkMode

fun applyDarkMode(mode: DarkMode) {
    AppCompatDelegate.setDefaultNightMode(
        when (mode) {
            DarkMode.Off -> AppCompatDelegate.MODE_NIGHT_NO
            DarkMode.On -> AppCompatDelegate.MODE_NIGHT_YES
            DarkMode.FollowSystem -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}
