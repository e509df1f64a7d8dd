package com.renlelio.android.account_mvvm.presentation.help_and_contact

import app.ui.stub.ViewTypes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentArgs
import account.refresh.HelpAndContactOptionsCallable
import account.refresh.HelpMenuDependencies
import com.renlelio.android.account.menu.ui.HelpAndContactOptionsItem
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.analytics7.AccountTrackerDeps
import app.analytics7.CoreTrackerHolder

class HelpAndContactViewModel(
    private val helpAndContactInteractor: HelpMenuDependencies,
    private val tracker: CoreTrackerHolder,
    private val accountTabTracker: AccountTrackerDeps,
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    val settings = AppSettingsFragmentArgs.fromSavedStateHandle(savedStateHandle)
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
    val events: SharedFlow<HelpAndContactAction> = mutableEvents.asSharedFlow()

    /** Builds the menu and sends it as [HelpAndContactAction.ShowMenu]. */
    fun loadItems() {
        disposables.add(
            Single.fromCallable(HelpAndContactOptionsCallable(helpAndContactInteractor))
                .subscribe(MenuItemsConsumer(this))
        )
    }

    /** Help with an order and shop finder open their screens; a link opens in the web view or the browser as the item says. */
    fun onItemClicked(item: HelpAndContactOptionsItem) {
        val action = when {
            item.item == HelpAndContactOptionsItem.HelpAndContactOptionsItems.HELP_WITH_ORDER -> HelpAndContactAction.OpenHelpWithOrder
            item.item == HelpAndContactOptionsItem.HelpAndContactOptionsItems.SHOP_FINDER -> HelpAndContactAction.OpenShopFinder
            item.openInWebView -> HelpAndContactAction.OpenInWebView(item.url.orEmpty(), item.webViewTitle.orEmpty())
            else -> HelpAndContactAction.OpenInWebBrowser(item.url)
        }
        mutableEvents.tryEmit(action)
    }

    override fun onCleared() {
        disposables.clear()
    }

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
