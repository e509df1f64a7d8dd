/*
 * Draws each state emitted by the reward details view model onto the fragment's views. Loading
 * shows the fragment's loader. Content hides the loader, updates the no-connection banner, picks a
 * child fragment from the voucher type, and may show a timed footer animation. It then fills in
 * the image, texts, expiry status and badge. Other state values are ignored. It reads and writes
 * the fragment's binding directly, so it must only be collected while the view exists.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import app.support2.DateUtils
import app.ui.compose2.parseHtml
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.setTextAndShow
import app.ui.compose2.show
import app.compose.setLambdaContent
import androidx.core.view.isVisible
import com.renlelio.android.account.R
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixFragment
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixFragmentArgs
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowVoucherFragmentArgs
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherFragmentArgs
import com.renlelio.android.core.db.entities.VoucherType
import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class VoucherStateCollector(private val fragment: RewardDetailsFragment): FlowCollector<RewardDetailsViewModel.UiState> {
    override suspend fun emit(value: RewardDetailsViewModel.UiState) {
        if (value == RewardDetailsViewModel.UiState.Loading) {
            fragment.showLoading()
        }
        else if (value is RewardDetailsViewModel.UiState.Content) {
            fragment.hideLoading()

            if (!value.hasInternet) {
                fragment.binding.noConnectionBar.noInternetText.show()
            } else {
                fragment.binding.noConnectionBar.noInternetText.hide()
            }

            // This runs on every Content emission, not only the first.
            fragment.viewModel.newRewardVistied()

            val voucher = value.voucher
            val type = voucher.type
            val showChristmasAnimation = value.showChristmasAnimation
            val cardHasAttachedVoucher = value.cardHasAttachedVoucher

            // Each listed type maps to one child fragment. BOOK_AND_SHOW and SHOW are placed
            // without container padding, and the other listed types get it. Any type not listed
            // reaches the else branch and shows an error whose retry action calls refresh on the
            // view model.
            when (type) {
                VoucherType.BOOK_AND_SHOW -> fragment.replaceVoucherFragment(BookAndShowVoucherFragment().apply {
                    arguments = BookAndShowVoucherFragmentArgs(voucher, showChristmasAnimation).toBundle()
                }, false)
                VoucherType.CATERING -> fragment.replaceVoucherFragment(DataMatrixFragment().apply {
                    arguments = DataMatrixFragmentArgs(voucher).toBundle()
                }, true)
                VoucherType.SHOW -> fragment.replaceVoucherFragment(ShowVoucherFragment().apply {
                    arguments = ShowVoucherFragmentArgs(voucher, showChristmasAnimation).toBundle()
                }, false)
                VoucherType.COMPETITION, VoucherType.SPEND_REWARD -> fragment.showCompetitionVoucher(voucher)
                VoucherType.MULTI_CHANNEL -> {
                    fragment.replaceVoucherFragment(
                        MultiChannelVoucherFragment.newInstance(
                            voucher,
                            cardHasAttachedVoucher
                        ), true
                    )
                }
                VoucherType.GO, VoucherType.COPY_AND_GO -> {
                    fragment.showGoOrCopyAndGoVoucher(voucher, cardHasAttachedVoucher)
                }
                else -> {
                    val error = Throwable()
                    fragment.showError(
                        fragment.viewModel::refresh,
                        error
                    )
                }
            }

            // The footer is shown and then hidden 3000 ms later through postDelayed on the same
            // view.
            if (showChristmasAnimation) {
                fragment.binding.composeFooter.apply {
                    show()
                    setLambdaContent { RewardDetailsComposables.iconsContent() }
                    postDelayed({ fragment.binding.composeFooter.hide() }, 3000)
                }
            }

            fragment.binding.apply {
                // The same drawable resource is passed in both drawable positions of loadImage.
                fragment.imageLoader.loadImage(voucher.imageUrl, null, voucherImage,  false,  false,  null,  R.drawable.voucher_state_collector_drawable,  R.drawable.voucher_state_collector_drawable, null)

                // Only the first entry of each text list is used, and the voucher title is shown
                // in expiryText.
                expiryText.text = parseHtml(voucher.title?.firstOrNull()?.text)
                descriptionText.setTextOrHideIfEmpty(parseHtml(voucher.description?.firstOrNull()?.text).toString())
                valueText.setTextOrHideIfEmpty(parseHtml(voucher.content?.firstOrNull()?.text).toString())

                // The terms fill codeText, the view that ExpandToggleCollector shows and hides.
                val termsText = parseHtml(voucher.termsAndConditions?.firstOrNull()?.text)
                codeText.text = termsText

                // A null endDate gives null days and falls to the default colour. An end date one
                // day ahead gives 1 and picks colour_2.
                val daysUntilExpiration = voucher.endDate?.let { DateUtils.DayDifference.daysUntil(it) }
                // Expiry colour resource: tomorrow, today, otherwise
                val expiryColorRes = when (daysUntilExpiration) {
                    1 -> R.color.voucher_state_collector_color_2
                    0 -> R.color.voucher_state_collector_color
                    else -> R.color.set_status
                }

                // activated ends up true exactly when the terms are hidden, which matches how
                // ExpandToggleCollector sets it when toggling.
                contentLayout.isActivated = true
                contentLayout.isActivated = codeText.isVisible.not()

                contentLayout.announceForAccessibility(fragment.getString(if (codeText.isVisible) R.string.expand_terms else R.string.hide_terms))

                // Badging arrives ready-made in the state here. The fragment's EventBus handlers
                // instead build it with createBadgeLabelAndColor.
                val badging = value.showBadgeLabelAndColor

                voucherState.setStatus(expiryColorRes, badging.expiryLabel)

                when {
                    // This is the same visibility rule as shouldHideRewardLabel, minus the null
                    // voucher check. When shown, the title background is tinted with SRC_IN, so
                    // the badge colour replaces the background's own colour while its shape is
                    // kept.
                    badging.badgeLabel.isNotEmpty() && badging.badgeColor != Color.TRANSPARENT -> {
                        titleText.apply {
                            setTextAndShow(badging.badgeLabel)
                            background.setColorFilter(PorterDuffColorFilter(context.getColorInt(badging.badgeColor), PorterDuff.Mode.SRC_IN))
                        }
                    }
                    else -> {
                        titleText.hide()
                    }
                }
            }
        }
    }
}
