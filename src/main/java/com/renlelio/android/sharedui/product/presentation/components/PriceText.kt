/*
 * Renders a price as one annotated string. When the price is reduced and a non-empty historic
 * price exists, the struck-through historic price comes first, followed by a comma and a space.
 * The now price always follows, in a color chosen from the two flags. The caller's modifier gains
 * a content description holding only the now price.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withLineThrough
import app.products.model.DisplayingPrice
import app.ui.compose2.appendStyledText
import com.renlelio.android.ui.views.composables.LinkifyStyledText

/**
 * Composable that shows a price as either a single number or a now and historic price
 */
@Composable
fun PriceText(
    modifier: Modifier = Modifier,
    displayingPrice: DisplayingPrice,
    showHistoricPrice: Boolean = false,
    isReducedHidden: Boolean = false
) {
    val semanticsModifier = modifier.semantics {
        contentDescription = displayingPrice.nowPrice
    }

    // showHistoricPrice wins over the other cases; e.g. a reduced price with showHistoricPrice
    // true is secondary-colored, and with isReducedHidden true and showHistoricPrice false it gets
    // the now-price color.
    val color = if (showHistoricPrice) {
        AppTheme.colors.secondaryColor
    } else if (displayingPrice.isReduced && !isReducedHidden) {
        AppTheme.colors.reducedPriceColor
    } else {
        AppTheme.colors.nowPriceColor
    }

    val baseStyle = AppTheme.typography.priceStyle
    val styledString = buildAnnotatedString {
        // isReducedHidden only changes the color, so the struck-through price still shows whenever
        // isReduced holds; a null or empty historic price leaves the now price alone.
        if (displayingPrice.isReduced) {
            displayingPrice.historicPrice?.takeIf { it.isNotEmpty() }?.let {
                appendStyledText(
                    text = it,
                    style = baseStyle.withLineThrough
                )
                appendStyledText(text = ",", style = baseStyle)
                append("\u0020")
            }
        }
        appendStyledText(text = displayingPrice.nowPrice, style = baseStyle.withColor(color))
    }
    LinkifyStyledText(text = styledString, style = baseStyle, modifier = semanticsModifier)
}
