/*
 * Builds a pre-order notice and shows it in a highlighted block with a 4dp accent bar on its left
 * edge. The text comes from the selected SKU's variant entry if one exists, otherwise from the
 * product-level data. In both cases the order-from message comes first, and any non-blank
 * street-date message is appended after it. If the final text is blank, nothing is drawn.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renlelio.android.R
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

@Composable
fun PreOrderMessage(preOrderInformation: PreOrderInformation, selectedSkuId: String) {
    val horizontalPadding = dimensionResource(id = R.dimen.margin_20)
    val verticalPadding = dimensionResource(id = R.dimen.margin_80)
    // This map lookup returns null when selectedSkuId has no variant entry, and only that null
    // case leads to the product-level fallback.
    val preOrderInfo = preOrderInformation.variants[selectedSkuId]
    // The selected variant's messages take precedence over the product-level ones
    val infoText = preOrderInfo?.let {
        // This block always returns a non-null string, so once a variant entry exists, the
        // product-level text is never used, even when the variant's own text comes out blank.
        var preorderString =
            it.futureAvailability?.availableToOrderFromMessage ?: ""
        it.preOrder?.streetDateMessage?.let { streetDateMessage ->
            if (streetDateMessage.isNotBlank()) {
                // A line separator is added only if there is already text, e.g. "A" plus "B" gives
                // "A" + separator + "B", while a missing order message plus "B" gives just "B".
                val separator =
                    if (preorderString.isNotBlank()) System.lineSeparator() + streetDateMessage else streetDateMessage
                preorderString += separator
            }
        }
        preorderString
    } ?: kotlin.run {
        // This uses the same joining rule as the variant branch, applied to the product-level
        // messages.
        var preOrderString = preOrderInformation.product.orderFromMessage ?: ""
        preOrderInformation.product.streetDateMessage?.let {
            if (it.isNotBlank()) {
                val prefix =
                    if (preOrderString.isNotBlank()) System.lineSeparator() + it else it
                preOrderString = preOrderString + prefix
            }
        }
        preOrderString
    }
    // If both sources yield no usable text, the whole block is left out rather than drawn empty.
    if (infoText.isNotBlank()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
        ) {
            // margin_80 vertical padding is applied here as well as on the outer Column, so it
            // appears twice above and below the highlight. IntrinsicSize.Min height lets the
            // accent bar's fillMaxHeight match the text height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(vertical = verticalPadding)
                    .background(AppTheme.colors().highlightBackground)

            ) {
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(4.dp)
                        .background(AppTheme.colors().highlightAccent)
                )
                // The single padding value puts margin_20 on all four sides of the text.
                Text(
                    text = infoText,
                    modifier = Modifier.padding(horizontalPadding),
                    color = AppTheme.colors().textPrimary,
                )
            }
        }
    }
}
