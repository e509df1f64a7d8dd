/*
 * Handles clicks for two different screens, choosing the behaviour from the integer i given at
 * construction. When i is 0, the target is a ReportDetailsFragment: the keyboard is hidden, the
 * report reasons are marked against the current selection, and an event is emitted that opens the
 * reason picker. Any other value treats the target as a WLDetailsFragment. In that case a
 * presenter callable runs through a Single, and its result goes to a message consumer on the
 * presenter's view state.
 */
package com.renlelio.android.review.presentation.dialog.report_details

import android.view.View
import android.view.inputmethod.InputMethodManager
import callables.PresenterCallable
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import com.renlelio.android.wishlist.wish_list_details.ShowMessageConsumer
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsViewDispatcher
import disposables.DisposableUtils
import errors.ErrorConsumer
import io.reactivex.rxjava3.core.Single
import app.reviews2.ReportReasonMenu
import app.util2.singleIoToMain

class ReportDetailsClickListener(
    target: BaseFragment,
    val i: Int
) : View.OnClickListener {

    val target: BaseFragment = target

    override fun onClick(v: View) {
        // The value of i decides which concrete fragment the target is cast to, so a mismatched
        // pair fails with a ClassCastException.
        when (this.i) {
            0 -> {
                val reportDetailsFragment = this.target as ReportDetailsFragment
                val requireActivity = reportDetailsFragment.requireActivity()
                val view = reportDetailsFragment.view
                // The keyboard is hidden only when the fragment has a view, since the window token
                // comes from that view.
                if (view != null) {
                    val systemService = requireActivity.getSystemService("input_method")
                    val inputMethodManager = systemService as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                val reportDetailsViewModel: ReportDetailsViewModel = reportDetailsFragment.viewModel
                val uiState: ReportDetailsViewModel.ReportDetailsState = reportDetailsViewModel._uiState.value
                // Throws IllegalArgumentException when the state is SubmitError, so the picker
                // opens only from the editable form.
                require(uiState is ReportDetailsViewModel.ReportDetailsState.Content)
                val selectedReason: ClickableReportReasonUiModel? = uiState.reason
                val getReportReasonsItemsUseCase: ReportReasonMenu = reportDetailsViewModel.getReportReasonsItemsUseCase
                val reasons: List<BaseBottomSheetUiModel> = getReportReasonsItemsUseCase.reportReasons.map { reason ->
                    if (reason is ClickableReportReasonUiModel && reason.adapterItemId == selectedReason?.adapterItemId) {
                        // For the item whose adapterItemId equals the current selection's, the
                        // title is replaced by a highlighted copy and the item is flagged as
                        // selected. This changes the items held by reportReasons themselves, not
                        // copies of them.
                        reason.title = getReportReasonsItemsUseCase.textSpanUtils.highlight(reason.title.toString())
                        reason.isSelected = true
                    }
                    reason
                }
                // tryEmit returns at once without suspending and relies on the event flow's single
                // extra buffer slot.
                reportDetailsViewModel._eventFlow.tryEmit(ReportDetailsViewModel.UiEvent.OpenReasonSelectBottomSheetDialog(reasons))
                return
            }
            else -> {
                val wLDetailsFragment = this.target as WLDetailsFragment
                val wishListDetailsPresenter = wLDetailsFragment.presenter as WishListDetailsPresenter
                // Wrapping the callable in a Single defers the call until subscription.
                val single = Single.fromCallable(PresenterCallable(wishListDetailsPresenter, 1))
                val singleIoToMain = single.singleIoToMain()
                val viewDispatcher = wishListDetailsPresenter.viewState as WishListDetailsViewDispatcher
                // The success value goes to ShowMessageConsumer and any error goes to
                // ErrorConsumer.DEFAULT. The disposable is then registered in the presenter's
                // disposables.
                val disposable = singleIoToMain.subscribe(ShowMessageConsumer(viewDispatcher), ErrorConsumer.DEFAULT)
                DisposableUtils.add(wishListDetailsPresenter.disposables, disposable)
                return
            }
        }
    }
}
