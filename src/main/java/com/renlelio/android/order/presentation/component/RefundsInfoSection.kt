/*
 * Lays out a refunds information block as a full-width divider, then a heading, a message with a
 * clickable phrase, and a titled section with a button. All text comes from string resources. The
 * two callbacks are the block's only outputs: openReadMoreAboutRefunds goes to clickableMessage,
 * and openReadMoreAboutOurServicePage goes to the button of dividedSection. No state is held.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.clickableMessage
import com.renlelio.android.ui.views.composables.dividedSection
import resources.DimensionResources
import app.compose.AppTheme

/**
 * Refunds Info Composables
 */
@Composable
fun RefundsInfoSection(
    openReadMoreAboutRefunds: () -> Unit,
    openReadMoreAboutOurServicePage: () -> Unit
) {
    val waspPadding = DimensionResources.dimension(R.dimen.wasp)
    val pineconePadding = DimensionResources.dimension(R.dimen.pinecone)

    Column(
        modifier = Modifier.padding(top = waspPadding, bottom = waspPadding)
    ) {
        // The divider spans the full width because the outer column has only vertical padding. The
        // horizontal inset is applied to the inner column below.
        HorizontalDivider(
            modifier = Modifier.padding(bottom = waspPadding),
            thickness = DimensionResources.dimension(R.dimen.grasshopper),
            color = androidx.compose.ui.res.colorResource(id = R.color.platinum)
        )

        Column(
            modifier = Modifier.padding(start = waspPadding, end = waspPadding)
        ) {

            CasingText(
                stringResource(id = R.string.what_are_refunds_title),
                style = AppTheme.typography.body
            )

            // Passes the refund explanation as the message and the read-more text as the clickable
            // part, with openReadMoreAboutRefunds as its handler.
            clickableMessage(
                modifier = Modifier.padding(top = pineconePadding),
                message = stringResource(id = R.string.a_refund_is_the_process_of_returning_money_to_your_account),
                color = AppTheme.color.textColor,
                clickableMessage = stringResource(id = R.string.read_more_about_refunds),
                style = AppTheme.typography.body,
                onClick = openReadMoreAboutRefunds
            )

            // dividedSection takes resource ids instead of resolved strings. Its end padding adds
            // to the inner column's end padding, so the right inset is twice wasp.
            dividedSection(
                modifier = Modifier.padding(
                    top = waspPadding,
                    end = waspPadding,
                    bottom = pineconePadding
                ),
                title = R.string.get_back_on_your_delivery_costs_with_refunds,
                subtitle = R.string.select_standard_delivery_when_you_use_our_returns_service_to_send_back_just_one_article_per_order,
                button = R.string.read_more_about_our_returns_service,
                onButtonClick = openReadMoreAboutOurServicePage
            )
        }
    }

}
