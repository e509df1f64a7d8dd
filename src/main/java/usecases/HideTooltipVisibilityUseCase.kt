package usecases

import app.prefs.ImageSwipePreferences

/** The layout-switch tooltip was dismissed: it is not shown again. */
class HideTooltipVisibilityUseCase(private val plpPreferences: ImageSwipePreferences) {

    operator fun invoke() {
        plpPreferences.sharedPreferences.edit().putBoolean("show_layout_tooltip", false).apply()
    }
}
