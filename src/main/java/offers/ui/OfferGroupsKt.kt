/*
 * Renders payment-plan offer groups with Compose: OfferGroupList draws one column per group with
 * its title and offers, and hands each offer's text block to OfferItem. Every displayed field goes
 * through parseHtml and toAnnotatedString with a theme typography style, so fields may carry HTML
 * markup. Groups of one type get a special background colour.
 */
package offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import markup.parseHtml
import app.util2.toAnnotatedString
import com.renlelio.android.payment_plans.data.network.model.Offer
import com.renlelio.android.payment_plans.data.network.model.OfferGroup
import java.util.Locale

/**
 * Stacks summary, product cost, optional total payable and interest rate, separated by small
 * spacers; the caller's modifier applies to the whole column.
 */
@Composable
fun OfferItem(offer: Offer, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = offer.summary.parseHtml().toAnnotatedString(
                style = AppTheme.typography.subtitle()
            )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))

        Text(
            text = offer.productCost.parseHtml().toAnnotatedString(
                style = AppTheme.typography.body()
            )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))

        // A null or empty total skips both its text and its spacer, so the gap before the interest
        // rate stays single.
        if (offer.totalAmountPayable.isNullOrEmpty().not()) {
            Text(
                text = offer.totalAmountPayable!!.parseHtml().toAnnotatedString(
                    style = AppTheme.typography.body()
                )
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
        }

        Text(
            text = offer.interestRate.parseHtml().toAnnotatedString(
                style = AppTheme.typography.body()
            )
        )
    }
}

@Composable
fun OfferGroupList(offerGroups: List<OfferGroup>, padding: Dp) {
    // Padding is applied before background, so the colour fills only the area inside the padding.
    offerGroups.forEach { group ->
        Column(
            modifier = Modifier.padding(padding)
                .background(
                    if (group.type.uppercase(Locale.ROOT) == stringResource(R.string.development)) {
                        colorResource(R.color.development)
                    } else {
                        AppTheme.colors.background
                    }
                ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = group.title.parseHtml().toAnnotatedString(
                    style = AppTheme.typography.title()
                ),
                modifier = Modifier.padding(AppTheme.dimens.spacingMedium)
            )

            // Dividers go between offers only: with three offers, indexes 0 and 1 get one and
            // index 2 does not; a group with no offers shows just its title.
            group.offers.forEachIndexed { index, offer ->
                val isLastItem = (index == group.offers.lastIndex)

                OfferItem(
                    offer = offer,
                    modifier = Modifier.padding(AppTheme.dimens.spacingLarge)
                )

                if (isLastItem.not()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimens.spacingLarge,
                            vertical = AppTheme.dimens.spacingSmall
                        ),
                        color = AppTheme.colors.divider
                    )
                }
            }
        }
    }
}
