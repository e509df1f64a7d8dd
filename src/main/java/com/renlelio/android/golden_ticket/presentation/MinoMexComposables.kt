/*
 * Renders a voucher detail screen from the view model's reward state. While the state is empty it
 * shows a loading spinner, and any other result other than success draws nothing. On success it
 * builds a scrolling column: banner, title, an optional expiry line, description, an action
 * button, content, and a collapsible terms section. The MinoMex state picks the button label when
 * the screen is composed, and the click handler reads that state again at tap time. ExpiryDateText
 * shows its text through a platform TextView, and TermsSection keeps its own expanded flag.
 */
package com.renlelio.android.golden_ticket.presentation

import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.button2.ButtonContent
import app.button2.ButtonModel
import app.compose.AppTheme
import app.network.result.ApiResult
import app.ui.compose2.dpToPx
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.ui.views.composables.CasingText
import loading.LoadingIndicator
import markup.parseHtml
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun MinoMexScreen(
    modifier: Modifier = Modifier,
    viewModel: MinoMexViewModel,
    onBackPressed: () -> Unit = {  },
    onStartShopping: () -> Unit = { }
) {
    val mediumMargin = dimensionResource(id = R.dimen.medium_margin)
    val regularMargin = dimensionResource(id = R.dimen.regular_margin)
    // The button's padding is set directly on a View in the configure callback, which takes
    // pixels, so the margin is converted here.
    val buttonDimensions = dpToPx(regularMargin)

    // collectAsState recomposes this function on each emission of rewardState, so every new result
    // runs the when below again.
    val observeVoucher by viewModel.rewardState.collectAsState()

    when (val result = observeVoucher) {
        is ApiResult.EmptyResult -> {
            LoadingIndicator()
        }

        is ApiResult.SuccessResult -> {
            // The cast allows null, so every field below is read through safe calls. A missing
            // voucher gives a null image URL and empty text rather than a crash.
            val dataModel = result.data as Voucher?

            Column(
                modifier = modifier.verticalScroll(rememberScrollState())
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.1f)
                        .height(dimensionResource(id = R.dimen.mino_mex_composables_dimen)),
                    painter = rememberAsyncImagePainter(dataModel?.imageUrl),
                    contentDescription = stringResource(id = R.string.section_banner_content_description),
                    contentScale = ContentScale.FillBounds
                )

                // Only the first title entry is used. An empty list or null text becomes an empty
                // string before parseHtml.
                val voucherTitle =
                    dataModel?.title?.firstOrNull()?.text.orEmpty().parseHtml()

                CasingText(
                    text = voucherTitle.toString(),
                    modifier = Modifier.padding(
                        top = regularMargin,
                        start = regularMargin,
                        end = regularMargin
                    ),
                    style = AppTheme.typography.title
                )

                // Reading through the delegate subscribes this composable to minoMexDetails, so a
                // state change recomposes the expiry line and the button label.
                val minoMexDetails by viewModel.minoMexDetails
                if (minoMexDetails == MinoMexModel.MinoMexState.LOCKED || minoMexDetails == MinoMexModel.MinoMexState.UNLOCKED) {
                    // rememberSaveable has no key here. It keeps the first endDate it sees across
                    // recomposition and configuration change, and a later voucher with a different
                    // endDate does not replace it while this stays in composition.
                    val minoMexExpiryDate by rememberSaveable {
                        mutableStateOf((result.data as Voucher?)?.endDate)
                    }
                    ExpiryDateText(
                        expiryDate = minoMexExpiryDate,
                        minoMexDetails = minoMexDetails
                    )
                }
                val voucherDescription =
                    dataModel?.description?.firstOrNull()?.text
                // For null or empty text the whole block is skipped, so no top padding is added
                // for a missing description.
                if (!voucherDescription.isNullOrEmpty()) {
                    CasingText(
                        text = voucherDescription.parseHtml().toString(),
                        modifier = Modifier.padding(
                            top = mediumMargin,
                            start = regularMargin,
                            end = regularMargin
                        )
                    )
                }

                // LOCKED and UNLOCKED each get their own label. Every other value falls through to
                // the orders label.
                val minoMexButtonText =
                    when (minoMexDetails) {
                        MinoMexModel.MinoMexState.LOCKED -> stringResource(
                            id = R.string.golden_ticket_scratch_and_win_title
                        )

                        MinoMexModel.MinoMexState.UNLOCKED -> stringResource(id = R.string.king_of_deals_start_shopping_btn)
                        else -> stringResource(id = R.string.ghg_golden_ticket_shop_my_orders)
                    }
                // The click reads viewModel.minoMexDetails.value when the tap happens, not the
                // value captured at composition. LOCKED goes back; every other state starts
                // shopping. The configure block replaces only the start and end padding and keeps
                // the button's existing top and bottom padding.
                ButtonContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = mediumMargin,
                            start = regularMargin,
                            end = regularMargin,
                        ),
                    buttonStyle = R.style.RawButtonStyle,
                    clickCallBack = {
                        if (viewModel.minoMexDetails.value == MinoMexModel.MinoMexState.LOCKED) {
                            onBackPressed()
                        } else {
                            onStartShopping()
                        }
                    },
                    model = ButtonModel(
                        style = ButtonStyle.PRIMARY,
                        buttonSize = ButtonSize.SMALL,
                        text = minoMexButtonText
                    ),
                    configure = { button -> button.setPaddingRelative(buttonDimensions, button.paddingTop, buttonDimensions, button.paddingBottom) },
                )

                val voucherContent =
                    dataModel?.content?.firstOrNull()?.text
                if (!voucherContent.isNullOrEmpty()) {
                    CasingText(
                        text = voucherContent.parseHtml().toString(),
                        modifier = Modifier.padding(
                            top = mediumMargin,
                            start = regularMargin,
                            end = regularMargin
                        )
                    )
                }

                val voucherTerms =
                    dataModel?.termsAndConditions?.firstOrNull()?.text
                // TermsSection is always added, even when the terms are null, so its header and
                // divider always appear.
                TermsSection(terms = voucherTerms)
            }
        }

        else -> Unit
    }
}

