/*
 * Drives a push-notification onboarding sheet through nullable StateFlows. dialogData holds the
 * content the sheet shows, and three Boolean? flags (app settings, security and privacy, dismiss)
 * serve as navigation signals, where null means nothing is pending. Creating the view model
 * records a launch and reports the overlay as shown. getOnboarding or onBackButtonClick then load
 * the initial dialog, and its buttons lead either to the toggles dialog, to app settings, or to
 * closing the sheet. Use-case calls run in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingCaseType
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.onboarding.domain.models.OnboardingSuccess
import com.renlelio.android.onboarding.domain.use_case.OnboardingCaseTypeUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingDialogDataUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingTrackingUseCase
import com.renlelio.android.onboarding.domain.use_case.RejectOnboardingUseCase
import com.renlelio.android.onboarding.domain.use_case.SendAnalyticsSecurityAndPrivacyUseCase
import com.renlelio.android.onboarding.domain.use_case.ShopperStatusUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdateMarketingUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdateMemberUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdatePushNotificationAcceptanceStatementUseCase
import com.renlelio.android.ui.dialog.data.base.TypeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.OnboardingSuccessDataUseCase

/**
 * updateOnboardingLaunchesUseCase is a plain constructor parameter rather than a property, so it
 * is used only by init, once per instance.
 */
class PushOnboardingViewModel(
    updateOnboardingLaunchesUseCase: OnboardingTrackingUseCase,
    private val getPushInitialDataUseCase: OnboardingDialogDataUseCase,
    private val getPushSuccessDataUseCase: OnboardingSuccessDataUseCase,
    private val getPushOnboardingCaseTypeUseCase: OnboardingCaseTypeUseCase,
    private val getPushTogglesDataUseCase: ShopperStatusUseCase,
    private val updateMemberToggleUseCase: UpdateMemberUseCase,
    private val updateMarketingToggleUseCase: UpdateMarketingUseCase,
    private val updatePushNotificationAcceptanceUseCase: UpdatePushNotificationAcceptanceStatementUseCase,
    private val sendAnalyticsSecurityAndPrivacyUseCase: SendAnalyticsSecurityAndPrivacyUseCase,
    private val rejectOnboardingUseCase: RejectOnboardingUseCase,
) : ViewModel() {

    /**
     * Stays null until a load finishes; each assignment replaces the whole dialog content
     * (initial, toggles or success).
     */
    private val _dialogData: MutableStateFlow<ComposeDialogData?> = MutableStateFlow(null)
    val dialogData: StateFlow<ComposeDialogData?> = _dialogData.asStateFlow()

    /**
     * A StateFlow skips a value equal to its current one, so a second true is not emitted again
     * until resetGoToAppSettings sets this back to null.
     */
    private val _goToAppSettings: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val goToAppSettings: StateFlow<Boolean?> = _goToAppSettings.asStateFlow()

    private val _goToSecurityAndPrivacy: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val goToSecurityAndPrivacy: StateFlow<Boolean?> = _goToSecurityAndPrivacy.asStateFlow()

    /**
     * No reset method exists for this flag; isDismissed exposes the same mutable flow to outside
     * writers.
     */
    private val _dismiss: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val dismiss: StateFlow<Boolean?> = _dismiss.asStateFlow()

    /**
     * Where the sheet's close buttons ask for [dismiss].
     */
    val isDismissed: MutableStateFlow<Boolean?>
        get() = _dismiss

    init {
        // Count this launch and report that the overlay was shown
        updateOnboardingLaunchesUseCase.updateNumberOfPushOnboardingLaunches()
        updateOnboardingLaunchesUseCase.trackPushOnboardingShown()
    }

    /**
     * Matches getOnboarding except that it passes true to resolveCaseType.
     */
    fun onBackButtonClick() {
        viewModelScope.launch {
            val type = getPushOnboardingCaseTypeUseCase.resolveCaseType(true)
            _dialogData.value = getPushInitialDataUseCase.buildDialogData(type)
        }
    }

    fun onContinueClick(
        case: OnboardingCaseType
    ) {
        // Only CHANGE_TOGGLES keeps the sheet open and loads the toggles dialog; every other case
        // value takes the else branch.
        when (case) {
            OnboardingCaseType.CHANGE_TOGGLES -> {
                viewModelScope.launch {
                    _dialogData.value = getPushTogglesDataUseCase(case)
                }
            }

            else -> {
                // Any other case closes the dialog and sends the user to the app settings
                _dismiss.value = true
                // Both flags are set at once, outside any coroutine, unlike the toggles branch.
                _goToAppSettings.value = true
            }
        }

    }

    /**
     * The initial dialog's positive button: goes on as the dialog's case asks.
     */
    fun requestPushPermission(data: OnboardingInitial) {
        // The case comes from the dialog data itself, so the button's behaviour follows whichever
        // case built that dialog.
        onContinueClick(data.caseType)
    }

    /**
     * The initial dialog's negative button: records the rejection where the dialog asks, then
     * closes the sheet.
     */
    fun showTooTip(data: OnboardingInitial) {
        // The rejection runs in its own coroutine, so the sheet is dismissed without waiting for
        // it.
        if (data.isToTrackNegativeClick) {
            trackNegativeClick()
        }
        _dismiss.value = true
    }

    fun onLinkClick() {
        onSecurityAndPrivacyClick()
    }

    /**
     * Only forwards the answer; no flow changes here.
     */
    fun onNotificationPermissionResponse(
        hasAccepted: Boolean
    ) {
        viewModelScope.launch {
            updatePushNotificationAcceptanceUseCase(hasAccepted)
        }
    }

    /**
     * Marketing is saved first, then member only when it is non-null; if either call throws, the
     * coroutine stops and the success dialog is never shown.
     */
    fun onSaveTogglesClick(
        memberToggle: Boolean?,
        marketingToggle: Boolean
    ) {
        viewModelScope.launch {
            updateMarketingToggleUseCase(marketingToggle)
            memberToggle?.let { updateMemberToggleUseCase(it) }
            val successData = ComposeDialogData(
                listOf(OnboardingSuccess(R.string.push_onboarding_view_model_onboarding_success, R.string.onboarding_success, TypeView.ONBOARDING_SUCCESS.value))
            )
            _dialogData.value = successData
        }
    }

    /**
     * The flag is set right away, and analytics is sent in the background.
     */
    fun onSecurityAndPrivacyClick() {
        _goToSecurityAndPrivacy.value = true
        viewModelScope.launch {
            sendAnalyticsSecurityAndPrivacyUseCase()
        }
    }

    fun trackNegativeClick() {
        viewModelScope.launch {
            rejectOnboardingUseCase()
        }
    }

    /**
     * Passes false to resolveCaseType, where onBackButtonClick passes true; the resolved case then
     * builds the initial dialog.
     */
    fun getOnboarding() {
        viewModelScope.launch {
            val type = getPushOnboardingCaseTypeUseCase.resolveCaseType(false)
            _dialogData.value = getPushInitialDataUseCase.buildDialogData(type)
        }
    }

    /**
     * Setting the flag back to null lets a later true reach collectors again.
     */
    fun resetGoToAppSettings() {
        viewModelScope.launch {
            _goToAppSettings.value = null
        }
    }

    /**
     * Same as resetGoToAppSettings, for the security and privacy flag.
     */
    fun resetGoToSecurityAndPrivacy() {
        viewModelScope.launch {
            _goToSecurityAndPrivacy.value = null
        }
    }
}
