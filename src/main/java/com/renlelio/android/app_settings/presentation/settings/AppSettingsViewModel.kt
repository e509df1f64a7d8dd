/*
 * Backs the app settings screen: it starts loading settings when constructed, exposes the result
 * through a read-only state flow, and sends one-off navigation events through a shared flow. The
 * load result reaches mutableState through AppSettingsModelConsumer, which moves the state from
 * Loading to DrawUi. setDarkMode depends on that having happened. The subscription is held in a
 * CompositeDisposable that is cleared in onCleared.
 */
package com.renlelio.android.app_settings.presentation.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.account.AccountComponents
import appsettings.AccountSettingsLoader
import app.util2.singleIoToMain
import io.reactivex.rxjava3.kotlin.plusAssign
import salesforcesync.SalesforceShopperIdSender
import tracking.AccountTracker

import com.renlelio.android.ui.views.utils.DarkMode

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AppSettingsViewModel
constructor(
    private val appSettingsInteractor: AccountSettingsLoader,
    val salesforceHelper: AccountTracker,
    private val appSettingsAnalytic: AccountComponents,
    val salesforceShopperIdSender: SalesforceShopperIdSender,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Internal so that AppSettingsModelConsumer can write to it. StateFlow skips a value equal to
    // the current one, and DrawUi is a data class, so setting an identical model does not emit
    // again.
    internal val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)

    val state: StateFlow<ViewState> =
        mutableState.asStateFlow()

    // With no collector, tryEmit drops the event. With a collector, one undelivered event can wait
    // in the extra buffer, and tryEmit returns false for the next one until that event is taken.
    private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    val args: AppSettingsFragmentArgs = AppSettingsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val disposables = CompositeDisposable()

    val analytics = AppSettingsAnalytics(appSettingsAnalytic.coreTracker)

    init {
        disposables += appSettingsInteractor.loadAppSettings().singleIoToMain().subscribe(AppSettingsModelConsumer(this))
    }

    fun sendScreenView() {
        analytics.sendScreenView()
    }

    fun showConfiguration() {
        events.tryEmit(NavigationEvent.OpenChooseAppIcon)
    }

    fun openDataPrivacy() {
        events.tryEmit(NavigationEvent.OpenDataPrivacy)
    }

    fun openAndroidSettings() {
        events.tryEmit(NavigationEvent.OpenSystemSettings)
    }

    // Clearing disposes the load subscription, so the consumer cannot write state after the view
    // model is gone.
    override fun onCleared() {
        disposables.clear()
    }

    sealed class ViewState {
        data object Loading : ViewState()
        data class DrawUi(val appSettingsModel: AppSettingsModel) : ViewState()
    }

    sealed class NavigationEvent {
        data object OpenSystemSettings : NavigationEvent()
        data object OpenDataPrivacy : NavigationEvent()
        data object OpenChooseAppIcon : NavigationEvent()
    }

    fun setDarkMode(mode: DarkMode) {
        val contentState = mutableState.value
        // Throws IllegalStateException if called while the state is still Loading. The interactor
        // write and the state update happen only when the requested mode differs from the current
        // one.
        check(contentState is ViewState.DrawUi)
        if (contentState.appSettingsModel.darkMode != mode) {
            appSettingsInteractor.setDarkModeAppearance(mode)
            mutableState.value =
                ViewState.DrawUi(contentState.appSettingsModel.copy(darkMode = mode))
        }
    }
}
