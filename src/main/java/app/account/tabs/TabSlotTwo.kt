/*
 * Builds the account hub's row adapter by registering delegates with the delegatesManager it
 * inherits from DiffListAdapter, and keeps no state of its own beyond them. Each click lambda goes
 * only to the delegates that use it. onMenuItemClick is shared by the orders, return, menu item
 * and sign-out rows, so that one handler must tell those rows apart by the ViewTypes it receives.
 * The experiment object reaches only the orders delegate, and the section and version rows get no
 * callback at all.
 */
package app.account.tabs

import account.menu.delegate.AccountAnimationDelegate
import account.menu.delegate.AccountCardsDelegate
import account.menu.delegate.LearnMoreDelegate
import account.menu.delegate.LoginMenuDelegate
import account.menu.delegate.MenuItemDelegate
import account.menu.delegate.MenuSectionDelegate
import account.menu.delegate.OrdersMenuDelegate
import account.menu.delegate.ReturnMenuDelegate
import account.menu.delegate.SignOutDelegate
import account.menu.delegate.ValriNoBannerDelegate
import account.menu.delegate.VersionInfoDelegate
import app.adapter.DiffListAdapter
import app.text.AccountMenuItem
import app.ui.stub.ViewTypes
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import experiment.flags.AccountReturnAllOrdersExperiment

/**
 * The account hub's list: one delegate for each kind of menu row, each handed the screen's
 * callback for its clicks.
 */
class TabSlotTwo(
    onSignInClick: (Boolean) -> Unit,
    onLearnMoreClick: () -> Unit,
    onMenuItemClick: (ViewTypes) -> Unit,
    onAccountCardClick: (AccountMenuItem) -> Unit,
    onLoadOrders: () -> Unit,
    onRecentOrderClick: (RecentOrder) -> Unit,
    onDismissAccountBannerClick: (Int) -> Unit,
    onAccountBannerClick: (Voucher?) -> Unit,
    onValriNoBannerDismissButtonClicked: (Int) -> Unit,
    onValriNoEditButtonClicked: () -> Unit,
    onReturnClick: (String, String) -> Unit,
    accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment,
) : DiffListAdapter() {
    /**
     * Registration runs once, at construction, so the callbacks stay fixed for the adapter's
     * lifetime. Swapping a handler means building a new adapter. The banner delegate takes both
     * the dismiss callback, keyed by Int, and the tap callback, whose Voucher may be null.
     */
    init {
        delegatesManager
            .addDelegate(AccountAnimationDelegate(onDismissAccountBannerClick, onAccountBannerClick))
            .addDelegate(LoginMenuDelegate(onSignInClick))
            .addDelegate(LearnMoreDelegate(onLearnMoreClick))
            .addDelegate(ValriNoBannerDelegate(onValriNoEditButtonClicked, onValriNoBannerDismissButtonClicked))
            .addDelegate(
                OrdersMenuDelegate(onMenuItemClick, onRecentOrderClick, onLoadOrders, onReturnClick, accountReturnAllOrdersExperiment)
            )
            .addDelegate(ReturnMenuDelegate(onMenuItemClick))
            .addDelegate(MenuItemDelegate(onMenuItemClick))
            .addDelegate(AccountCardsDelegate(onAccountCardClick))
            .addDelegate(MenuSectionDelegate())
            .addDelegate(SignOutDelegate(onMenuItemClick))
            .addDelegate(VersionInfoDelegate())
    }
}
