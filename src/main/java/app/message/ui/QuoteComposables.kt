/*
 * Renders a quote summary screen in Jetpack Compose. QuoteSummary parses the expiration string and
 * computes an expired flag. It passes that flag to the onAction callback and to ExpirationLabel,
 * so the pill label and the validity sentence always agree. The layout stacks a title row with a
 * clickable back arrow, the label, the device name, the validity text, the amount and the payment
 * details, separated by spacers.
 */
package app.message.ui

import kotlin.Function3 as BooleanStringStringCallback
import app.compose.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import com.renlelio.android.ui.views.composables.CasingText
import java.time.LocalDateTime
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import resources.DrawableResources
import resources.StringResources
import resources.DimensionResources
import app.datetime.formatDayAndMonth
import app.datetime.isPast
import app.datetime.stripUtcSuffix

/**
 * Chooses between two prefix strings and two theme background colours based on isExpired. It
 * appends the day-and-month form of expirationDate directly to the prefix, with no separator added
 * here, and draws the result as a rounded pill.
 */
@Composable
fun ExpirationLabel(
    expirationDate: String,
    isExpired: Boolean
) {
    val formattedDate = expirationDate.formatDayAndMonth()

    val txt: String
    val valuesAppTheme: Color

    // For example, isExpired = true produces the expired-label string followed immediately by the
    // formatted date, shown on expiredBackground.
    if (isExpired) {
        txt = StringResources.string(R.string.voucher_body_text_quote_expire_expired_label_expired_label) + formattedDate
        valuesAppTheme = AppTheme.colors().expiredBackground
    } else {
        txt = StringResources.string(R.string.voucher_body_text_quote_expire_date_or_expired_label_expire_label) +
            formattedDate
        valuesAppTheme = AppTheme.colors().validBackground
    }

    // Clip comes before background so the colour stays inside the fully rounded shape (100 percent
    // corners). Padding comes after background so the coloured area surrounds the text.
    CasingText(
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            .background(valuesAppTheme)
            .padding(AppTheme.spacing().small, AppTheme.spacing().extraSmall),
        text = txt,
        style = AppTheme.typography().label
    )
}

/**
 * The onAction callback is a three-argument function receiving (isExpired, isNew, info), and its
 * default ignores them. onQuoteClick receives quoteId when the arrow is tapped.
 */
@Composable
fun QuoteSummary(
    quoteId: String,
    expirationDate: String,
    amount: String,
    deviceName: String,
    isNew: Boolean,
    paymentLabel: String,
    paymentInfo: String,
    info: String,
    onAction: BooleanStringStringCallback<Boolean, Boolean, String, Unit> =
        { _, _, _ -> },
    onQuoteClick: (String) -> Unit = { },
) {
    // The page margin is applied only at the start and end; top and bottom padding are zero.
    val padding = DimensionResources.dimension(R.dimen.Margin_page)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppTheme.backgroundColors().primary)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(padding, 0.dp, padding, 0.dp)
    ) {

        val buttonHeight = DimensionResources.dimension(R.dimen.Button_Height_Large)
        val margin = DimensionResources.dimension(R.dimen.Margin_standard)

        // The suffix is removed because LocalDateTime.parse accepts only an ISO local date-time
        // without an offset. A string that still fails to parse throws DateTimeParseException
        // during composition.
        val cleanedDateStr = expirationDate.stripUtcSuffix()
        val expirationTime = LocalDateTime.parse(cleanedDateStr)
        val isExpired = expirationTime.isPast()
        // Reports the expiry state to the caller on every composition
        onAction.invoke(isExpired, isNew, info)

        // SpaceBetween pushes the title to the start and the arrow to the end of the full-width
        // row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {

            CasingText(
                text = StringResources.string(R.string.basket_body_text_sign_into_basket_text_content_description_linkify),
                style = AppTheme.typography().title
            )
            val backArrowPainter: Painter = DrawableResources.painter(R.drawable.back_arrow)
            val contentDescription = StringResources.string(R.string.back_arrow)

            // The arrow is sized to the standard margin dimension rather than an icon size.
            Image(
                painter = backArrowPainter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(margin)
                    .clickable(
                        onClick = {
                            onQuoteClick(quoteId)
                        }
                    ),
                alignment = Alignment.CenterEnd
            )
        }

        // The raw expirationDate is passed, and ExpirationLabel formats it again itself.
        ExpirationLabel(
            expirationDate = expirationDate,
            isExpired = isExpired,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().extraLarge))
        CasingText(
            text = StringResources.string(R.string.voucher_quote_your_quote_title)
        )

        CasingText(
            text = deviceName,
            style = AppTheme.typography().subtitle
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing().extraLarge))

        // When not expired, this builds valid-till text, a space, the day and month, a space, then
        // the placeholder string. When expired, it contains only the expired label, with no date.
        val stringText = buildString {
            if (!isExpired) {
                append(StringResources.string(R.string.voucher_body_text_quote_expire_date_or_expired_label_valid_till))
                append(" ")
                append(expirationDate.formatDayAndMonth())
                append(" ")
                append(StringResources.string(R.string.voucher_placeholder_1))
            } else {
                append(StringResources.string(R.string.voucher_body_text_quote_expire_expired_label_expired_label))
            }
        }

        CasingText(
            text = stringText
        )
        // Button-height spacers give the amount and payment blocks the same large vertical gap.
        Spacer(modifier = Modifier.height(buttonHeight))
        CasingText(
            text = amount,
            style = AppTheme.typography().title
        )

        Spacer(modifier = Modifier.height(buttonHeight))

        CasingText(
            text = paymentLabel,
            style = AppTheme.typography().subtitle
        )
        Spacer(modifier = Modifier.height(buttonHeight))
        CasingText(
            text = paymentInfo
        )
        // A trailing medium spacer keeps the last line of text off the bottom edge of the column.
        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
    }
}
