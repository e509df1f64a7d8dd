/*
 * Draws a bordered, clickable card that shows an icon beside a title and a message, with an
 * optional centered label above the card. The same onClick handler goes both to the box's
 * clickable modifier and to clickableMessage, so both places run one callback. All spacing and the
 * border width come from dimension resources read at the start of the composable.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.clickableMessage
import resources.DimensionResources
import app.compose.AppTheme

@Composable
fun RefundCard(
    title: String,
    content: String,
    subtitle: String = "",
    showLabel: Boolean = false,
    label: String = "",
    onClick: () -> Unit = {}
) {
    // lion is the border stroke width; wasp, ladybird and gnat are paddings; chicken and pinecone
    // are used as top gaps, outside the card and under the title.
    val lionSpacing = DimensionResources.dimension(R.dimen.lion)
    val waspContentPadding = DimensionResources.dimension(R.dimen.wasp)

    val ladybirdPadding = DimensionResources.dimension(R.dimen.ladybird)
    val gnatPadding = DimensionResources.dimension(R.dimen.gnat)
    val chickenMargin = DimensionResources.dimension(R.dimen.chicken)
    val pineconeMargin = DimensionResources.dimension(R.dimen.pinecone)

    Column {

        // The label is drawn only when showLabel is true, so with the default false flag the
        // column starts directly with the card.
        if (showLabel) {
            CasingText(
                label,
                Modifier
                    .padding(start = gnatPadding, end = gnatPadding, bottom = gnatPadding)
                    .fillMaxWidth(),
                TextAlign.Center
            )
        }

        // Padding comes before border, so the chicken gap sits outside the drawn outline.
        // Clickable comes after border, so the tap area covers the bordered region but not that
        // top gap.
        Box(
            modifier = Modifier
                .padding(top = chickenMargin)
                .border(BorderStroke(lionSpacing, AppTheme.color.cardFocusedBorderColor))
                .clickable(onClick = onClick)
        ) {
            Row {
                // The icon has a null contentDescription, so accessibility services treat it as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.right_icon),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        horizontal = ladybirdPadding,
                        vertical = waspContentPadding
                    )
                )
                Column(
                    modifier = Modifier
                        .padding(top = waspContentPadding, end = waspContentPadding, bottom = chickenMargin)
                ) {
                    CasingText(
                        text = title,
                        style = AppTheme.typography.body
                    )
                    // subtitle is passed as the clickable part of the message, and onClick is
                    // passed again here, in addition to the box's own click handler.
                    clickableMessage(
                        modifier = Modifier.padding(top = pineconeMargin),
                        message = content,
                        color = AppTheme.color.textColor,
                        clickableMessage = subtitle,
                        style = AppTheme.typography.body,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
