package com.renlelio.android.account_mvvm.presentation.help_and_contact

import app.ui.stub.ViewTypes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentArgs
import account.refresh.HelpMenuDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.analytics7.AccountTrackerDeps
import app.analytics7.CoreTrackerHolder

internal class HelpAndContactViewModel(
    private val helpAndContactInteractor: HelpMenuDependencies,
    private val tracker: CoreTrackerHolder,
    private val accountTabTracker: AccountTrackerDeps,
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    val settings = AppSettingsFragmentArgs.SavedStateArgsFactory.fromSavedStateHandle(savedStateHandle)
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Replay is 0, so events emitted while nothing collects are lost. The buffer holds one pending
     * event for a slow collector. When it is full, tryEmit returns false and the event is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<HelpAndContactAction>(extraBufferCapacity = 1)
    /**
     * This is the read-only view for collectors. Emitting goes through mutableEvents, which only
     * this module can reach.
     */
    val events: SharedFlow<HelpAndContactAction?> = mutableEvents.asSharedFlow()

    /**
     * One-off actions the screen reacts to.
     */
    sealed class HelpAndContactAction {

        //shows menu items of help and contact flow
        data class ShowMenu(val items: List<ViewTypes>) : HelpAndContactAction()

        //opens given url in a web browser
        data class OpenInWebBrowser(val url: String?) : HelpAndContactAction()

        //opens help with your order flow
        data object OpenHelpWithOrder : HelpAndContactAction()

        //opens shop finder
        data object OpenShopFinder : HelpAndContactAction()

        //opens given url in a web view with the given title
        data class OpenInWebView(val contentUrl: String, val webViewTitle: String) :
            HelpAndContactAction()
    }

}
