/*
 * Backs the onboarding screen. On creation it lowers the stored app-launch count by one, saves the
 * currently configured onboarding type as the last shown one, logs an overlay event and starts
 * loading the screens. The state starts as Loading and becomes Success, holding the loaded screens
 * at page 0. The screen reads that state through the read-only flow, while button answers are
 * logged through the same tracker.
 */
package com.renlelio.android.onboarding.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.onboarding.domain.use_case.OnboardingRepositoryUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingShownUpdateTypeUseCase
import app.onboarding2.OnboardingScreenItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import tracking2.HomepageTracker

class OnboardingViewModel(
    appPreferencesManager: AppPreferences,
    private val getOnBoardingSettingsUseCase: OnboardingRepositoryUseCase,
    onboardingShownUpdateTypeUseCase: OnboardingShownUpdateTypeUseCase,
    private val onboardingTracker: HomepageTracker
) :
    ViewModel() {
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState

    init {
        // Takes one off the stored launch count each time this view model is created, so a count
        // of 5 becomes 4.
        appPreferencesManager.numberOfAppLaunches = appPreferencesManager.numberOfAppLaunches - 1

        // Remember which onboarding type has now been shown
        val onboardingPreferences = onboardingShownUpdateTypeUseCase.onboardingPreferencesManager
        // The type comes from the current settings, so what is saved is the type this showing
        // presents.
        val lastShownType = onboardingPreferences.getOnboardingScreenSettings().onboardingType
        val editor = onboardingPreferences.sharedPreferences.edit()
        editor.putString("LAST_SHOWN_ONBOARDING_TYPE", lastShownType)
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply()

        onboardingTracker.coreTracker.logEventWithParams(
            "jl:onboarding:google wallet overlay",
            "onboarding",
            "page overlay"
        )

        loadOnboardingScreenList()
    }

    private fun loadOnboardingScreenList() {
        viewModelScope.launch {
            // Set inside viewModelScope, so the load is cancelled if the view model is cleared.
            // The state stays Loading until the screens are returned.
            mutableState.value = UiState.Success(
                getOnBoardingSettingsUseCase.onBoardingRepository.getOnboardingScreens(),
                0
            )
        }
    }

    /**
     * Reports that the shopper answered an onboarding page through its button.
     */
    fun markResponseRecorded(item: OnboardingScreenItem) {
        // A missing button text is logged as an empty string under the same event name as the
        // overlay.
        onboardingTracker.coreTracker.logEventWithParams(
            "jl:onboarding:google wallet overlay",
            "onboarding",
            item.buttonText.orEmpty()
        )
    }

    /**
     * Loading until the screens arrive, then Success holding the screens and the current page
     * index.
     */
    sealed class UiState {
        data object Loading : UiState()
        data class Success(
            val onboardingScreens: List<OnboardingScreenItem>,
            val currentPage: Int
        ) : UiState()
    }
}
