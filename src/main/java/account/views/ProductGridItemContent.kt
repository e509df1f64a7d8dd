/*
 * Packs fourteen zero-argument callbacks into one Function0 class. The id picks a branch, and that
 * branch casts the captured receiver to the type it expects and works on it. Most branches read a
 * value from the receiver, such as a navArgs value, a view-model property or a built tracking key.
 * Branches 1, 3 and 9 act on the receiver and return Unit. Whoever builds an instance must pair
 * receiver and id, because a mismatched receiver makes the cast throw ClassCastException when
 * invoke runs.
 */
package account.views

import com.renlelio.android.R
import com.renlelio.android.account.custom_views.PlaceholderItemView
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.order.presentation.OrderDetailsFragment
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.order.presentation.VatReceiptArgs
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ui.dialog.ComposeDialogFragment
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import ugc.gallery3.buildTrackingKey

// Shared no-argument callback; [id] selects what is done with the captured [receiver].
public class ProductGridItemContent(val receiver: Any?, val id: Int) : Function0<Any?> {
  /**
   * Nothing is cached: every call evaluates the chosen branch again against the receiver's current
   * state.
   */
  public override operator fun invoke(): Any? = when(id) {
    0 -> {
      val view = receiver as PlaceholderItemView
      val userLoggedIn = view.appPreferencesManager.isUserLoggedIn()
      // A logged-in user yields false at once. Otherwise login is read again; if the user is still
      // logged out, !loggedInNow is true and short-circuits, so notifications are never queried.
      // Only if login flips between the two reads does the result become the inverse of
      // hasUnreadNotifications.
      if (userLoggedIn) {
        false
      } else {
        val loggedInNow = view.appPreferencesManager.isUserLoggedIn()
        !loggedInNow || !view.notificationRepository.hasUnreadNotifications()
      }
    }
    1 -> {
      val model = receiver as PersonalDetailsViewModel
      model.uiState.value = PersonalDetailsViewModel.UiState.Loaded(model.buildPersonalDetails())
      Unit
    }
    2 -> {
      val fragment = receiver as MultiChannelVoucherFragment
      fragment.navArgs.value.cardHasAttachedVoucher
    }
    3 -> {
      val fragment = receiver as BasketFragment
      fragment.navigationViewModel.startAuthorize(false)
      Unit
    }
    4 -> {
      val fragment = receiver as FennoTiaBottomSheetDialogFragment
      fragment.args.value.informationSheet
    }
    5 -> {
      // The generic types are erased, so this cast checks only Function1; a callback of the wrong
      // parameter type fails only once it runs.
      val onClick = receiver as Function1<Int, Unit>
      onClick.invoke(-1)
    }
    6 -> {
      val fragment = receiver as ValriNoConfirmationFragment
      fragment.navArgs.value.confirmationType
    }
    7 -> {
      val activity = receiver as HomeActivity
      HomeActivity.createBottomNavController(activity)
    }
    8 -> {
      val fragment = receiver as OrderDetailsFragment
      fragment.navArgs.value.accountReturnAnItem
    }
    9 -> {
      val fragment = receiver as VATReceiptFragment
      fragment.navigateToDestinationWithDefaults(R.id.vatReceiptFragment, (VatReceiptArgs(2, "vatreceipt")).toBundle())
      Unit
    }
    10 -> {
      val model = receiver as ProductSectionDetailViewModel
      model.section.content
    }
    11 -> {
      val model = receiver as UgcPostViewModel
      model.componentItemModel.buildTrackingKey()
    }
    12 -> {
      val fragment = receiver as ComposeDialogFragment
      fragment.navArgs.value.layoutItems
    }
    else -> {
      // Reached by any id outside 0 to 12, negatives included.
      val fragment = receiver as WLsDialogFragment
      fragment.navArgs.value.wishlists
    }
  }
}
