/*
 * Draws a benefits dialog: a banner image stretched behind a column with a close icon, scrollable
 * text and benefit list, and two action buttons. The close icon and the primary button both call
 * dialogNavigation.dispatchBack(), while the underline button calls openTermsAndConditions.
 * Spacing comes from dimension resources, and whenever isWidthSupported() returns true the tablet
 * padding and tablet banner are used instead.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.navigation.DialogBackDispatcher
import com.renlelio.android.family_life.presentation.model.BenefitItem
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.views.composables.LinkifyText
import com.renlelio.android.ui.views.composables.TextColumn
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.compose.ui.PrimaryButton
import app.button2.IconButton
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import valrino.compose.BenefitList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.ui.compose2.dpToPx
import app.compose.isWidthSupported
import app.compose.withColor

/**
 * benefitsList is passed unchanged to BenefitList, and showBottomDivider is not read by this body.
 */
@Composable
fun BenefitsDialog(
    dialogNavigation: DialogBackDispatcher,
    showBottomDivider: Boolean = false,
    openTermsAndConditions: () -> Unit,
    benefitsList: List<BenefitItem>
) {
    val topPadding = dimensionResource(R.dimen.padding_m)
    val textSpacing = dimensionResource(R.dimen.dialog_text_padding)
    val linkTextSpacing = dimensionResource(R.dimen.grid_size_2)
    val textHorizontalPadding = dimensionResource(R.dimen.grid_size_3)
    val buttonPadding = dpToPx(topPadding)
    val captionBottomPadding = dimensionResource(R.dimen.button_m)
    val textTabletPadding = dimensionResource(R.dimen.text_tablet_horizontal_padding)
    // The tablet horizontal padding applies only when isWidthSupported() returns true; otherwise
    // grid_size_3 is used, the same value as the vertical text padding.
    val textPadding = if (isWidthSupported()) textTabletPadding else textHorizontalPadding

    RoundedCornersComposable {
        // IntrinsicSize.Min makes the Box as tall as its children's minimum intrinsic height,
        // which gives the fillMaxHeight banner below a definite height to fill.
        Box(
            Modifier
                .background(colorResource(R.color.dialog_background))
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Box stacks its children in order, so the banner is drawn first and sits behind the
            // column; Crop scales it to cover that height and trims the overflow.
            Image(
                modifier = Modifier.fillMaxHeight(),
                painter = painterResource(
                    if (isWidthSupported()) R.drawable.benefits_banner_tablet else R.drawable.benefits_banner
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // navigationBarsPadding keeps the close icon, text and buttons clear of the system
            // navigation bar.
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // Arrangement.End together with the top and end padding places the close icon in
                // the top-right corner.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = topPadding, end = topPadding),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Width and height both use the button_m dimension, giving a square icon, and
                    // alpha 0.8f lets the banner show slightly through it.
                    IconButton(
                        R.style.test_tag,
                        modifier = Modifier
                            .height(captionBottomPadding)
                            .width(captionBottomPadding)
                            .alpha(0.8f),
                        buttonModel = ButtonConfig(
                            size = ButtonSize.MEDIUM,
                            style = ButtonIconStyle.TONAL_LIGHT,
                            icon = ButtonIcon(
                                R.drawable.ic_close_white_24dp
                            ),
                            contentDescription = stringResource(R.string.close_button_content_description)
                        ),
                        onClick = { dialogNavigation.dispatchBack() }
                    )
                }
                // weight(1f) gives this column only the height left after the close row and the
                // button column, so verticalScroll scrolls long content while the buttons stay in
                // place.
                Column(
                    modifier = Modifier
                        .padding(horizontal = textPadding, vertical = textHorizontalPadding)
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    // maxLines of Int.MAX_VALUE lets the prompt wrap without a line limit.
                    TextColumn(
                        text = stringResource(R.string.benefits_dialog_prompt),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body1.withColor(AppTheme.colors.textPrimary),
                        maxLines = Int.MAX_VALUE
                    )
                    val captionStyle = AppTheme.typography.caption.withColor(AppTheme.colors.textPrimary)
                    val captionPrefix = stringResource(R.string.benefits_dialog_caption_prefix)
                    val caption = stringResource(R.string.benefits_dialog_caption)
                    val link = stringResource(R.string.benefits_dialog_link)
                    // The three strings are joined with single spaces into one caption-styled
                    // paragraph, so prefix, caption and link read as one centred sentence.
                    LinkifyText(
                        text = buildAnnotatedString {
                            // The paragraph style sets alignment and line layout for the whole
                            // block, and each span re-applies the caption character style to its
                            // part.
                            withStyle(style = captionStyle.toParagraphStyle()) {
                                withStyle(style = captionStyle.toSpanStyle()) {
                                    append(captionPrefix)
                                    append(" ")
                                }
                                withStyle(style = captionStyle.toSpanStyle()) {
                                    append(caption)
                                    append(" ")
                                }
                                withStyle(style = captionStyle.toSpanStyle()) {
                                    append(link)
                                }
                            }
                        },
                        modifier = Modifier.padding(
                            top = topPadding,
                            bottom = if (isWidthSupported()) linkTextSpacing else textHorizontalPadding
                        ),
                        textAlign = TextAlign.Center
                    )
                    // A transparent background keeps the banner behind the list visible.
                    BenefitList(
                        benefitsList = benefitsList,
                        backgroundColor = Color.Transparent,
                        footerIcon = R.drawable.ic_star_24dp
                    )
                }
                // This column has no weight or scroll, so it keeps its full height at the bottom
                // and the weighted column above shrinks instead.
                Column(
                    modifier = Modifier
                        .padding(horizontal = textPadding, vertical = textHorizontalPadding)
                ) {
                    val padding = remember(buttonPadding) {
                        ButtonPaddingSetter(buttonPadding, 0)
                    }
                    // The primary button dispatches back exactly like the close icon, so both
                    // leave the dialog the same way.
                    PrimaryButton(
                        text = stringResource(R.string.benefits_dialog_button),
                        contentDescription = stringResource(R.string.benefits_dialog_button_content_description),
                        fillMaxWidth = true,
                        compact = true,
                        onClick = { dialogNavigation.dispatchBack() }
                    )
                    // Keying remember on openTermsAndConditions reuses the same click lambda
                    // across recompositions and rebuilds it only when the caller passes a
                    // different callback.
                    UnderlineButtonComposable(
                        modifier = Modifier
                            .padding(top = textSpacing)
                            .align(Alignment.CenterHorizontally),
                        onClick = remember(openTermsAndConditions) {
                            { openTermsAndConditions() }
                        },
                        model = UnderlineButtonModel(
                            size = UnderlineButtonSize.SMALL,
                            color = UnderlineButtonColor.WHITE,
                            text = stringResource(R.string.benefits_dialog_secondary_button)
                        )
                    )
                }
            }
        }
    }
}
