/*
 * Renders promotional text for a product. A selected SKU shows its own clickable variant messages.
 * Otherwise one non-clickable colour or product message is shown, unless the selection is
 * colour-and-size. Text colour follows followsDeliverySuite, and all messages share one padded
 * modifier.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessagesData
import com.renlelio.android.pdp.domain.model.selection.SelectionType
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.sharedui.product.presentation.components.ClickableMessage
import app.compose.AppTheme

/**
 * A Composable function that conditionally displays promotional messages based on the selected SKU ID or
 * selected Color
 */

@Composable
fun showPromotionalMessages(
    promotionalMessagesData: PromotionalMessagesData,
    selectedSkuId: String,
    selectedColorName:String,
    selection: StandardSelection?,
    onMessageClicked: (PromotionalMessageVariant) -> Unit = {},
    followsDeliverySuite:Boolean
) {

    // Looked up on every call but only used in the no-SKU branch; a colour absent from the map
    // gives null.
    val colourMessage = promotionalMessagesData.colourMessages[selectedColorName]
    // Padding has start, top and end but no bottom, so stacked messages are separated only by
    // their top spacing.
    val modifier = Modifier
        .padding(
            start = AppTheme.dimens.horizontal,
            top = AppTheme.dimens.vertical,
            end = AppTheme.dimens.horizontal
        )
    //render the sku variant message if available
    if (selectedSkuId.isNotEmpty()) {
        // Every variant whose skuId matches is drawn, so none, one or several messages can appear;
        // each is clickable only when it has a description, and a click reports that variant.
        promotionalMessagesData.variants.filter { it.skuId == selectedSkuId }
            .forEach { variant ->
                ClickableMessage(
                    modifier = modifier,
                    message = variant.message,
                    enabled = variant.hasDescription,
                    color = if (followsDeliverySuite) AppTheme.colors.primary else AppTheme.colors.secondary,
                    textStyle = AppTheme.typography.body,
                    onClick = { onMessageClicked.invoke(variant) }
                )
            }
        //render the colour message, or the product message when there is none
    }else if (selection?.selectionType != SelectionType.COLOUR_AND_SIZE.value){
        // Reached when no SKU is picked and selection is null or not colour-and-size; for example,
        // a selected colour missing from colourMessages falls back to productMessage.
        ClickableMessage(
            modifier = modifier,
            message = colourMessage ?: promotionalMessagesData.productMessage,
            enabled = false,
            color = if (followsDeliverySuite) AppTheme.colors.primary else AppTheme.colors.secondary,
            textStyle = AppTheme.typography.body
        )

    }
}
