/*
 * Holds PDPFragment extension functions for PDP taps: toggling the wishlist,
 * notify-when-available, opening reviews and starting an AR try-on. Each reads product and
 * selection data from the fragment's view model and reports the tap to it. Most then open the next
 * screen through Navigator, openReviews or a navigation-view-model event. The wishlist toggle only
 * hands an action to the view model.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.pdp.presentation.model.action.ActionAR
import com.renlelio.android.pdp.presentation.model.action.ActionNWA
import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType
import app.products.model.TextProvider
import com.renlelio.android.sharedui.product.domain.model.VirtualLipstickData
import app.util2.isTabletResource
import app.account2.NavigationViewModel.NavigationEvent
import navigation.Navigator
import com.renlelio.android.pdp.R

internal fun PDPFragment.onAddRemoveWishlistClicked() {
    // The action is chosen from the current state: ShowPDP with isOnWishList true gives
    // REMOVE_FROM_WISHLIST. Any other state, or missing wishlistInformation, defaults to
    // ADD_TO_WISHLIST.
    val action = (viewModel.state.value as? PDPViewModel.ProductState.ShowPDP)
        ?.wishlistInformation
        ?.let {
            if (it.isOnWishList) ActionWishlistShare.REMOVE_FROM_WISHLIST
            else ActionWishlistShare.ADD_TO_WISHLIST
        } ?: ActionWishlistShare.ADD_TO_WISHLIST
    viewModel.onPerformProductAction(action, viewModel.productId, false)
}

internal fun PDPFragment.onNotifyMeClick(isAdapter: Boolean, isSoldOut: Boolean) {
    viewModel.apply {
        onNotifyMeClicked()
        // The tracking product id, the selected code and the default category name are captured at
        // tap time and feed both the details and the category argument below.
        val action = ActionNWA(trackingProductId, selectionState.getSelectedCode(), productData.defaultCategoryName, isAdapter)
        val details = BravaZoProductDetails(
            productId = action.productId,
            skuId = action.currentSkuId,
        )
        val source = FromNotifyWhenAvailable.PDP
        val categoryName = action.topLevelCategory
        // Tablet resources open the notify dialog, and other devices open the bottom-sheet
        // variant; both get the same five arguments in the same order.
        if (requireContext().isTabletResource) {
            with(Navigator) {
                navigateToDestinationWithDefaults(
                    destinationId = R.id.notify_when_available_dialog,
                    args = NotifyWhenAvailableDialogFragmentArgs(
                        details,
                        isAdapter,
                        categoryName,
                        isSoldOut,
                        source,
                    ).toBundle(),
                )
            }
        } else {
            with(Navigator) {
                navigateToDestinationWithDefaults(
                    destinationId = R.id.notify_when_available_dialog_bottom_sheet,
                    args = NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                        details,
                        isAdapter,
                        categoryName,
                        isSoldOut,
                        source,
                    ).toBundle(),
                )
            }
        }
    }
}

fun PDPFragment.onStarRatingClick() {
    // The view model is told about the reviews navigation before the reviews screen opens with a
    // model built from its current data.
    viewModel.getGoToReviewsFragment(false)
    openReviews(viewModel.createReviewsModel())
}

internal fun PDPFragment.onArButtonClicked(arData: TextProvider) {
    viewModel.apply {
        // Only VirtualLipstickData maps to LIPSTICK. Every other TextProvider falls back to SEE_IN_ROOM.
        val redirectType = if (arData is VirtualLipstickData) ArRedirectType.LIPSTICK
        else ArRedirectType.SEE_IN_ROOM
        // The view model is told of the chosen redirect type before the navigation event is
        // emitted.
        onArButtonCLicked(redirectType)
        val action =
            ActionAR(
                productId = trackingProductId,
                skuId = selectionState.getSelectedCode(),
                redirectType = redirectType,
            )
        // tryEmit does not suspend, which lets this non-suspending function send the event; the
        // LIPSTICK type opens the lipstick try-on and every other type opens the in-room view,
        // each with the product id and selected SKU.
        with(navigationViewModel) {
            if (action.redirectType == ArRedirectType.LIPSTICK) {
                events.tryEmit(NavigationEvent.OpenLipstickTryOnOrRequestPermission(action.productId, action.skuId))
            } else {
                events.tryEmit(NavigationEvent.OpenViewInRoomOrRequestPermission(action.productId, action.skuId))
            }
        }
    }
}
