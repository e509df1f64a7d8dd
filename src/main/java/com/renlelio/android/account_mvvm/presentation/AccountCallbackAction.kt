/*
 * Dispatches a zero-argument callback to one of twelve branches chosen by kind, casting the
 * captured owner to the type that branch needs. Some branches perform work: tracking and opening
 * an info sheet, sending a navigation event, updating a voucher, disposing, saving consent,
 * navigating, or resetting an image picker. Others return a value read from or built with the
 * owner, such as a consent flag, a grid config, an adapter, reserved-stock content or a page type.
 * Each kind must be paired with the matching owner type; a mismatch fails the cast with
 * ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation

import cleanup.dispose
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.order.presentation.OrderDetailsFragment
import com.renlelio.android.order.presentation.VatReceiptArgs
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import com.renlelio.android.ui.views.ImagePickerView
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import app.privacy2.DataPrivacyPreferences
import kotlin.jvm.functions.Function0
import app.util2.pathWithQuery
import privacy.consent.DataPrivacyConsent
import app.ui.compose2.hide
import app.ui.compose2.show

// Runs one of several captured actions, selected by [kind].
class AccountCallbackAction(val owner: Any, val kind: Int) : Function0<Any?> {
  /**
   * The when expression is the return value, so branches that only perform work return whatever
   * their last expression yields.
   */
  override operator fun invoke(): Any? = when (kind) {
    0 -> (owner as RewardsFragment).run {
      // The localized title is used both as the tracking label and as the sheet heading for the
      // cookie page.
      val title = getString(R.string.legal_privacy)
      viewModel.trackLinkClick(title)
      showInfoSheet(appPreferencesManager.urls().cookieUrl().pathWithQuery(), title, false)
    }
    // Navigation to the delete-account dialog is requested as an event that goes through
    // authentication first, not as a direct navigation.
    1 -> (owner as ManageAccountViewModel).let {
      it.eventFlow.send(ManageAccountViewModel.Event.NavigateWithAuthentication(menuId = R.id.dialog_delete_account))
    }
    // Saves the current voucher with offline set to false; AccountCallbackProvider kind 1 does the
    // same with offline true.
    2 -> (owner as MultiChannelVoucherFragment).run {
      viewModel.updateVoucher(
          voucherModel = voucher,
          offline = false)
    }
    3 -> (owner as ViewInRoomFragment).run {
      // The presenter must be a ViewInRoomPresenter, or the cast throws before anything is
      // disposed.
      dispose((presenter as ViewInRoomPresenter).disposables)
    }
    4 -> (owner as DataPrivacyConsent).privacyPreferences.advertisingConsent
    5 -> (owner as DataPrivacyViewModel).let {
      // Replaces the whole preferences object with every category granted, and save runs
      // afterwards so it sees these values.
      it.consentPreferences = DataPrivacyPreferences(
          previous = true,
          analytics = true,
          advertising = true,
          functional = true,
          nonFunctional = true)
      it.save()
    }
    // Opens the VAT receipt screen, passing VatReceiptArgs(2, "online_orderdetails") converted to
    // a Bundle.
    6 -> (owner as OrderDetailsFragment).navigate(
        menuId = R.id.vatReceiptFragment,
        argumentsBundle = VatReceiptArgs(2, "online_orderdetails")
            .toBundle())
    // Kinds 7 and 8 delegate to static factories that take the owner and return the created grid
    // config or adapter.
    7 -> PlpFragment.createGridConfig(owner as PlpFragment)
    8 -> AddToBasketElmeLiaPickerFragment.createAdapter(
        owner as AddToBasketElmeLiaPickerFragment)
    // Only works when the owner is the ShowStore state; other store states fail the cast.
    9 -> (owner as StoreDetailsViewModel.StoreDetailsState.ShowStore).reserveStock.content
    10 -> (owner as ImagePickerView).run {
      // Puts the picker back in its empty state: resource id 0 clears the preview, the path
      // becomes empty, the add view is shown and the remove button hidden.
      previewImageView.setImageResource(0)
      imagePath = ""
      addImageView.show()
      removeImageButton.hide()
    }
    else -> (owner as WLsDialogFragment).navArgs.pageType
  }
}
