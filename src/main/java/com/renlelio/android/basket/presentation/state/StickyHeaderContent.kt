/*
 * Lays out the basket list's sticky header as a column holding an optional warning banner above
 * the checkout summary. Both parts read the shared tradeInExpired state, so they recompose when it
 * changes. Dismissing the banner passes the quote, flag, items, coroutine scope and list state on
 * to scrollToFirstUnAvailable.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.checkout.ui.showCheckoutSummary
import app.compose.AppTheme
import app.message.ui.showIconTitleBody
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct2
import app.promo.model.TradeInQuote
import com.renlelio.android.basket.R
import kotlinx.coroutines.CoroutineScope

/**
 * Sticky header of the basket list with the trade-in expiry message and the checkout summary.
 */
@Composable
internal fun StickyHeaderContent(
    summary: BasketErrorMessage?,
    tradeInExpired: MutableState<Boolean>,
    isReadOnly: Boolean,
    items: List<BasketProduct2>,
    total: Double,
    itemCount: Int,
    isLoggedIn: Boolean,
    product: TradeInQuote?,
    onEditToggled: (Boolean) -> Unit,
    onCheckout: () -> Unit,
    onRefresh: () -> Unit,
    scope: CoroutineScope,
    listState: LazyListState
) {
    Column(modifier = Modifier.testTag("BasketStickyHeaderTag")) {
        // Either an error message or an expired trade-in shows the banner, and both cases use the
        // quote-expired title and message.
        if (summary != null || tradeInExpired.value) {
            showIconTitleBody(
                background = AppTheme.colors().primary,
                contentColor = AppTheme.colors().secondary,
                icon = painterResource(id = R.drawable.icon_info),
                title = stringResource(id = R.string.quote_expired_title),
                body = stringResource(id = R.string.quote_expired_message),
                isWarning = true,
                isSecondary = true,
                onDismiss = {
                    scrollToFirstUnAvailable(
                        product = product,
                        tradeInExpired = tradeInExpired,
                        items = items,
                        scope = scope,
                        listState = listState
                    )
                }
            )
        }
        // The quantity includes service quantities and is narrowed from Long with toInt, which
        // wraps above the Int range; checkout needs a quote, save needs the expired flag, and
        // continue needs an editable basket with no error and an unexpired quote.
        showCheckoutSummary(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.backgrounds().color, RectangleShape),
            quantity = items.totalQuantity().toInt(),
            price = total,
            syriTraCount = itemCount,
            isSelected = isLoggedIn,
            isCheckoutEnabled = product != null,
            isSaveEnabled = tradeInExpired.value,
            isContinueEnabled = !isReadOnly && summary == null && !tradeInExpired.value,
            onCheckoutClick = onEditToggled,
            onSyriTraButtonClick = onCheckout,
            onContinueShoppingClick = onRefresh
        )
    }
}
