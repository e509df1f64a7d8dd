package usecases

import app.prefs.ImageSwipePreferences

/** The swipe tutorial has run: it is not shown again. */
class HideSwipeImageTutorialUseCase(private val plpPreferences: ImageSwipePreferences) {

    operator fun invoke() {
        plpPreferences.sharedPreferences.edit().putBoolean("show_image_swipe_tutorial", false).apply()
    }
}
