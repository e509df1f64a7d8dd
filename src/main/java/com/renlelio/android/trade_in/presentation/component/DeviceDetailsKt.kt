/*
 * Renders a scrollable summary of one chosen trade-in device: its name, payment amount and label,
 * a collapsible list of yes/no answers to device questions, two explanatory texts, and an
 * add-to-basket button. The only state held here is the `expanded` flag. Tapping the offer row
 * flips it, and the flag decides the chevron icon, its spoken description, and whether the answer
 * list is composed at all. Whether the button is enabled and what it does on click both come from
 * the caller. Missing payment text is shown as empty text.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.PrimaryButton
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.data.network.models.TradeInOption
import com.renlelio.android.ui.views.composables.CasingText
import questions.QuestionAndAnswer
import app.compose.AppTheme
import app.compose.withColor

/**
 * Apart from the expansion flag, all content comes from the parameters. Because
 * `onAddToBasketClick` defaults to an empty lambda, leaving it out gives a button that can be
 * pressed with no effect.
 */
@Composable
fun DeviceDetails(
    selectedDeviceName: String,
    selectedTradeInOption: TradeInOption,
    selectedDeviceQuestions: List<QuestionAndAnswer>,
    addToBasketEnabled: Boolean,
    onAddToBasketClick: () -> Unit = {}
) {
    // `remember` keeps the flag across recompositions, but it is not saved across configuration
    // changes. It starts as false, so the answer list is hidden when the screen first appears.
    var expanded by remember { mutableStateOf(false) }
    // Modifier order matters here: the background is drawn before the padding, so the padded edge
    // is also coloured. `fillMaxSize` comes before `verticalScroll` so the column fills the screen
    // while taller content can still scroll.
    Column(
        modifier = Modifier
            .background(color = AppTheme.backgroundColors.siteBackground, shape = RectangleShape)
            .padding(AppTheme.dimens.default)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CasingText(stringResource(id = R.string.awaitingProducts), style = AppTheme.typography.titleMedium)
        // Vertical padding is applied before the gray background, so the card is spaced away from
        // its neighbours. Horizontal padding is applied after it, so that spacing falls inside the
        // card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.default)
                .background(
                    color = AppTheme.colors.gray08,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(horizontal = AppTheme.dimens.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.default))
            CasingText(stringResource(id = R.string.yourChoice), style = AppTheme.typography.titleMedium)

            Spacer(modifier = Modifier.height(AppTheme.dimens.small))
            // A white card nested in the gray one holds the device name and payment details.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colors.white,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = AppTheme.dimens.default),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.default))
                CasingText(selectedDeviceName)
                // A null `paymentAmount` or `paymentLabel` becomes an empty string, so the text
                // element is still composed and keeps its place in the layout.
                CasingText(text = selectedTradeInOption.paymentAmount ?: "", style = AppTheme.typography.headlineSmall)
                CasingText(
                    text = selectedTradeInOption.paymentLabel ?: "",
                    style = AppTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.default))
            }

            // The whole row is the touch target, and each tap inverts `expanded`. For example,
            // from false, one tap opens the list and a second tap closes it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimens.small)
                    .clickable { expanded = !expanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                CasingText(
                    stringResource(id = R.string.yourOffer),
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.default),
                    style = AppTheme.typography.bodySmall
                )

                // When collapsed, the row shows a downward chevron described as expand. When
                // expanded, it shows an upward chevron described as collapse, so the description
                // names what the next tap will do.
                Image(
                    painter = painterResource(id = if (!expanded) R.drawable.ic_chevron_big_down else R.drawable.ic_chevron_big_up),
                    contentDescription = stringResource(id = if (!expanded) R.string.label_expand else R.string.label_collapse),
                    modifier = Modifier.padding(AppTheme.dimens.default),
                    colorFilter = ColorFilter.tint(AppTheme.colors.siteOrange)
                )
            }

            HorizontalDivider(color = AppTheme.colors.siteOrange)

            Spacer(modifier = Modifier.height(AppTheme.dimens.default))
            // Only the question list depends on the flag. The divider, the spacer above this line
            // and the texts below are shown in both states.
            if (expanded) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each question adds one row followed by a spacer, in list order. An empty
                    // list adds nothing between the divider and the explanatory texts.
                    selectedDeviceQuestions.forEach { qna ->

                        var icon = painterResource(id = R.drawable.ic_x_circle)
                        var color = AppTheme.colors.failure
                        var description = stringResource(id = R.string.no)
                        if (qna.answer) {
                            icon = painterResource(id = R.drawable.ic_check)
                            color = AppTheme.colors.themeSuccess
                            description = stringResource(id = R.string.yes)
                        }
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Modifier order sets the badge geometry: a 20dp box, a coloured
                            // circle filling it, then 3dp of padding. This leaves a 14dp area
                            // where the icon is drawn, tinted white.
                            Image(
                                painter = icon,
                                contentDescription = description,
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(color, shape = CircleShape)
                                    .padding(3.dp),
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(AppTheme.colors.white)
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.small))
                            CasingText(qna.question)
                        }
                        Spacer(modifier = Modifier.height(AppTheme.dimens.default))
                    }
                }
            }
            // These two explanatory texts sit outside the `expanded` check, so they stay visible
            // whether or not the list is open.
            CasingText(stringResource(id = R.string.whyInspect), style = AppTheme.typography.labelSmall)
            Spacer(modifier = Modifier.height(AppTheme.dimens.small))
            CasingText(
                stringResource(id = R.string.withAll),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors.themeHighlight)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.small))
            // The caller's `addToBasketEnabled` value is passed straight to the button, and a
            // click calls `onAddToBasketClick` without running anything else first.
            PrimaryButton(
                text = stringResource(id = R.string.addToBasket),
                fillMaxWidth = true,
                enabled = addToBasketEnabled,
                onClick = onAddToBasketClick
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.default))
        }
    }
}
