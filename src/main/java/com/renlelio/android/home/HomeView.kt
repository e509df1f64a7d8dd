/*
 * Screen callbacks the home presenter and its consumers use to show onboarding, badges and
 * prompts.
 */
package com.renlelio.android.home

interface HomeView {

    fun showOnboarding()

    fun onDelayElapsed(delay: Long)

    fun setFirstToBuyEligible(showNewVotesBadging: Boolean)

    fun showHomepagePreferenceSettings()

    fun showPushOnboarding()

    fun updateBasketBadge(count: Long)
}
