/*
 * Renders up to three labelled voucher detail sections in a padded column. Each section is shown
 * only when its string is non-null and non-empty. Each section is an uppercase caption, a small
 * gap and a tertiary button. The button text may be reformatted for display, but its click passes
 * the section's raw input string to that section's callback. All three callbacks default to
 * no-ops.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import app.compose.withColor
import com.renlelio.android.ui.views.composables.CasingText
import java.util.regex.Pattern
import app.compose.AppTheme

@Composable
fun showVoucherDetails(
    groupNumber: String? = null, discountQuoteId: String? = null,
    vouchers: String? = null, onVoucherDetailTermsClicked: (String) -> Unit = {},
    trackUsedPromotionCodeSelected: (String) -> Unit = {},
    trackOfflineCouponViewed: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.tokens().horizontalPadding)
    ) {
        // The first section has no leading spacer, so it sits at the top of the column.
        if (!groupNumber.isNullOrEmpty()) {

            CasingText(
                text = stringResource(id = R.string.voucher_details_sections_text_2).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors().captionText())
            )
            Spacer(modifier = Modifier.height(AppTheme.tokens().smallSpacing))
            TertiaryButton(
                text = groupNumber,
                iconStartRes = R.drawable.voucher_details_sections_icon_2,
                onClick = {
                    onVoucherDetailTermsClicked(groupNumber)
                },

                )
        }
        if (!discountQuoteId.isNullOrEmpty()) {
            // This gap is added even when the first section was skipped, so a second section shown
            // alone still starts with sectionSpacing.
            Spacer(modifier = Modifier.height(AppTheme.tokens().sectionSpacing))
            CasingText(
                text = stringResource(id = R.string.voucher_details_sections_text_3).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors().captionText())
            )
            Spacer(modifier = Modifier.height(AppTheme.tokens().smallSpacing))
            // Drops a leading http/https scheme (any case) from the shown text
            var displayedUrl: String = discountQuoteId
            // The pattern is anchored with ^ and has no MULTILINE flag, so find() succeeds at most
            // once. The loop body therefore runs at most once, with groupIndex 0, which reads
            // group(0), the whole matched scheme text.
            val matcher = Pattern.compile("^(https|http)://", Pattern.CASE_INSENSITIVE).matcher(discountQuoteId)
            var groupIndex = 0
            while (matcher.find()) {
                val scheme: String = matcher.group(groupIndex)
                displayedUrl = Regex(scheme).replace(displayedUrl, "").trim()
                groupIndex++
            }
            // The button shows the stripped text, but its click passes the original
            // discountQuoteId with the scheme still in place.
            TertiaryButton(
                text = displayedUrl,
                iconStartRes = R.drawable.voucher_details_sections_icon_3,
                onClick = {
                    trackUsedPromotionCodeSelected(discountQuoteId)
                },
            )
        }
        if (!vouchers.isNullOrEmpty()) {
            // This gap is added regardless of which earlier sections were shown.
            Spacer(modifier = Modifier.height(AppTheme.tokens().sectionSpacing))
            CasingText(
                text = stringResource(id = R.string.voucher_details_sections_text).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors().captionText())
            )
            Spacer(modifier = Modifier.height(AppTheme.tokens().smallSpacing))
            // Turns ", " into "," first, then breaks the line after every comma. So "A, B,C" shows
            // A, B and C on separate lines, each but the last ending in a comma. The click still
            // passes the unmodified string.
            val voucherList = vouchers.replace(", ", ",")
                .replace(",", ",\n")

            TertiaryButton(text = voucherList, iconStartRes = R.drawable.voucher_details_sections_icon,
                onClick = {
                    trackOfflineCouponViewed(vouchers)
                })
        }
    }
}
