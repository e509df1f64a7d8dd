package usecase

import com.renlelio.android.account_mvvm.data.repository.analytic.ChristmasTracker

/**
 * Hands the Christmas countdown tracker to the onboarding screen, which logs its page through it.
 */
class TrackCountdownOnboardingUseCase(val analytics: ChristmasTracker)
