/*
 * Bundles fifteen unrelated no-argument callbacks into one class. The constructor stores a target
 * and a kind, and invoke branches on kind, casts target to the type that branch expects, then
 * either runs an action and returns Unit or returns a computed value such as a view, adapter, flag
 * or product details. The creator must pair each kind with a target of the matching type, or the
 * cast throws. Any kind outside 0 to 13 falls through to the trade-in branch.
 */
package app.lipstick

import android.view.View
import android.widget.FrameLayout
import app.lists.ItemListHolder
import app.voucher.store.StoreSelectAdapter
import cards.InfoCardModel
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowClickAdapter
import com.renlelio.android.ar.lipstick.LipstickPresenter
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.instore.presentation.instore.InStoreFragmentArgs
import com.renlelio.android.instore.presentation.select_store.SelectStoreFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailFragment
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.trade_in.presentation.TradeInBottomSheetDialogFragment
import navigation.FragmentHosts
import review.presentation.model.ReviewUiModel

/** Shared no-argument callback; [kind] selects which action runs on [target]. */
class DispatchingFunction0(
    private val target: Any?,
    private val kind: Int
) :


    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = target as LipstickPresenter
                // Passes the presenter's own current listColors back into setColorList.
                presenter.setColorList(presenter.listColors)
                Unit
            }
            1 -> {
                val fragment = target as BaseBottomSheetDialogFragment
                // Looks up a view inside the dialog by id; the cast below throws if the view found
                // is not a FrameLayout.
                val view = fragment.requireDialog().findViewById<View>(2131362374)
                view as FrameLayout
            }
            2 -> {
                (target as ValriNoSubscriptionViewModel).onRetryClicked()
                Unit
            }
            3 -> {
                val fragment = target as HomeFragment
                val viewModel = fragment.viewModel
                val identifiers = viewModel.trackingIdentifiers
                val homeTracker = viewModel.homeTracker
                // The identifiers object may be null, in which case a null tracking id is passed
                // on to trackClick.
                val inStoreButtonTrackingId = identifiers?.inStoreButtonTrackingId
                val eventSender = homeTracker.eventSender
                eventSender.trackClick(1, inStoreButtonTrackingId, "in store", "homepage: sign in in-store")
                // The click is recorded before send, so the send call includes it.
                eventSender.send()
                // The in-store destination gets arguments built with a null value.
                fragment.navigate(2131361912, InStoreFragmentArgs(null).toBundle())
                Unit
            }
            4 -> {
                val fragment = target as SelectStoreFragment
                val onStoreSelected = BookAndShowClickAdapter(fragment, 1)
                val adapter = StoreSelectAdapter(0)
                // Store rows are handled by an ItemListHolder delegate that wraps the fragment's
                // click adapter, and the adapter itself is returned.
                adapter.delegatesManager.addDelegate(ItemListHolder(onStoreSelected))
                adapter
            }
            5 -> {
                val fragment = target as NotifyWhenAvailableDialogFragment
                // Reading navArgs.value resolves the fragment's navigation arguments and returns
                // only their product details.
                fragment.navArgs.value.productDetails
            }
            6 -> {
                (target as OnboardingDialogFragment).dismiss()
                Unit
            }
            // True only when the description has at least one non-whitespace character; an empty
            // or all-space description gives false.
            7 -> (target as InfoCardModel).description.isNotBlank()
            8 -> {
                (target as PDPFragment).onBackPressed()
                Unit
            }
            9 -> RefinementsFragment.createAdapter(target as RefinementsFragment)
            10 -> {
                (target as ProductSectionDetailFragment).close()
                Unit
            }
            // True only for a strictly positive wanted quantity, so zero gives false.
            11 -> (target as ProductUiModel).wantedQuantity > 0
            12 -> (target as ReviewUiModel).photos.isNotEmpty()
            13 -> (target as SaveForLaterFragment).adapter
            else -> {
                val fragment = target as TradeInBottomSheetDialogFragment
                // If no navigator is found for the fragment, the safe call skips close and nothing
                // happens.
                FragmentHosts.findNavigator(fragment)?.close()
                Unit
            }
        }
    }

}
