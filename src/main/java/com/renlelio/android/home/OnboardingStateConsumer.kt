/*
 * Picks at most one onboarding prompt: full onboarding when requested; otherwise push onboarding
 * unless the resolved case type is DONT_SHOW_ONBOARDING; otherwise homepage preference settings if
 * the experiment says so.
 */
package com.renlelio.android.home

import com.renlelio.android.onboarding.domain.models.OnboardingCaseType
import io.reactivex.rxjava3.functions.Consumer

class OnboardingStateConsumer(
    private val presenter: HomeActivityPresenter,
) : Consumer<Boolean> {
    override fun accept(showOnboarding: Boolean) {
        when {
            showOnboarding -> presenter.view?.showOnboarding()

            // The case type is resolved only when full onboarding is not requested.
            presenter.getPushOnboardingCaseTypeUseCase.resolveCaseType(false) != OnboardingCaseType.DONT_SHOW_ONBOARDING ->
                presenter.view?.showPushOnboarding()

            else -> {
                val showHomepagePreferenceSettings =
                    presenter.showHomepagePreferenceSettingsExperimentUseCase.getShowHomepagePreferenceSettings()

                if (showHomepagePreferenceSettings) presenter.view?.showHomepagePreferenceSettings()
            }
        }
    }
}
