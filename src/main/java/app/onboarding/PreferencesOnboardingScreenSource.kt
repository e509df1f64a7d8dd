/*
 * Builds onboarding screen items from the screen settings kept in onboarding preferences. Each
 * stored screen is copied field by field into a new item: its images, background colour, texts,
 * button target and arguments, and the close flag. The mapped list is then cast to ArrayList to
 * match the interface's return type.
 */
package app.onboarding

import app.onboarding2.OnboardingScreenItem
import app.preferences.OnboardingPreferences

class PreferencesOnboardingScreenSource(private val onboardingPreferencesManager: OnboardingPreferences) : OnboardingScreenSource {

    override fun getOnboardingScreens(): ArrayList<OnboardingScreenItem> {
        return onboardingPreferencesManager.getOnboardingScreenSettings().onboardingScreens.map {
            OnboardingScreenItem(
                    it.imageUrlBackground,
                    it.imageUrlFront,
                    it.backgroundColor,
                    it.headline,
                    it.description,
                    it.buttonText,
                    it.buttonUri,
                    it.buttonArgs,
                    it.canClose
            )
        } as ArrayList<OnboardingScreenItem>
    }

}
