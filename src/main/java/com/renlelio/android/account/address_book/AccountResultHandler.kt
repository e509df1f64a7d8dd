/*
 * Implements one function object that runs one of nine small callbacks, chosen by the branch
 * number fixed at construction. Each branch casts the captured target and the argument p1 to the
 * types it expects. This lets one class stand in wherever a (Any?) -> Any? lambda is accepted:
 * navigation, account menu banners, membership results, Compose effects and semantics, error
 * retry, form state, review events and wish list colors. Any branch value outside 0 to 8 falls to
 * the last case. A target or argument of the wrong type makes the cast throw ClassCastException,
 * and a null p1 fails the non-nullable casts.
 */
package com.renlelio.android.account.address_book

import actions.FragmentAction
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import com.renlelio.android.account.menu.ui.ValriNoItem
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.home.model.ui.SideTitleCustomerRecommendationUiModel
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment.TeldaRiaResultArgs
import com.renlelio.android.review.presentation.ReviewsViewModel
import errors.ErrorHandlerProvider
import review.presentation.model.ReviewCommentUiModel
import app.wishlist.colors.WishListColorManager

/**
 * Runs one of several result callbacks bound to [target]; [branch] selects which one.
 */
class AccountResultHandler(val target: Any, val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Most branches return Unit, but branch 2 returns true and branch 3 returns the
        // DisposableEffectResult from onDispose.
        return when (branch) {
            0 -> {
                // The URL is wrapped in web view arguments titled with the privacy notice string,
                // with toolbar and close button shown, and the static page destination is opened;
                // branch 3 of AddressBookActionHandler does the same from the marketing
                // preferences screen.
                val url = p1 as String
                target as AddressBookFragment
                val configuration =
                    FragmentConfiguration(
                        title = target.getString(R.string.title_customer_privacy_notice),
                        showToolBar = true,
                        showCloseButton = true,
                    )

                val contentFragment =
                    WebViewContentFragmentArgs(
                        staticPageUrl = url,
                        newScreen = true,
                        configuration = configuration,
                    )
                val args: Bundle = contentFragment.toBundle()

                target.navigateToDestinationWithDefaults(
                    destinationId = R.id.nav_static_page_fragment,
                    args = args,
                )
                Unit
            }

            1 -> {
                val fragment = target as AccountFragment
                val position = p1 as Int
                val accountViewModel = fragment.accountViewModel
                val menuData = accountViewModel.menuData
                // Only the first ValriNoItem in the menu is dismissed; if there is none, the menu
                // is left unchanged but the preference and the adapter row are still updated.
                val item = menuData.menuItems.firstOrNull { it is ValriNoItem } as ValriNoItem?
                if (item != null) {
                    item.isDismissed = true
                    accountViewModel.refreshMenuItem(menuData.menuItems.indexOf(item))
                }
                // Unlike the animation banner branch, this stores the dismissal through
                // setValriNoBannerDismissed and tracks no analytics event.
                accountViewModel.accountPreferences.setValriNoBannerDismissed(true)
                // The position comes from the caller, not from the item found above, so the
                // adapter row refreshed here can differ from the menu index refreshed earlier.
                fragment.accountTabAdapter.notifyItemChanged(position)
                Unit
            }

            2 -> {
                val fragment = target as RewardsFragment
                val bundle = p1 as Bundle
                // A missing key becomes an empty string, and getBoolean yields false when the
                // success flag is absent, so a bundle without it triggers no refresh.
                val resultArgs =
                    TeldaRiaResultArgs(
                        bundle.getString("join_my_jl_key", ""),
                        bundle.getBoolean("membership_is_success"),
                    )
                if (resultArgs.membershipIsSuccess) {
                    fragment.viewModel.refresh()
                }
                // Returns true whether or not the refresh ran.
                true
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = target as () -> Unit
                val scope = p1 as DisposableEffectScope
                // Registers onDismiss to run when the effect leaves composition or restarts; the
                // resulting DisposableEffectResult is this branch's return value.
                scope.onDispose { onDismiss() }
            }

            4 -> {
                val model = target as SideTitleCustomerRecommendationUiModel
                val semanticsProperty = p1 as SemanticsPropertyReceiver
                // Marks the node as a heading for accessibility services and uses the model's
                // verticalLabel as its spoken description.
                semanticsProperty.heading()
                semanticsProperty.contentDescription = model.verticalLabel
                Unit
            }

            5 -> {
                val fragment = target as MelroFenDialogFragment
                // When ErrorHandlerProvider finds no handler for the fragment, the ?. call skips
                // the retry prompt; p1 may be null because it is cast to a nullable ApiException.
                ErrorHandlerProvider.from(fragment)?.showRetry(FragmentAction(fragment, 3), p1 as ApiException?)
                Unit
            }

            6 -> {
                val viewModel = target as AddressFormViewModel2
                val value = viewModel.uiState.value
                // Only Content state is replaced, and any other state is left as is; the copy
                // empties errorMessage and sets showErrorMessage, exactly as branch 9 of
                // AddressBookActionHandler does.
                if (value is AddressFormViewModel2.UiState.Content) {
                    viewModel._uiState.value = value.copy(errorMessage = "", showErrorMessage = true)
                }
                Unit
            }

            7 -> {
                val viewModel = target as ReviewsViewModel
                val cachedFilterPane = p1 as List<*>
                // The list is forwarded unchanged inside a ShowCachedFilterPane event, and the
                // Boolean returned by tryEmit is not checked.
                viewModel.events.tryEmit(ReviewsViewModel.Event.ShowCachedFilterPane(cachedFilterPane))
                Unit
            }

            // Copies the Boolean argument into the review comment's shouldShowMore flag.
            8 -> {
                (target as ReviewCommentUiModel).shouldShowMore = p1 as Boolean
                Unit
            }

            else -> {
                val manager = target as WishListColorManager
                val colors = p1 as List<*>
                // List != compares element by element, so setColors runs only when the content
                // differs; for example, a new [red, blue] against a current [red, blue] skips the
                // update.
                if (manager.adapter.getColors() != colors) {
                    manager.adapter.setColors(colors)
                }
                Unit
            }
        }
    }
}