/**
 * When the state is LOCKED this uses the not-expired string; every other value, including null,
 * gets the expired string. The date is formatted in English as two-digit day, full month name and
 * four-digit year. A null date passes an empty string as the format argument.
 */
@Composable
fun ExpiryDateText(expiryDate: Date?, minoMexDetails: MinoMexModel.MinoMexState?) {
    val mediumMargin = dimensionResource(id = R.dimen.medium_margin)
    val regularMargin = dimensionResource(id = R.dimen.regular_margin)
    val resdateExpired =  R.string.golden_ticket_expired_date_expired
    val resdateWillExpired =  R.string.golden_ticket_expired_desc_not_expired
    val resId = if (minoMexDetails == MinoMexModel.MinoMexState.LOCKED)
        resdateWillExpired else resdateExpired
    val formatName = if(expiryDate != null)SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(expiryDate) else ""
    val expiredDateText: String =
        stringResource(resId, formatName)
    // The factory runs once per view. The update block applies a later change to expiredDateText to
    // a TextView that already exists.
    AndroidView(
        modifier = Modifier.padding(
            top = mediumMargin,
            start = regularMargin,
            end = regularMargin
        ),
        factory = { context ->

            TextView(context).apply {
                text = expiredDateText
            }
        },
        update = { textView ->
            textView.text = expiredDateText
        }
    )
}

/**
 * Shows a header row with a chevron that toggles the terms text, then a divider. The expanded flag
 * is held with remember rather than rememberSaveable, so the section collapses again after leaving
 * composition or after a configuration change.
 */
@Composable
fun TermsSection(terms: String?) {
    val defaultMargin = dimensionResource(id = R.dimen.regular_margin)
    val mediumMargin = dimensionResource(id = R.dimen.medium_margin)
    val largeMargin = dimensionResource(id = R.dimen.large_margin)
    val dividerMargin = dimensionResource(id = R.dimen.divider_margin)
    val expanded = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.padding(top = mediumMargin)
    ) {
        Row {
            CasingText(
                text = stringResource(id = R.string.find_out_more_about_voucher),
                modifier = Modifier.padding(
                    start = defaultMargin,
                    end = defaultMargin,
                    top = largeMargin
                )
            )
            // Only this image is clickable. Because of fillMaxWidth it takes the remaining width
            // of the row, so taps to the right of the header text toggle the section, but taps on
            // the text itself do not. The chevron points up while expanded.
            Image(
                painter = painterResource(
                    if (expanded.value) R.drawable.ic_chevron_upward else R.drawable.ic_chevron_down
                ), contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = defaultMargin)
                    .clickable(
                        onClick = {
                            expanded.value = !expanded.value
                        }
                    ),
                alignment = Alignment.TopEnd
            )
        }
        if (expanded.value) {
            // Null terms show as empty text when expanded.
            CasingText(
                text = terms.orEmpty().parseHtml().toString(),
                modifier = Modifier.padding(
                    start = defaultMargin,
                    end = defaultMargin,
                    top = largeMargin
                )
            )

        }
        // The divider's thickness comes from a dimension resource, and it is drawn whether or not
        // the section is expanded.
        HorizontalDivider(
            modifier = Modifier.padding(
                top = mediumMargin,
                start = defaultMargin,
                end = defaultMargin

            ), thickness = dividerMargin, color = AppTheme.colors.divider
        )
    }
}
