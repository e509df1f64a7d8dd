/*
 * Builds the golden ticket block: a background image stretched behind an offer column with a live
 * countdown and a section that shows the ticket result or a warning. MinoMexContent chooses a
 * side-by-side row when isWidthSupported() is true and a stacked column otherwise, passing the
 * same model, callbacks and images to both layouts. The countdown reads seconds from the view
 * model's countdownSecondsState and asks the model to start counting through a LaunchedEffect, so
 * the view model holds the ticking value and this code only formats it. MinoMexSection chooses,
 * from the details and ticket state, between a result card, nothing, or a warning message.
 */
package com.renlelio.android.golden_ticket.presentation.component

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.core.models.MinoMexModel.MinoMexState
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.clickableMessage
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.ui.MessageBlock
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.withColor

/**
 * Shows the current status of the user's golden ticket on top of the background image.
 */
@Composable
public fun MinoMexContent(
    model: MinoMexViewModel = hiltViewModel(),
    minoMexDetails: MinoMexModel?,
    ticketState: MinoMexState?,
    onViewMinoMexClicked: () -> Unit,
    onOpenOnlineClicked: () -> Unit,
    backgroundImage: String,
    bannerImage: String,
    bannerText: String,
) {
    // IntrinsicSize.Min sizes the box from its children's minimum intrinsic heights, so
    // fillMaxSize on the background image fills a bounded height rather than an unbounded one.
    Box(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
    ) {
        // FillBounds stretches the image to the box on both axes without keeping its aspect ratio,
        // and the null description marks it as decorative.
        Image(
            painter = rememberAsyncImagePainter(backgroundImage),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Wide screens show the offer and the ticket side by side
        if (isWidthSupported()) {
            val context = LocalContext.current
            // Any orientation other than portrait, including undefined, takes the landscape padding
            // and weights.
            val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // Portrait screens get gapLarge side padding and every other orientation gets
            // gridWidth12.
            val padding =
                if (isPortrait) {
                    AppTheme.dimensions.gapLarge
                } else {
                    AppTheme.dimensions.gridWidth12
                }

            Column(
                modifier = Modifier.padding(
                    horizontal = padding,
                ),
            ) {
                Spacer(
                    Modifier.height(AppTheme.dimensions.gridWidth14),
                )
                Row {
                    // The weights split the row width left after the spacer: 1f and 1f give equal
                    // halves in portrait, while 0.6f and 0.4f in landscape turn, for example,
                    // 1000dp into 600dp for this column and 400dp for the section.
                    ViewTicketButton(
                        modifier = Modifier.weight(
                            weight = if (isPortrait) 1f else 0.6f,
                            fill = true,
                        ),
                        model = model,
                        onOpenOnlineClicked = onOpenOnlineClicked,
                    )
                    Spacer(Modifier.width(AppTheme.dimensions.gapLarge))
                    // The section's backgroundImage parameter receives bannerImage, not the screen
                    // background passed to this function.
                    MinoMexSection(
                        modifier = Modifier.weight(
                            weight = if (isPortrait) 1f else 0.4f,
                            fill = true,
                        ),
                        minoMexDetails = minoMexDetails,
                        ticketState = ticketState,
                        onViewMinoMexClicked = onViewMinoMexClicked,
                        backgroundImage = bannerImage,
                        bannerText = bannerText,
                    )
                }
                Spacer(
                    Modifier.height(AppTheme.dimensions.gridWidth14),
                )
            }
        } else {
            // On narrow screens the two parts are stacked with no weights, each taking the width
            // the column allows.
            Column(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.gapLarge,
                ),
            ) {
                Spacer(
                    Modifier.height(AppTheme.dimensions.gapLarge),
                )
                ViewTicketButton(
                    model = model,
                    onOpenOnlineClicked = onOpenOnlineClicked,
                )
                Spacer(
                    Modifier.height(AppTheme.dimensions.gapLarge),
                )
                MinoMexSection(
                    minoMexDetails = minoMexDetails,
                    ticketState = ticketState,
                    onViewMinoMexClicked = onViewMinoMexClicked,
                    backgroundImage = bannerImage,
                    bannerText = bannerText,
                )
                Spacer(
                    Modifier.height(AppTheme.dimensions.gapLarge),
                )
            }
        }
    }
}

