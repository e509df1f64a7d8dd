/*
 * Runs the splash start-up. It first asks whether data-privacy consent is needed. If it isn't, it
 * starts tracking, clears history, loads the app configuration for the selected API environment,
 * sends launch analytics and applies the version gate. Screen state goes out through a StateFlow
 * and one-time navigation through a SharedFlow. Navigation needs two inputs: a deep-link value
 * from the marketing tracker and a trigger from goToNextScreen. These are zipped in pairs, so each
 * pair yields one StartNextAndFinish event. A failed config load becomes an Error state, and
 * tryAgainClicked retries it.
 */
package com.renlelio.android.splash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.AppConfigLoader
import app.startup.VersionCompareResults
import com.renlelio.android.R
import com.renlelio.android.AppVersionHelper
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.domain.splash.AppVersionGate
import com.renlelio.android.domain.splash.AppVersionGate.VersionGateResult
import com.renlelio.android.domain.splash.DeeplinkUrlConfig
import com.renlelio.android.domain.splash.SendAppLaunchAnalyticsUseCase
import com.renlelio.android.domain.splash.SplashMembershipSync
import com.renlelio.android.domain.splash.SplashNotificationDependencies
import com.renlelio.android.domain.splash.SplashSettingsDependencies
import com.renlelio.android.domain.splash.SplashTrackingDependencies
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.networking.URLManagerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import app.privacy.deps.DataPrivacyRepositoryHolder
import app.core.tracking.CheckoutErrorReporter
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.AppLogger
import app.preferences.ApiPreferences
import app.preferences.AppPreferences
import dataprivacy.DataPrivacyAndHistory
import salesforcesync.SalesforceShopperIdSender
import app.analytics.appsflyer.MarketingConsentTracker
import kotlin.coroutines.cancellation.CancellationException

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val versionManager: AppVersionHelper,
    private val networkManager: NetworkManager,
    private val networkPreferencesManager: ApiPreferences,
    private val appPreferencesManager: AppPreferences,
    private val featureFlags: BasketStateChecker,
    private val loadConfigsInteractor: AppConfigLoader,
    private val diagnosticHelper: CheckoutErrorReporter,
    val urlManager: URLManagerImpl,
    private val initializeTrackingUseCase: SplashTrackingDependencies,
    private val clearRecentlyViewedUseCase: DataPrivacyAndHistory,
    private val appsFlyerTracker: MarketingConsentTracker,
    private val salesforceShopperIdSender: SalesforceShopperIdSender,
    private val deepLinkTracker: DeeplinkAnalyticsHelper,
    private val appAnalytics: AppAnalytics,
    private val initializeSplashFirstTimeUseCase: SplashNotificationDependencies,
    private val shouldRequestDataPrivacyUseCase: DataPrivacyRepositoryHolder,
    private val resetTogglesUseCase: SplashSettingsDependencies,
    private val showUpdateDialogOrGoToNextUseCase: AppVersionGate,
    private val sendAppLaunchAnalyticsUseCase: SendAppLaunchAnalyticsUseCase,
    private val trackGoToNextScreenUseCase: SplashMembershipSync,
    val getUriUseCase: DeeplinkUrlConfig
) : ViewModel() {

    /**
     * Starts as Idle; start, the privacy check, retries and the version gate each replace it.
     */
    private val _state = MutableStateFlow<SplashUiState>(SplashUiState.IdleState)
    val state = _state.asStateFlow()

    /**
     * With replay 0, a collector that subscribes late misses earlier events. The one-slot buffer
     * lets tryEmit queue a single event ahead of a slow collector; a second event emitted while
     * that slot is full is dropped.
     */
    private val _events = MutableSharedFlow<SplashNavigationEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val events = _events.asSharedFlow()

    /**
     * Has no buffer and no replay, so a value emitted while nothing collects is lost. That is why
     * initDataLoading starts the zip collector before the deep-link and config producers.
     */
    private val deepLinkUrls: MutableSharedFlow<String> = MutableSharedFlow()

    private val nextScreenTrigger: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Set by init, then passed as userId to the launch analytics and to trackGoToNextScreen.
     */
    var campaignId: String? = null

    /**
     * Reruns only the config request, not the tracking or privacy steps. The zip collector and the
     * deep link from the first attempt are still pending, so a retry that reaches goToNextScreen
     * completes the pair.
     */
    fun tryAgainClicked() {
        val apiData = networkPreferencesManager.apiData
        viewModelScope.launch {
            makeDataRequestAndLaunch(
                apiData.apiSelected
            )
        }
        // Set right after the launch call; if the request then fails, the error branch replaces it
        // with Error.
        _state.value = SplashUiState.LoadingState
    }

    private fun subscribeForDeeplink() {
        viewModelScope.launch {
            // Emits either the fetched identifier or an empty string, so each call feeds exactly
            // one item into the zip.
            runCatching {
                appsFlyerTracker.tracker.fetchIdentifier().await()
            }.onSuccess { deepLink ->
                deepLinkUrls.emit(deepLink)
            }.onFailure { error ->
                AppLogger.error(error)
                diagnosticHelper.recordException(error)
                // An empty link still lets the navigation go on
                deepLinkUrls.emit("")
            }
        }
    }

    /** The splash screen's own analytics; it also marks the launch as handled. */
    val splashAnalytics = SplashAnalytics()
    /**
     * Another name for splashAnalytics; both refer to the same instance.
     */
    val launchTracker get() = splashAnalytics

    /**
     * Shows the splash image and, on the activity's first creation, starts loading with the
     * environment the developer choice (api_selected) holds.
     */
    fun init(fetchConfig: Boolean, campaignId: String?) {
        this.campaignId = campaignId
        // With fetchConfig false, only campaignId is stored and no loading starts.
        if (fetchConfig) start()
    }

    /** Once the consent screen has saved a choice (it then recreates the activity), the start goes on. */
    fun onStart() {
        // Resumes only while the screen is waiting on consent and the use case no longer asks for
        // it; in any other state this does nothing.
        if (_state.value == SplashUiState.DataPrivacyState && !shouldRequestDataPrivacyUseCase()) start()
    }

    private fun start() {
        // The shown code only ever sets NormalTheme; the other themes are never chosen here.
        _state.value = SplashUiState.SeasonalTheme.NormalTheme
        getData(networkPreferencesManager.apiData.apiSelected)
    }

    fun onStop() = Unit

    /** Opens the update in the store; an optional update that is declined lets the start go on. */
    fun updateAndDismiss() {
        // tryEmit does not suspend; if the one-slot buffer is already full, the event is dropped.
        _events.tryEmit(SplashNavigationEvent.OpenGooglePlayStore)
    }

    /**
     * Declining an optional update goes through the same path as a passed version gate.
     */
    fun dismiss() = goToNextScreen()

    /** A link that leaves the app opens outside it; when nothing can open it, the app does. */
    fun handleDeepLink(uri: Uri, activity: Activity, openInApp: (Uri) -> Unit) {
        try {
            // The URL that opens is the one rewritten with the analytics query, not the raw uri.
            // The activity finishes only if startActivity succeeds.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlManager.addAnalyticQueryForWebUrl(uri.toString()))))
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException falls back, and openInApp gets the original uri
            // without the analytics query.
            openInApp(uri)
        }
    }

    /** The link is tracked with its campaign parameters, which the launch analytics then carry. */
    fun trackDeepLink(uri: Uri, referrer: Uri?, shopperId: String?) =
        appAnalytics.trackEvent("DeepLink", deepLinkTracker.buildAnalyticsParams(shopperId, uri, referrer))

    /**
     * Returns the same uri unchanged; tracking runs with no shopper id.
     */
    fun buildTrackedDeepLink(uri: Uri, referrer: Uri?): Uri = uri.also { trackDeepLink(it, referrer, null) }

    fun getData(apiSelected: Int) {
        viewModelScope.launch {
            // initDataLoading is not suspend and launches its own coroutine, so this outer launch
            // only wraps that call.
            initDataLoading(apiSelected)
        }
    }

    private fun initDataLoading(apiSelected: Int) {
        viewModelScope.launch {
            // When consent is needed, start-up stops here; onStart calls start again once a choice
            // is saved.
            if (shouldRequestDataPrivacyUseCase()) {
                _state.value = SplashUiState.DataPrivacyState
            } else {
                initializeTrackingUseCase()
                clearRecentlyViewedUseCase()
                initializeSplashFirstTimeUseCase()
                // Started before subscribeForDeeplink and makeDataRequestAndLaunch, so the
                // collector is in place before the producers emit.
                initStartNextAndFinish()
                subscribeForDeeplink()
                makeDataRequestAndLaunch(apiSelected)
            }
        }
    }

    private fun initStartNextAndFinish() {
        viewModelScope.launch {
            // If the collection throws, navigation still fires with a null url and the error is
            // logged.
            runCatching {
                // Navigates only once both the deep link and the next screen signal have arrived
                deepLinkUrls.zip(nextScreenTrigger) { canonicalUrl, _ -> canonicalUrl }
                    .collect { canonicalUrl ->
                        _events.tryEmit(SplashNavigationEvent.StartNextAndFinish(canonicalUrl))
                    }
            }.onFailure { error ->
                AppLogger.error(error)
                _events.tryEmit(SplashNavigationEvent.StartNextAndFinish(null))
            }
        }
    }

    private suspend fun makeDataRequestAndLaunch(apiSelected: Int) {
        try {
            // The Rx result is awaited here; any failure from the load goes to the catch block
            // below.
            val versionCompareResult = loadConfigsInteractor.loadAppConfig(apiSelected).await()
            val currentBuild: String = versionManager.getVersionName()
            // The stored build version is written only when the running version name differs from
            // it.
            if (currentBuild != appPreferencesManager.currentBuildVersion) {
                appPreferencesManager.currentBuildVersion = currentBuild
            }
            appPreferencesManager.updateRecSession()

            // Takes the deep-link data present at this moment, so link data tracked later is not
            // in this launch event.
            val appLaunchParams = deepLinkTracker.deepLinkData.toMap()

            sendAppLaunchAnalyticsUseCase(
                appLaunchParams,
                userId = campaignId
            )

            handleVersionCompareResult(versionCompareResult)
        } catch (error: Throwable) {
            // Cancellation is rethrown so that cancelling the scope is not shown as an Error
            // state.
            if (error is CancellationException) throw error
            AppLogger.error(error)
            // For example, when isOnline returns false the title is no_network_alert_message;
            // otherwise it is API_failure_message. isRetrying is always false here.
            _state.value = SplashUiState.Error(
                if (networkManager.isOnline()) R.string.API_failure_message
                else R.string.no_network_alert_message,
                isRetrying = false
            )
        }
    }

    /**
     * Only GoToNextScreen moves on directly. Both update results leave navigation waiting on the
     * Update state, and only dismiss can continue it from there.
     */
    private fun handleVersionCompareResult(versionCompareResult: VersionCompareResults) {
        when (
            val versionGateResult = showUpdateDialogOrGoToNextUseCase(versionCompareResult)
        ) {
            is VersionGateResult.GoToNextScreen -> goToNextScreen()
            is VersionGateResult.UpdateRequired -> _state.value =
                SplashUiState.Update(
                    required = true,
                    versionGateResult.requiredVersionMessageTitle,
                    versionGateResult.requiredVersionMessageBody,
                    versionGateResult.requiredVersionButtonText
                )
            is VersionGateResult.UpdateAppreciated -> _state.value =
                SplashUiState.Update(
                    required = false,
                    versionGateResult.optionalVersionMessageTitle,
                    versionGateResult.optionalVersionMessageBody,
                    null
                )
        }
    }

    private fun goToNextScreen() {
        // Tracking runs first. The emit then suspends until the zip collector takes the value, and
        // only then is it paired with a deep link.
        viewModelScope.launch {
            trackGoToNextScreenUseCase.trackGoToNextScreen(
                campaignId = campaignId
            )

            nextScreenTrigger.emit(true)
        }
    }

    /**
     * An inner class, so its calls use this view model's appAnalytics.
     */
    inner class SplashAnalytics {
        fun trackDeepLinkPopup() = appAnalytics.trackEvent("DeepLinkPopup", emptyMap())

        /**
         * Both values are turned into text with string templates, so a null argument is sent as
         * the text "null".
         */
        fun trackNotificationOpened(type: Any?, date: Any?) =
            appAnalytics.trackEvent("NotificationOpened", mapOf("type" to "$type", "date" to "$date"))

        fun onLaunchHandled() = appAnalytics.trackAppLaunch()
    }

    sealed class SplashUiState {
        data object IdleState : SplashUiState() {
            override fun toString() = "Idle"
        }
        data object LoadingState : SplashUiState() {
            override fun toString() = "Loading"
        }
        /**
         * title is a string resource id, chosen in makeDataRequestAndLaunch.
         */
        data class Error(val title: Int, val isRetrying: Boolean = false) : SplashUiState()
        data class Update(
            val required: Boolean,
            val title: String,
            val body: String,
            val updateButtonText: String?
        ) : SplashUiState()
        data object DataPrivacyState : SplashUiState() {
            override fun toString() = "DataPrivacy"
        }
        data object ShowApiDialogState : SplashUiState() {
            override fun toString() = "ShowAPIDialog"
        }

        /**
         * themeResId is a drawable resource shown for the theme in effect.
         */
        sealed class SeasonalTheme(@DrawableRes val themeResId: Int) : SplashUiState() {
            data object NormalTheme : SeasonalTheme(R.drawable.swatch) {
                override fun toString() = "Normal"
            }
            data object ChristmasTheme : SeasonalTheme(R.drawable.swatch_x) {
                override fun toString() = "Christmas"
            }
            data object PrideTheme : SeasonalTheme(R.drawable.swatch_pride) {
                override fun toString() = "Pride"
            }
        }
    }

    sealed class SplashNavigationEvent {
        /**
         * Holds the empty string when the deep-link fetch failed, and null when the zip collection
         * failed.
         */
        data class StartNextAndFinish(val canonicalUrl: String? = null) : SplashNavigationEvent()

        data object OpenGooglePlayStore : SplashNavigationEvent() {
            override fun toString() = "OpenGooglePlayStore"
        }
    }
}
