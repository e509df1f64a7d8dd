package usecases

import app.prefs.ImageSwipePreferences

/** Whether the product list still shows its layout-switch tooltip; it does until dismissed. */
class GetShouldShowTooltipUseCase(private val plpPreferences: ImageSwipePreferences) {

    operator fun invoke(): Boolean = plpPreferences.preferences.getBoolean("show_layout_tooltip", true)
}
