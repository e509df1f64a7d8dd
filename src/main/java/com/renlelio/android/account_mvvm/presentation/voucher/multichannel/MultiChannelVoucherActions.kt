/*
 * Gathers unrelated callbacks behind one Int switch, and each one casts the nullable target to its
 * own type. Some kinds run side effects and return Unit, while others return a field or a newly
 * built object.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import privacy.consent.DataPrivacyConsent
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.order.presentation.OrderDetailsFragment
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment

/**
 * Runs the no-argument callback selected by [kind] against [target].
 */
class MultiChannelVoucherActions(
    private val target: Any?, private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as MultiChannelVoucherFragment).onBackPressed(); Unit }
        1 -> (target as DataPrivacyConsent).getConsentPreferences().analyticsCookiesAccepted
        2 -> { val f = target as FennoTiaBottomSheetDialogFragment; f.args.buyingGuide }
        // The target is treated as an Int callback and called with -1.
        3 -> (target as (Int) -> Unit)(-1)
        4 -> (target as ValriNoConfirmationFragment).args.confirmationDetails
        // Kinds 5 and 7 pass the target to a companion factory and return what it builds.
        5 -> HomeActivity.createShakeDetector(target as HomeActivity)
        6 -> (target as PushOnboardingViewModel).onSecurityAndPrivacyClick()
        7 -> OrderDetailsFragment.createAdapter(target as OrderDetailsFragment)
        // Returns the target state itself when it is non-null; a null target yields a new state
        // holding an empty string.
        8 -> (target as MutableState<String?>?) ?: mutableStateOf("")
        9 -> { (target as ReviewsViewModel).mutableEvents.d(ReviewsViewModel.ViewEvent.ShowProgress); Unit }
        // The cast of component to UgcComponentItemModel throws if component holds any other type.
        10 -> { val f = target as UgcPostViewModel; f.fragmentArgs.component as UgcComponentItemModel }
        else -> (target as WLsDialogFragment).args.alertData
    }
}
