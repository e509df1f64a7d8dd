/*
 * Builds the trade-in completion screen in Compose. TradeInQuoteDetails takes a CurrentQuote and
 * can show the celebration banner from TradeInCompletedHeader. It then lays out a scrolling column
 * with an icon, headings, the quote reference, a PaymentSummary card and a close button. Nullable
 * quote fields are turned into strings before reaching PaymentSummary, which nests QuoteDetailRows
 * and picks a payment caption by matching the payment method. The only state held here is the
 * remembered scroll position; closing is handed to the DialogBackDispatcher passed in.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.domain.model.PaymentType
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.LinkifyText
import app.ui.compose2.appendStyledText
import app.compose.ui.PrimaryButton
import app.datetime.formatDayAndMonth
import app.navigation.DialogBackDispatcher
import resources.DrawableResources
import resources.StringResources
import resources.DimensionResources
import app.compose.AppTheme

/**
 * Full-width banner row in which a tinted icon sits to the left of a message; the message's own
 * background and fillMaxWidth stretch it over whatever width the icon leaves.
 */
@Composable
fun TradeInCompletedHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.bannerBackground, shape = RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's width is a fraction of the row: on a 400dp-wide row, .15f gives a 60dp box,
        // and the small padding is then taken inside that box.
        Image(
            painter = DrawableResources.painter(id = R.drawable.ic_celebrate),
            modifier = Modifier
                .fillMaxWidth(fraction = .15f)
                .padding(AppTheme.dimens.small),
            contentDescription = StringResources.string(id = R.string.app__image_content_description_celebrate),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent)

        )

        CasingText(
            text = StringResources.string(R.string.app__quote_tried_today),
            modifier = Modifier
                .background(color = AppTheme.colors.bannerMessageBackground, shape = RectangleShape)
                .fillMaxWidth()
                .padding(AppTheme.dimens.medium)
        )
    }
}

@Composable
fun TradeInQuoteDetails(
    quote: CurrentQuote?,
    showDetails : Boolean,
    dialogNavigation: DialogBackDispatcher
) {
    // A null quote makes the whole composable emit nothing, so neither the banner nor the close
    // button appears; showDetails only decides whether the header banner is drawn.
    quote ?: return

    if (showDetails) {
        TradeInCompletedHeader()
    }

    // The background is set before the padding, so its colour also covers the horizontal padding.
    // The scroll position comes from rememberScrollState, so it survives recomposition and lets
    // content taller than the screen scroll.
    Column(
        modifier = Modifier
            .background(color = AppTheme.surfaceColors.background, shape = RectangleShape)
            .padding(horizontal = AppTheme.dimens.small)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

        Image(
            painter = DrawableResources.painter(id = R.drawable.ic_thumbup),
            modifier = Modifier
                .background(color = AppTheme.colors.accent, shape = RectangleShape)
                .size(
                    width = DimensionResources.dimension(id = R.dimen.dialog_icon),
                    height = DimensionResources.dimension(id = R.dimen.dialog_icon)
                ),
            contentDescription = StringResources.string(id = R.string.app__draw_thumbs_up),
            colorFilter = ColorFilter.tint(AppTheme.colors.onAccent)
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.small))

        CasingText(
            text = StringResources.string(id = R.string.app__label_almost_done),
            style = AppTheme.typography.heading()
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.small))

        // The reference line is the localized prefix followed directly by quoteID, with no
        // separator added here, so any spacing must come from the string resource.
        CasingText(
            text = buildString {
                append(StringResources.string(id = R.string.app__check_quote_reference))
                append(quote.quoteID)
            },
            style = AppTheme.typography.body()
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.extraLarge))

        // Each missing field becomes an empty string so PaymentSummary always receives non-null
        // text; an absent field therefore shows as a blank row rather than being left out.
        val device = quote.deviceName ?: ""
        val amount = quote.paymentAmount ?: ""
        val paymentType = quote.paymentLabel ?: ""
        // paymentLabel feeds the summary's label row, while paymentType is the value
        // PaymentSummary matches against the PaymentType constants to choose the caption.
        val paymentMethod = quote.paymentType ?: ""
        val exDate = quote.expireDateTime
        // The expiry date is formatted only when present; otherwise an empty string is passed, and
        // the expiry line shows only its prefix text.
        val date = if (exDate != null) exDate.formatDayAndMonth() else null

        PaymentSummary(
            device,
            amount,
            paymentType,
            paymentMethod,
            date ?: ""
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.large)
        ) {
            // onClick is a bound reference to dispatchBack, so dismissing the screen is left
            // entirely to the dialog navigation object.
            PrimaryButton(
                text = StringResources.string(id = R.string.action_close),
                enabled = true,
                onClick = dialogNavigation::dispatchBack
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
    }
}

/**
 * Card with corners rounded at 5 percent. The first padding comes before the background and so
 * leaves a margin around the card; the second pads the content inside it.
 */
@Composable
fun PaymentSummary(
    deviceName: String,
    amount: String,
    tradeInQuoteLabel: String,
    paymentMethod: String,
    quoteExpireDate: String
) {
    Column(
        modifier = Modifier
            .padding(AppTheme.dimens.small)
            .background(
                color = AppTheme.colors.summaryBackground,
                shape = RoundedCornerShape(5)
            )
            .padding(AppTheme.dimens.medium)
    ) {
        CasingText(
            text = StringResources.string(id = R.string.app__quote_payment_title),
            style = AppTheme.typography.heading()
        )
        QuoteDetailRows(
            deviceName = deviceName,
            tradeInQuoteLabel = tradeInQuoteLabel,
            amount = amount,
        )
        // The expiry sentence joins the placeholder resource and the formatted date, both in body
        // style, into one annotated string that is handed to LinkifyText.
        val textMessage = buildAnnotatedString {
            appendStyledText(StringResources.string(R.string.text_place_holder_right), AppTheme.typography.body())
            appendStyledText(quoteExpireDate, AppTheme.typography.body())
        }
        LinkifyText(text = textMessage)

        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

        // The method string is compared with each PaymentType constant's value. Cash and gift card
        // get their own caption; any other value, including the empty default, yields an empty
        // caption that still occupies a CasingText slot.
        val placeHolder = when (paymentMethod) {
            PaymentType.CASH.value -> StringResources.string(id = R.string.app__bank_detail__payment_cash)
            PaymentType.GIFT_CARD.value -> StringResources.string(id = R.string.app__bank_detail__payment_gift_card)
            else -> ""
        }

        CasingText(
            text = placeHolder,
            style = AppTheme.typography.caption()
        )
    }
}

/**
 * Stacks the device name, the bold amount and the label with extraSmall gaps; callers pass
 * arguments by name, since the parameter order differs from the display order.
 */
@Composable
fun QuoteDetailRows(
    deviceName: String,
    amount: String,
    tradeInQuoteLabel: String,

    ) {
    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.dimens.medium)
            .background(
                color = AppTheme.surfaceColors.background,
                shape = RoundedCornerShape(5)
            )
            .padding(AppTheme.dimens.medium)
            .fillMaxWidth()
    ) {
        CasingText(
            text = deviceName,
            style = AppTheme.typography.body()
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.extraSmall))

        CasingText(
            text = amount,
            style = AppTheme.typography.bodyBold()
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.extraSmall))

        CasingText(
            text = tradeInQuoteLabel,
            style = AppTheme.typography.body()
        )
    }
}
