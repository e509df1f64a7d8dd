/*
 * Shows the stock message for the currently selected SKU. The message is looked up from the data's
 * message list by selectedSkuId. A padded, full-width text row is drawn only when that lookup
 * yields non-empty text. The text uses the highlight color when the message is flagged as
 * highlighted.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.online_stock_message.OnlineStockMessageData
import com.renlelio.android.ui.views.composables.CasingText

import resources.DimensionResources
import app.compose.AppTheme
import app.compose.withColor

@Composable
fun renderOnlineStockMessage(
    onlineStockMessageData: OnlineStockMessageData,
    selectedSkuId: String
) {

    val padding = DimensionResources.dimension(R.dimen.default_spacing_small)
    val paddingBottom = DimensionResources.dimension(R.dimen.compact_spacing)

    val message =
        onlineStockMessageData.getSelectedVariant(onlineStockMessageData.messages, selectedSkuId)

    // A missing variant or a null message becomes empty text, so the check below skips the row
    // entirely. A missing highlighted flag counts as not highlighted.
    val variantMessageText = message?.message ?: ""
    val isHighlighted = message?.highlighted ?: false


    if (variantMessageText.isNotEmpty()) {
        val modifier = Modifier
        Row(
            modifier = modifier.padding(start = padding, top = padding, end = padding, bottom = paddingBottom)
        ) {
            val lineTextColor =
                if (isHighlighted) AppTheme.colors().highlightTextColor else AppTheme.colors().textColor
            CasingText(
                variantMessageText,
                modifier = modifier.fillMaxWidth(),
                style = AppTheme.typography().body.withColor(lineTextColor)
            )
        }
    }
}
