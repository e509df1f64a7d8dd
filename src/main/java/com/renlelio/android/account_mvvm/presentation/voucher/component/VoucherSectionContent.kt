/*
 * Wraps one of two screens as a composable lambda object: the voucher details sections or the
 * review-writing screen. Each secondary constructor stores its arguments in the same untyped
 * fields and sets caseIndex. invoke then casts those fields back to the types that constructor
 * accepted.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.review.presentation.compose.ReviewScreen

/**
 * The primary constructor is public. Pairing a caseIndex with fields of other types makes invoke
 * throw ClassCastException.
 */
class VoucherSectionContent(private val caseIndex: Int, private val primaryText: Any?, private val secondaryText: Any?, private val tertiaryText: Any?, private val onTermsClicked: (Any?) -> Unit, private val onFirstClick: Any?, private val onSecondClick: Any?) : @Composable () -> Unit {
    /**
     * Arguments map in order to showVoucherDetails' groupNumber, discountQuoteId, vouchers,
     * onVoucherDetailTermsClicked, trackUsedPromotionCodeSelected and trackOfflineCouponViewed.
     */
    constructor(primaryText: String?, secondaryText: String?, tertiaryText: String?, onTermsClicked: (String) -> Unit, onFirstClick: (String) -> Unit, onSecondClick: (String) -> Unit) : this(caseIndex = 0, primaryText = primaryText, secondaryText = secondaryText, tertiaryText = tertiaryText, onTermsClicked = onTermsClicked as (Any?) -> Unit, onFirstClick = onFirstClick, onSecondClick = onSecondClick)
    /**
     * The modifier, view model and back handler go into the three text fields, and the tip and
     * username handlers go into the two click fields.
     */
    constructor(modifier:Modifier,writeReviewViewModel: WriteReviewViewModel,
                onBackPressed: () -> Unit,onTermsClicked: (Boolean) -> Unit,
                onReviewTipClicked: () -> Unit,onEditUsernameClicked: () -> Unit) : this(caseIndex = 1, primaryText = modifier, secondaryText = writeReviewViewModel, tertiaryText = onBackPressed, onTermsClicked = onTermsClicked as (Any?) -> Unit, onFirstClick = onReviewTipClicked,  onSecondClick = onEditUsernameClicked)

    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 ->{
                showVoucherDetails(primaryText as String?, secondaryText as String?,
                    tertiaryText as String?,
                    onTermsClicked as (String) -> Unit, onFirstClick as (String) -> Unit,
                    onSecondClick as (String) -> Unit)
            }
           else->{
               ReviewScreen(primaryText as Modifier, secondaryText as WriteReviewViewModel,
                   tertiaryText as () -> Unit,
                   onTermsClicked as (Boolean) -> Unit,onFirstClick as () -> Unit,onSecondClick as () -> Unit)
           }
        }
    }
}
