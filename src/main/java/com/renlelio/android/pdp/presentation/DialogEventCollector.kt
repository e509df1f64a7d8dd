/*
 * Turns each PDP view effect into a UI action on the PDPFragment it was built with. The actions
 * are a checkout launch, alert dialogs, a wishlist bottom sheet, a sign-in dialog, an error with a
 * retry, opening a product section, or navigation to brand web pages. The collector is passed to
 * collect on the view model's events flow, so emit runs once per effect in the collecting
 * coroutine. It holds nothing but the fragment, so any state it reads or changes lives in the
 * fragment and its view models.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.pdp.presentation.PDPViewModel.ViewEffect
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragmentArgs
import com.renlelio.android.ui.dialog.data.base.TypeView
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistsComponentData
import com.renlelio.android.ui.views.dialogs.SignInDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setPositiveButton2 as setDefaultPositiveButton
import kotlinx.coroutines.flow.FlowCollector
import navigation.Navigator

class DialogEventCollector<T>(
    private val fragment: PDPFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every collected value must be a ViewEffect; any other type fails this cast with
        // ClassCastException, since T is not constrained.
        when (val event = value as PDPViewModel.ViewEffect) {
            is ViewEffect.ExpressCheckoutGoToCheckout -> {
                val basketId = event.basketId
                with(fragment) {
                    fragment.navigationViewModel.openCheckoutActivity(event.shouldAuthorize, expressCheckoutBasketId = basketId)
                    // After checkout has been launched, the view model is set back to the last
                    // recorded PDP state; when lastShowPdpState is null the current state is kept.
                    viewModel.lastShowPdpState?.let { viewModel.restoreState(it) }
                }
            }

            is ViewEffect.SelectSizeWishlistError -> {
                val context = fragment.requireContext()
                // The three wishlist error branches differ only in their text, and each has one
                // default positive button; requireContext throws IllegalStateException if the
                // fragment is not attached when the effect arrives.
                ThemedAlertDialogBuilder(context).apply {
                    setMessage(R.string.oops_wishlist_error)
                    setDefaultPositiveButton()
                    show()
                }
            }

            is ViewEffect.ShowWishlistFullError -> {
                val context = fragment.requireContext()
                ThemedAlertDialogBuilder(context).apply {
                    setTitle(R.string.wishlist_full_title)
                    setMessage(R.string.wishlist_full_message)
                    setDefaultPositiveButton()
                    show()
                }
            }

            is ViewEffect.ShowGenericAddToWishListError -> {
                val context = fragment.requireContext()
                ThemedAlertDialogBuilder(context).apply {
                    setMessage(R.string.wishlist_generic_error)
                    setDefaultPositiveButton()
                    show()
                }
            }

            is ViewEffect.DisplayWishlistDialog -> {
                // The bottom sheet gets a single component holding the event's wishlists, tagged
                // with TypeView.WISHLISTS' value, wrapped in ComposeDialogData and passed as a
                // Safe Args bundle.
                val wishlistsComponent = WishlistsComponentData(
                    title = fragment.getString(R.string.wishlist_dialog_title),
                    wishlistItemComponentData = event.wishlists,
                    typeOfView = TypeView.WISHLISTS.value,
                )
                val data = ComposeDialogData(listOf(wishlistsComponent))
                val args = ComposeBottomSheetDialogFragmentArgs(data).toBundle()
                with(Navigator) {
                    fragment.navigateToDestinationWithDefaults(destinationId = R.id.compose_bottom_sheet_dialog_fragment, args = args)
                }
            }

            is ViewEffect.DisplayPleaseLoginDialog -> {
                // The dialog is shown on the activity's supportFragmentManager under the tag
                // "AlertTag", and its three callbacks route back to the fragment's sign-in,
                // register and dismiss handlers.
                SignInDialog(
                    fragment.requireActivity(),
                    "AlertTag",
                    onSignInButtonClick = { fragment.onSignInClicked() },
                    onRegisterButtonClick = { fragment.onRegisterClicked() },
                    onCancelled = { fragment.onSignInDialogDismissed() },
                ).showIfNotShown(fragment.requireActivity().supportFragmentManager)
            }

            is ViewEffect.ExpressCheckoutError -> {
                // The retry action given to the error view refetches the product.
                val action = Runnable { fragment.fetchProduct() }
                fragment.showError(
                    action,
                    event.exception,
                )
            }

            is ViewEffect.OpenProductSection -> {
                val productSection = event.productSection
                fragment.handleSectionClick(productSection, event.shouldTrack)
            }

            is ViewEffect.OpenDiorBrandPage -> {
                val url = event.url
                // A tap from the title only counts while the page is scrolled to the top: with a
                // scrollOffset of 120, emit returns and nothing opens, while at 0 navigation goes
                // ahead.
                if (event.fromTitle) {
                    val scrollY = fragment.scrollOffset.value
                    if (scrollY != 0) return
                }
                with(Navigator) {
                    fragment.navigateToDestinationWithDefaults(
                        destinationId = R.id.action_navigate_to_webview_dior_brand,
                        args = WebViewContentFragmentArgs(
                            contentUrl = url,
                            showWebPage = true,
                            searchRedirect = true,
                            fragmentConfiguration = FragmentConfiguration(),
                        ).toBundle(),
                    )
                }
            }

            is ViewEffect.OpenChanelBrandPage -> {
                // This has the same top-of-page gate for title taps, but it passes no args, so the
                // destination gets no URL from the event.
                if (event.fromTitle) {
                    val scrollY = fragment.scrollOffset.value
                    if (scrollY == 0) {
                        with(Navigator) {
                            fragment.navigateToDestinationWithDefaults(
                                destinationId = R.id.action_navigate_to_webview_chanel_brand,
                                args = null,
                            )
                        }
                    }
                } else {
                    with(Navigator) {
                        fragment.navigateToDestinationWithDefaults(
                            destinationId = R.id.action_navigate_to_webview_chanel_brand,
                            args = null,
                        )
                    }
                }
            }
        }
    }
}
