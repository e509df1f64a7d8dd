/*
 * Drives the data privacy consent screen. It loads the stored consent preferences into an editable
 * copy, publishes screen state through uiState, and sends one-off events through events. The
 * fromSplash argument decides several things: the starting state (onboarding or the preferences
 * list), whether the policy replaces the screen or is sent as an event, and whether saving swaps
 * trackers and notifies listeners. Switch changes only rebuild the list. Accept, reject, withdraw
 * and save all end in savePreferences, which writes to the repository when needed and always emits
 * NavigateBack.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics4.ConsentEvents
import com.renlelio.android.dataprivacy.presentation.model.DataPrivacy
import com.renlelio.android.dataprivacy.presentation.model.toDataPrivacyList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import privacy.PrivacyRepositoryHolder
import app.privacy.deps.AppPreferencesHolder
import app.privacy.deps.DataPrivacyTrackers
import analytics.tracker.TrackerLifecycle
import app.analytics.appsflyer.DataPrivacyTrackerHolder

class DataPrivacyViewModel(
    savedStateHandle: SavedStateHandle,
    getDataPrivacyPreferencesUseCase: PrivacyRepositoryHolder,
    dataPrivacyTracker: ConsentEvents,
    private val updateDataPrivacyPreferencesUseCase: DataPrivacyTrackers,
    private val getDataPrivacyPolicyUrlUseCase: AppPreferencesHolder
) : ViewModel() {

    /**
     * Read once from the fragment arguments kept in the SavedStateHandle, so it stays the same for
     * the life of this ViewModel.
     */
    val fromSplash = DataPrivacyFragmentArgs.fromSavedStateHandle(savedStateHandle).fromSplash

    private val showButtons = fromSplash

    private val mutableState =
        MutableStateFlow<UiState>(value = UiState.Onboarding(showButtons = fromSplash))
    val uiState = mutableState.asStateFlow()

    /**
     * With replay 0, an event sent while nothing collects is dropped. With a collector, one event
     * can wait in the buffer, and a further tryEmit while that slot is full returns false.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>(replay = 0, extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    /**
     * Working copy loaded once at construction; it changes only inside this class and reaches the
     * repository only through savePreferences.
     */
    var preferences = getDataPrivacyPreferencesUseCase.dataPrivacyRepository.getConsentPreferences()
        private set

    init {
        when {
            fromSplash -> {
                // Tracks the consent banner being shown when the screen is opened from splash
                dataPrivacyTracker.trackConsentBannerShown()
                mutableState.value = UiState.Onboarding(showButtons = fromSplash)
            }
            else -> {
                // Outside the splash, the screen opens straight on the list, with showButtons and
                // hasPreviousUiState both false.
                mutableState.value = UiState.Preferences(
                    dataPrivacyList = preferences.toDataPrivacyList(),
                    showButtons = fromSplash,
                    hasPreviousUiState = fromSplash
                )
            }
        }
    }

    /** The screen's state, stepped back by the fragment when back is pressed. */
    internal val mutableUiState: MutableStateFlow<UiState>
        get() = mutableState

    /** Preferences opened from the splash onboarding can step back to it. */
    val hasPreviousUiState: Boolean
        get() = fromSplash

    // From the splash the policy shows in place of the preferences; elsewhere it opens as a page.
    fun showPolicy() {
        // The URL is read on every call rather than cached.
        val url = getDataPrivacyPolicyUrlUseCase.appPreferencesManager.externalLinks.privacyNoticeUrl
        if (fromSplash) {
            mutableState.value = UiState.Policy(url)
        } else {
            mutableEvents.tryEmit(UiEvent.ShowPolicy(url))
        }
    }

    // A switch turned: its type takes the new choice, and the list shows it.
    fun updateDataPrivacyList(model: DataPrivacy) {
        // The when over the enum is exhaustive, so a new Type will not compile until it has a
        // branch here. For example, FUNCTIONAL with accepted false changes only
        // functionalCookiesAccepted.
        preferences = when (model.type) {
            DataPrivacy.Type.ESSENTIAL -> preferences.copy(essentialCookiesAccepted = model.accepted)
            DataPrivacy.Type.FUNCTIONAL -> preferences.copy(functionalCookiesAccepted = model.accepted)
            DataPrivacy.Type.ADVERTISING -> preferences.copy(advertisingCookiesAccepted = model.accepted)
            DataPrivacy.Type.PERSONALISATION -> preferences.copy(personalisationCookiesAccepted = model.accepted)
            DataPrivacy.Type.ANALYTICS -> preferences.copy(analyticsCookiesAccepted = model.accepted)
        }
        // The whole list is rebuilt from the working copy, so each row shows the latest choice.
        mutableState.value = UiState.Preferences(preferences.toDataPrivacyList(), showButtons, hasPreviousUiState)
    }

    fun onAcceptAll() = saveAll(accepted = true)

    // From the onboarding, saving first shows the choices to make; from the choices, it saves them.
    fun onSavePreferences() {
        // This checks the current state, not fromSplash, so any state other than Onboarding,
        // Policy included, saves.
        if (uiState.value is UiState.Onboarding) {
            mutableState.value = UiState.Preferences(preferences.toDataPrivacyList(), showButtons, hasPreviousUiState)
        } else {
            savePreferences()
        }
    }

    fun onRejectAll() = saveAll(accepted = false)

    fun onWithdrawAll() = saveAll(accepted = false)

    // Essential cookies stay accepted whatever is chosen for the others.
    private fun saveAll(accepted: Boolean) {
        // essentialCookiesAccepted is left untouched, so accepting all while it is false leaves it
        // false.
        preferences = preferences.copy(
            functionalCookiesAccepted = accepted,
            advertisingCookiesAccepted = accepted,
            personalisationCookiesAccepted = accepted,
            analyticsCookiesAccepted = accepted
        )
        savePreferences()
    }

    fun savePreferences() {
        val updatedPreferences = preferences
        // The splash onboarding counts as a first choice rather than a user update.
        val userUpdated = !fromSplash
        val consentRepository = updateDataPrivacyPreferencesUseCase.dataPrivacyRepository
        // The stored value read before writing is the baseline that the change checks below
        // compare against.
        val prevPreferences = consentRepository.getConsentPreferences()
        // A stored value with no lastUpdateTimeMillis is treated as never saved, so it is written
        // even if it equals the working copy.
        if (prevPreferences.lastUpdateTimeMillis == null || prevPreferences != updatedPreferences) {
            // Save consent info only if it's not been saved yet, or if it has changed
            consentRepository.saveConsent(updatedPreferences)
            if (userUpdated) {
                // Swap trackers and notify listeners only when not coming from the splash onboarding
                val dataPrivacyTrackerHolders = listOf(
                    updateDataPrivacyPreferencesUseCase.solrarenDataPrivacyTracker,
                    updateDataPrivacyPreferencesUseCase.appsFlyerDataPrivacyTracker,
                    updateDataPrivacyPreferencesUseCase.adobeDataPrivacyTracker
                )
                // A tracker is swapped only when its isAllowed answer differs between the old and
                // new preferences. For example, true then false stops the allowed tracker and
                // starts the rejected one.
                dataPrivacyTrackerHolders.forEach { trackerHolder ->
                    val oldValue = trackerHolder.isAllowed(prevPreferences)
                    val newValue = trackerHolder.isAllowed(updatedPreferences)
                    if (oldValue != newValue) {
                        val allowedTrackerFactory = trackerHolder.allowedTracker
                        val rejectedTrackerFactory = trackerHolder.rejectedTracker
                        val oldTrackerFactory = if (oldValue) {
                            allowedTrackerFactory
                        } else {
                            rejectedTrackerFactory
                        }
                        val newTrackerFactory = if (newValue) {
                            allowedTrackerFactory
                        } else {
                            rejectedTrackerFactory
                        }
                        // The outgoing tracker is stopped before the incoming one is started, so
                        // the two never run together.
                        oldTrackerFactory.get().stop()
                        val newTracker = newTrackerFactory.get()
                        newTracker.start()
                        // The cast lets the started tracker be assigned back to the holder's
                        // tracker property.
                        @Suppress("UNCHECKED_CAST")
                        (trackerHolder as DataPrivacyTrackerHolder<TrackerLifecycle>).tracker = newTracker
                    }
                }
                // Both listeners receive the old and new preferences, so each can work out what
                // changed.
                val privacyChangeListeners = listOf(updateDataPrivacyPreferencesUseCase.firebaseDataPrivacyManager, updateDataPrivacyPreferencesUseCase.salesforceDataPrivacyManager)
                privacyChangeListeners.forEach { it.onPreferencesChanged(prevPreferences, updatedPreferences) }
                // Inside this branch userUpdated is always true.
                updateDataPrivacyPreferencesUseCase.dataPrivacyTracker.trackConsentUpdate(userUpdated)
            }
        }
        // Sent on every call, even when nothing was written. The onboarding flag tells the
        // collector whether the screen was opened from the splash.
        mutableEvents.tryEmit(UiEvent.NavigateBack(onboarding = fromSplash))
    }

    /**
     * Onboarding never has a previous state, and Policy never shows buttons but always has one.
     */
    sealed class UiState(open val showButtons: Boolean, open val hasPreviousUiState: Boolean) {

        data class Onboarding(override val showButtons: Boolean) : UiState(showButtons, false)

        data class Preferences(
            val dataPrivacyList: List<DataPrivacy>,
            override val showButtons: Boolean,
            override val hasPreviousUiState: Boolean
        ) : UiState(showButtons, hasPreviousUiState)

        /**
         * Policy is only reached from the splash, so back steps out of it.
         */
        data class Policy(val url: String) : UiState(false, true)
    }

    /**
     * One-off actions for the fragment, delivered through events rather than held as state.
     */
    sealed class UiEvent {
        data class ShowPolicy(val url: String) : UiEvent()
        data class NavigateBack(val onboarding: Boolean) : UiEvent()
    }
}
