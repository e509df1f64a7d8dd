package usecase

/**
 * The push onboarding's success step, as the view model is handed it. The view model builds the
 * success dialog itself, so nothing is called on it.
 */
class OnboardingSuccessDataUseCase