@Composable
private fun MinoMexCountdown(
    model: MinoMexViewModel,
) {
    // collectAsState with no initial value needs a StateFlow, and every new value recomposes this
    // function so the text below is rebuilt.
    val timeLeft by model.countdownSecondsState.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.ic_24_icon_clock,
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.grey),
        )
        Spacer(
            Modifier.width(AppTheme.dimensions.gapSmall),
        )
        CasingText(
            text = stringResource(
                id = R.string.countdown,
            ),
            style = AppTheme.typography.bodyText.withColor(
                textColor = AppTheme.colors.grey,
            ),
        )
        Spacer(
            Modifier.width(AppTheme.dimensions.gapSmall),
        )
        // timeLeft is in seconds
        val daysLeft: Long = timeLeft / 86400L
        val hoursLeft = timeLeft / 3600L % 24L
        val minutesLeft = timeLeft / 60L % 60L
        val context = LocalContext.current
        // getQuantityString uses the count both to pick the plural form and as the format
        // argument.
        val days = context.resources.getQuantityString(
            R.plurals.golden_ticket_details_days,
            daysLeft.toInt(),
            daysLeft.toInt(),
        )
        val hours = context.resources.getQuantityString(
            R.plurals.golden_ticket_details_hours,
            hoursLeft.toInt(),
            hoursLeft.toInt(),
        )
        val minutes = context.resources.getQuantityString(
            R.plurals.golden_ticket_details_minutes,
            minutesLeft.toInt(),
            minutesLeft.toInt(),
        )
        // Units that are zero are left out
        val times = buildList {
            add(if (daysLeft.toInt() == 0) null else days)
            add(if (hoursLeft.toInt() != 0) hours else null)
            add(if (minutesLeft.toInt() != 0) minutes else null)
        }.filterNotNull().joinToString(separator = " | ")
        CountdownText(
            text = times,
            textStyle = AppTheme.typography.bodyText.withColor(
                textColor = AppTheme.colors.grey,
            ),
        )

        // The constant key keeps the effect from relaunching on each recomposition caused by
        // timeLeft changing; it runs again only if this composable leaves and re-enters
        // composition, as when MinoMexContent switches between its two layouts.
        LaunchedEffect(key1 = true) {
            model.startCountdown()
        }
    }
}

@Composable
private fun MinoMexResult(
    modifier: Modifier = Modifier,
    ticketState: MinoMexState?,
    onActionClicked: () -> Unit,
    backgroundImage: String,
    bannerText: String,
) {
    // The whole row and the button below call the same onActionClicked. IntrinsicSize.Min lets the
    // image box's fillMaxHeight match the height of the text column.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min).clickable { onActionClicked() },
    ) {
        // The image side takes 0.4 of the row width and the text column 0.6.
        Box(
            modifier = Modifier.weight(
                weight = 0.4f,
                fill = true,
            ).fillMaxHeight().fillMaxWidth(),
        ) {
            Image(
                painter = rememberAsyncImagePainter(backgroundImage),
                contentDescription = stringResource(
                    id = R.string.banner_image_description,
                ),
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
            )

            CasingText(
                text = stringResource(
                    id = R.string.overlay_text_name,
                ),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.overlayText.withColor(
                    textColor = AppTheme.colors.grey,
                ),
            )
        }
        // Modifier order matters here: clip comes before background so the grey fill gets the
        // rounded end corners, and padding comes after background so the padding lies inside the
        // grey area.
        Column(
            modifier = Modifier.weight(
                weight = 0.6f,
                fill = true,
            ).fillMaxWidth().wrapContentHeight().clip(
                RoundedCornerShape(topEndPercent = 4, bottomEndPercent = 4),
            ).background(
                color = AppTheme.colors.grey,
            ).padding(
                horizontal = AppTheme.dimensions.gapLarge,
                vertical = AppTheme.dimensions.gapLarge,
            ),
        ) {
            // Only WON picks the won text; every other state, including null, falls to the lost
            // text.
            CasingText(
                text = when (ticketState) {
                    MinoMexState.WON -> stringResource(R.string.golden_ticket_result_won)
                    else -> stringResource(R.string.golden_ticket_result_lost)
                },
                style = AppTheme.typography.bodyText.withColor(textColor = AppTheme.colors.okay),
            )
            Spacer(
                Modifier.height(AppTheme.dimensions.gapXSmall),
            )
            // bannerText appears only for a won ticket; otherwise a fixed reference string is
            // shown.
            CasingText(
                text = if (ticketState == MinoMexState.WON) {
                    bannerText
                } else {
                    stringResource(R.string.golden_ticket_reference)
                },
                style = AppTheme.typography.bodyText.withColor(textColor = AppTheme.colors.okay),
            )
            // The button label follows the same rule, the won label for WON and the lost label for
            // anything else.
            UnderlineButtonComposable(
                model = UnderlineButtonModel(
                    UnderlineButtonSize.SMALL,
                    UnderlineButtonColor.BLACK,
                    true,
                    when (ticketState) {
                        MinoMexState.WON -> stringResource(R.string.golden_ticket_begin_buying_ewn)
                        else -> stringResource(R.string.golden_ticket_show_products_lost)
                    },
                ),
                onClick = { onActionClicked() },
            )
        }
    }
}

