/*
 * Shows a trade-in quote summary followed by a message block, with both parts linked through the
 * shared tradeInExpired state. The summary's action writes that state through
 * TradeInExpiredUpdater, and the message block reads it as its error flag, so an update from the
 * summary recomposes the message. Quote fields come from product, while the message text comes
 * from summary.generalInfo.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.message.ui.QuoteSummary
import app.message.ui.showMessageBlock
import app.promo.model.BasketProduct2
import app.promo.model.TradeInQuote

/**
 * Trade-in quote summary and message shown as an item of the basket list.
 */
@Composable
internal fun BasketListItemContent(
    product: TradeInQuote,
    items: List<BasketProduct2>,
    onTextChanged: (String) -> Unit,
    tradeInExpired: MutableState<Boolean>,
    summary: TradeInQuote
){
    // remember has no keys, so the updater made on the first composition is kept, along with the
    // first tradeInExpired state passed in; isNew is true whenever items is non-empty.
    QuoteSummary(
        quoteId = product.quoteID,
        expirationDate = product.expireDateTime,
        amount = product.paymentAmount,
        deviceName = product.deviceName,
        isNew = items.isNotEmpty(),
        paymentLabel = product.paymentLabel,
        paymentInfo = product.paymentInfo,
        info = product.generalInfo,
        onAction = remember { TradeInExpiredUpdater(tradeInExpired) },
        onQuoteClick = onTextChanged
    )

    // Reading tradeInExpired.value here subscribes this block to changes made by the updater.
    showMessageBlock(
        isError = tradeInExpired.value,
        isSuccess = items.isNotEmpty(),
        info = summary.generalInfo
    )
}
