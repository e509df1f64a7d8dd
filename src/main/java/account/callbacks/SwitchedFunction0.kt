/*
 * One no-argument callback class dispatches on callSiteId to run one of several actions against
 * the stored target. The target is cast to the type each branch expects, so a mismatched target
 * and id pair throws ClassCastException only when invoked. Most branches perform an action and
 * return Unit, while ids 3, 4, 8 and the fallback return a value taken from or built with the
 * target.
 */
package account.callbacks

import com.google.android.play.core.review.ReviewManagerFactory
import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel
import com.renlelio.android.ar.image_display.ImageDisplayFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragment
import com.renlelio.android.plp_new.presentation.PlpViewModel
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import com.renlelio.android.ugc.presentation.post.UgcPostFragment
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragment

class SwitchedFunction0(val target: Any, val callSiteId: Int) : Function0<Any?> {
    override fun invoke(): Any? =
            when (callSiteId) {
                0 -> {
                    (target as MembershipPresenter).onMembershipErrorTryAgain()
                    Unit
                }
                1 -> {
                    (target as PersonalDetailsViewModel).events.tryEmit(PersonalDetailsViewModel.Event.ClearChanges())
                    Unit
                }
                2 -> {
                    (target as ImageDisplayFragment).setControlsVisible(false)
                    Unit
                }
                // Unlike the action branches, ids 3 and 8 return a value read from the target
                // instead of Unit.
                3 ->  (target as FennoTiaBottomSheetDialogFragment).args.uiModel
                // Id 4 returns a review manager created from the fragment's context;
                // requireContext throws if the fragment is not attached.
                4 ->  ReviewManagerFactory.create((target as SlidingFeedbackDialogFragment).requireContext())
                5 -> {
                    (target as CheckStockFragment).viewModel.setLoading(false)
                    Unit
                }
                6 -> {
                    val viewModel = target as PlpViewModel
                    // Refetches with the view model's own current search request, filters and sort
                    // option, so the last query is repeated unchanged.
                    viewModel.fetchProducts(viewModel.searchRequest, viewModel.selectedFilters, viewModel.sortOption)
                    Unit
                }
                7 -> {
                    (target as PreferenceSettingsViewModel).events.tryEmit(PreferenceSettingsViewModel.Event.NavigateBack)
                    Unit
                }
                8 ->  (target as ProductSectionDetailViewModel).state.content
                9 -> {
                    (target as UgcPostFragment).viewModel.onCloseClicked()
                    Unit
                }
                else ->  (target as ComposeBottomSheetDialogFragment).args.uiModel
            }
}
