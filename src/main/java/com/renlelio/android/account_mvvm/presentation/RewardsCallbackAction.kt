/*
 * Dispatches a zero-argument callback to one of eight branches chosen by kind, casting the
 * captured owner to the type each branch needs. It mirrors the account callbacks: opening the
 * terms sheet, refreshing vouchers, hiding the skip control, reading analytics consent, building
 * an orders adapter, returning the owner as a PagingSource, showing a toast, or reading a product
 * price.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.paging.PagingSource
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.order.presentation.CachedOrdersFragment
import com.renlelio.android.ui.views.ar.toastView.ArToastView
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import kotlin.jvm.functions.Function0
import app.util2.pathWithQuery
import privacy.consent.DataPrivacyConsent

// Runs one of several captured actions, selected by [kind].
class RewardsCallbackAction(val owner: Any, val kind: Int) : Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> (owner as RewardsFragment).run {
      // The localized terms title is used both as the tracking label and as the sheet heading.
      val title = getString(R.string.terms_and_conditions)
      viewModel.trackLinkClick(title)
      showInfoSheet(appPreferencesManager.urls().termsUrl().pathWithQuery(), title, false)
    }
    // Refreshes the vouchers, passing false for both flags.
    1 -> (owner as MultiChannelVoucherFragment).viewModel.refresh(false, false)
    // Passes false to showSkipArt, the opposite of AccountCallbackProvider kind 2.
    2 -> (owner as ViewInRoomFragment).run {
      (presenter as ViewInRoomPresenter).productView.showSkipArt(false)
    }
    3 -> (owner as DataPrivacyConsent).privacyPreferences.analyticsConsent
    4 -> CachedOrdersFragment.createOrdersAdapter(owner as CachedOrdersFragment)
    // Returns the owner itself; the star projections leave its key and value types unchecked.
    5 -> owner as PagingSource<*, *>
    6 -> (owner as ArToastView).showToast()
    else -> (owner as WLsDialogFragment).navArgs.productPrice
  }
}
