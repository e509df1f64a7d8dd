package usecases

import app.prefs.ImageSwipePreferences

/** Whether the product cards still animate to show that their images swipe. */
class GetShouldShowImageSwipeTutorialUseCase(private val plpPreferences: ImageSwipePreferences) {

    operator fun invoke(): Boolean = plpPreferences.shouldShowImageSwipeTutorial()
}
