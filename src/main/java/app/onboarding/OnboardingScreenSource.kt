/*
 * Supplies the onboarding screens as a mutable list of items.
 */
package app.onboarding

import app.onboarding2.OnboardingScreenItem

interface OnboardingScreenSource {

    fun getOnboardingScreens(): ArrayList<OnboardingScreenItem>

}
