/*
 * Routes a view click to one of seven actions picked by the kind fixed at construction. Kinds 0 to
 * 5 are explicit, and any other value falls through to the wish list branch. Each branch casts
 * target and payload to the types it expects. A kind paired with the wrong target or payload
 * throws ClassCastException only when the click happens, not at construction.
 */
package app.ui.clicks2

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.account.address_book.AddressMenuDialogFragment
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.oblelix.OrderReceipt
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.home.domain.usecase.ErrorReportingConsumer
import com.renlelio.android.order.presentation.OrderReceiptFragment
import com.renlelio.android.order.presentation.OrderReceiptViewModel
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import app.text.AccountMenuItem
import app.util2.completableIoToMain
import app.evrevex.EvreVexDelegate
import storeselectionui.UiStoreSelectionModel
import wishlistdata.WishListsRepository as WishListRepository2
import app.navigation.args.WishListPresenter

// One click listener shared by several screens; kind picks the action run on target with payload.
final class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The caller's listener runs first, and only afterwards is the snackbar dismissed.
            0 -> {
                val set = target as Snackbar
                val listener = payload as View.OnClickListener
                listener.onClick(v)
                // 1 is the snackbar's "action" dismiss event
                set.dispatchDismiss(1)
            }

            1 -> {
                val data = target as AddressMenuDialogFragment
                val menu = payload as AddressModel
                // The flag is reset on the model itself before posting, so the posted args carry
                // isEditMenuOpened = false.
                menu.isEditMenuOpened = false
                val args = AddressMenuDialogFragment.AddressMenuArgs(menu, "edit_address_book")
                data.backStackResults.post(args)
            }

            // Because of erasure, the cast checks only that target is a Function1. A lambda that
            // expects another parameter type fails when invoked.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val id = target as Function1<AccountMenuItem, Unit>
                val data = payload as AccountMenuItem
                id.invoke(data)
            }

            3 -> {
                val id = target as HomeFragment
                val data = payload as Product
                val viewModel = id.getViewModel()
                val useCase = viewModel.saveToRecentlyViewedUseCase
                // Errors are sent to ErrorReportingConsumer and then turned into completion by
                // onErrorComplete, so a failed save never reaches the click.
                val obs = (useCase.repository.save(data)).completableIoToMain()
                    .doOnError(ErrorReportingConsumer(useCase))
                    .onErrorComplete()
                    .subscribe()
                // The subscription is handed to viewModel.lock; this listener keeps no reference
                // to it.
                viewModel.lock.add(obs)
            }

            4 -> {
                val id = target as OrderReceiptFragment
                val summary = payload as OrderReceipt.TransactionItem.UpdateSummary.Summary
                val menu = id.viewModel
                // Matches on receiptBarCode, and the first associated receipt with that code wins.
                // With no match the click does nothing, and no page view is tracked either.
                val find = menu.associatedReceipts.firstOrNull {
                    it.receiptBarCode == summary.receiptBarCode
                }
                if (find != null) {
                    // Opens the receipt with the view model's current receiptSource, then records
                    // the page view.
                    menu.mutableEvents.post(OrderReceiptViewModel.ViewEvent.OpenReceipt(find, menu.receiptSource))
                    menu.analytics.tracker.trackPageView(
                        "ex:account:my example shop:kitchen drawer:orderdetailsinstore:reciept",
                        "account",
                        "account"
                    )
                }
            }

            5 -> {
                val id = target as EvreVexDelegate
                val data = payload as UiStoreSelectionModel
                // Only the store is taken from the selection model and passed to the delegate's
                // callback.
                val onStoreSelected = id.onStoreSelected
                onStoreSelected.invoke(data.store)
            }

            else -> {
                val target = target as WishListFragment
                val payload = payload as String
                val data = target.presenter as WishListsPresenter
                // Selection is cleared before the wish lists are re-filtered with data.isSelected
                // below.
                data.selectedIds.clear()
                val repository = data.repository as WishListRepository2
                val menu = repository.findWishList(payload)
                // An unknown wish list id is skipped, but the lists are still re-filtered and
                // redrawn.
                if (menu != null)
                    menu.setMode(WishList.Mode.DEFAULT)
                // Filters repository.wishLists, assigns colors to the filtered result, then maps
                // it and pushes it to the view, in that order.
                val find = WishListsPresenter.filterWishLists(repository.wishLists) { data.isSelected(it) }
                data.colorDistributor.assignColors(find)
                val viewState = data.view as WishListPresenter
                viewState.showWishLists(data.uiModelMapper.map(find))
            }
        }
    }


}