/**
 * A column with a heading, a clickable message that calls onOpenOnlineClicked, and the countdown;
 * the modifier is applied to the column only, which carries the row weight in the wide layout.
 */
@Composable
private fun ViewTicketButton(
    modifier: Modifier = Modifier,
    model: MinoMexViewModel,
    onOpenOnlineClicked: () -> Unit,
) {

    Column(
        modifier = modifier,
    ) {
        CasingText(
            text = stringResource(
                id = R.string.golden_ticket_offer_valid,
            ),
            style = AppTheme.typography.headingText.withColor(
                textColor = AppTheme.colors.grey,
            ),
        )
        Spacer(
            Modifier.height(AppTheme.dimensions.gapSmall),
        )
        // Arguments are passed by position, and onOpenOnlineClicked is the handler given to the
        // message.
        clickableMessage(
            Modifier,
            stringResource(R.string.golden_ticket_open_in_app),
            AppTheme.colors.grey,
            stringResource(R.string.golden_ticket_shop_online),
            AppTheme.typography.bodyText.withColor(textColor = AppTheme.colors.grey),
            onOpenOnlineClicked,
        )
        Spacer(
            Modifier.height(AppTheme.dimensions.gapLarge),
        )
        // Each call site of this column creates its own countdown, and so its own LaunchedEffect.
        MinoMexCountdown(
            model = model,
        )
    }
}

@Composable
private fun MinoMexSection(
    modifier: Modifier = Modifier,
    minoMexDetails: MinoMexModel?,
    ticketState: MinoMexState?,
    onViewMinoMexClicked: () -> Unit,
    backgroundImage: String,
    bannerText: String,
) {
    // Missing details show the warning block whatever the ticket state. With details present and a
    // LOST ticket nothing is emitted, so in the wide layout ViewTicketButton is the only weighted
    // child of the row and takes all the width left after the spacer.
    if (minoMexDetails != null) {
        // A lost ticket shows nothing
        if (ticketState != MinoMexState.LOST) {
            MinoMexResult(
                modifier = modifier,
                ticketState = ticketState,
                onActionClicked = onViewMinoMexClicked,
                backgroundImage = backgroundImage,
                bannerText = bannerText,
            )
        }
    } else {
        // The caller's modifier goes on the message block, so in the wide layout it takes the same
        // weighted slot the result card would.
        MessageBlock(
            style = DsMessageBlockStyle.Warning,
            modifier = modifier,
            message = stringResource(
                id = R.string.golden_ticket_no_details_available,
            ),
        )
    }
}
