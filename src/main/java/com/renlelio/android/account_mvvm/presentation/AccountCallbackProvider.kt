/*
 * Dispatches a zero-argument callback to one of ten branches chosen by kind, casting the captured
 * owner to the type each branch expects. Some branches return a value read from the owner:
 * visibility, a privacy summary, a UGC component, a navigation icon or a product id. Others do
 * work such as saving a voucher offline, showing the skip control, opening the cookie policy,
 * loading details or resetting review state. A kind paired with the wrong owner type throws
 * ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation

import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragment
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import kotlin.jvm.functions.Function0
import privacy.consent.DataPrivacyConsent

// Runs one of several captured actions or lookups, selected by [kind].
class AccountCallbackProvider(val owner: Any, val kind: Int) : Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> (owner as AccountTabHostFragment).isVisible
    1 -> (owner as MultiChannelVoucherFragment).run {
      viewModel.updateVoucher(
          voucherModel = voucher,
          offline = true)
    }
    2 -> (owner as ViewInRoomFragment).run {
      (presenter as ViewInRoomPresenter).productView.showSkipArt(true)
    }
    3 -> (owner as DataPrivacyConsent).privacySummary
    4 -> (owner as DataPrivacyViewModel).let {
      // Uses the configured app cookie policy URL, or a fixed relative path when the configured
      // value is empty.
      val url = it.policyUrlUseCase.appPreferencesManager
          .urls()
          .appCookiePolicyUrl()
          .ifEmpty { "customer-services/shopping-with-us/cookies/app-cookie-policy?app=true&s_appjos=1" }
      // When opened from splash, the policy is shown by replacing the UI state; otherwise it is
      // sent as a one-off event.
      if (it.fromSplash) {
        it.uiStateFlow.value = DataPrivacyViewModel.UiState.Policy(url)
      } else {
        it.eventChannel.send(DataPrivacyViewModel.Event.ShowPolicy(url))
      }
    }
    5 -> (owner as MinoMexDetailsFragment).run {
      loadDetails()
    }
    6 -> (owner as ReviewsViewModel).run {
      // Resets the screen to its initial state, wrapping the result of loading the data source
      // with a null argument.
      mutableUiState.value = ReviewsViewModel.ReviewViewState.InitState(dataSource.load(null))
    }
    // This is a safe cast, so it yields null instead of throwing when ugcComponent is some other
    // type.
    7 -> (owner as UgcPostViewModel).fragmentArgs.ugcComponent as? UgcComponentDataModel
    8 -> (owner as BaseFragment).run {
      composeView.navUpIcon
    }
    else -> (owner as WLsDialogFragment).navArgs.productId
  }
}
