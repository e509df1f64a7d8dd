/*
 * Renders the first push-onboarding screen from an OnboardingInitial and sends its three clicks to
 * the PushOnboardingViewModel. A scrolling Column holds a ConstraintLayout with the close button
 * and an optional header icon, then a title and body block with merged semantics, then a primary
 * and an underline button. The close button sets viewModel.isDismissed to true, the primary button
 * calls requestPushPermission(data) and the underline button calls showTooTip(data). All strings
 * are resolved at the top. data.isToTrackNegativeClick picks which spoken labels the two bottom
 * buttons get.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.button2.IconButton
import app.button2.ButtonContent
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import androidx.compose.material3.Text
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import extensions.appendAccessibilityText
import styles.OnboardingTextStyle
import app.compose.AppTheme
import app.compose.ButtonDimensionProvider

@Suppress("LongMethod")
@Composable
fun OnboardingInitialComponent(
    viewModel: PushOnboardingViewModel,
    data: OnboardingInitial,
) {
    val touchSize = dimensionResource(R.dimen.icon_size)
    val onboardingIconMargin = dimensionResource(R.dimen.onboarding_icon_margin)
    val iconSize = dimensionResource(R.dimen.image_size)
    val gutter = dimensionResource(R.dimen.button_horizontal_padding)
    val verticalPadding = dimensionResource(R.dimen.tile_spacing)
    val buttonPadding = dimensionResource(R.dimen.onboarding_toggles_component_horizontal_padding)
    // The height is derived from gutter and is used only by ButtonVerticalPaddingSetter on the
    // positive button, so changing button_horizontal_padding also changes that button's height.
    val buttonHeight = ButtonDimensionProvider.getButtonHeight(gutter)

    // These two strings come from the same resource ids that the Text calls below display, so the
    // spoken description stays in step with the visible title and body.
    val toolTipContentDescriptionTitle = stringResource(data.titleText)
    val toolTipContentDescriptionSubtitle = stringResource(data.bodyText)
    val toolTipContentDescription =
        toolTipContentDescriptionTitle.appendAccessibilityText(toolTipContentDescriptionSubtitle)
    // The spoken labels below are used only as content descriptions, and the visible button texts
    // come from data instead.
    val toolTipButtonPositiveText = stringResource(id = R.string.tool_tip_button_positive)
    val toolTipButtonNegativeText = stringResource(id = R.string.tool_tip_button_negative)
    val toolTipButtonNegativeTextAlternative = stringResource(id = R.string.tool_tip_button_negative_text_alternative)
    val closeButtonAccessibility = stringResource(id = R.string.close_content_description)
    val negativeText = stringResource(id = R.string.negative)

    // The vertical scroll lets the whole screen move as one piece when the title, body and buttons
    // are taller than the space the Column is given.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Only two references are made because only the close button and the optional header
            // Row are placed by constraints.
            val (closeBtnRef, imageRef) = createRefs()

            // Close Button
            IconButton(
                styleRes = R.style.test_tag,
                modifier = Modifier
                    .constrainAs(closeBtnRef) {
                        // Pinned to the parent's top end. Because padding comes before height and
                        // width in the chain, gutter is added outside the touchSize by touchSize
                        // square, so the laid-out box is touchSize plus gutter on its top and end.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(top = gutter, end = gutter)
                    .height(touchSize)
                    .width(touchSize),
                buttonModel = ButtonConfig(
                    size = ButtonSize.MEDIUM,
                    style = ButtonIconStyle.TONAL_DARK,
                    icon = ButtonIcon(
                        R.drawable.button_icon,
                    ),
                    contentDescription = closeButtonAccessibility
                ),
                onClick = {
                    viewModel.isDismissed.value = true
                })
            // When data.icon is null no Row is emitted, imageRef stays unused, and the close
            // button alone sets the ConstraintLayout's height.
            data.icon?.let {
                Row(
                    modifier = Modifier
                        .padding(
                            top = onboardingIconMargin
                        )
                        .constrainAs(imageRef) {
                            // Linking both start and end centres the Row horizontally. With no
                            // vertical link it sits at the parent's top, so onboardingIconMargin
                            // is the only thing that moves it below the close button area.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth(),
                ) {
                    // Header Image
                    val image: Painter = painterResource(id = it)
                    // The tint follows the theme's dark flag.
                    val tintColor = if (AppTheme.colors.isDark) {
                        AppTheme.colors.whiteBackgroundColor
                    } else {
                        AppTheme.colors.disabledButtonColor
                    }

                    // A null contentDescription makes the icon decorative, so it is not read out.
                    // The title and body announcement is the screen's spoken content.
                    Icon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(iconSize)
                            .width(iconSize),
                        painter = image,
                        contentDescription = null,
                        tint = tintColor
                    )
                }

            }
        }

        // Title and subtitle, announced as one combined description
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics { contentDescription = toolTipContentDescription },
        ) {
            // The clearAndSetSemantics on the parent Column replaces this Text's own semantics, so
            // a change to the shown title must also be reflected in toolTipContentDescription to
            // be heard. The title wraps to at most two lines.
            Text(
                text = stringResource(id = data.titleText),
                modifier = Modifier
                    .padding(
                        start = buttonPadding,
                        top = gutter,
                        end = buttonPadding,
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                minLines = 1,
                onTextLayout = null,
                style = OnboardingTextStyle.tooltipTitleTextStyle(),
            )

            // The body allows up to four lines, and its bottom padding of verticalPadding sets the
            // gap before the positive button's gutter top padding.
            Text(
                text = stringResource(id = data.bodyText),
                modifier = Modifier
                    .padding(
                        start = buttonPadding,
                        top = gutter,
                        end = buttonPadding,
                        bottom = verticalPadding,
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 4,
                minLines = 1,
                onTextLayout = null,
                style = AppTheme.typography.body,
            )
        }

        // Positive Button
        ButtonContent(
            modifier = Modifier
                .padding(
                    start = buttonPadding,
                    top = gutter,
                    end = buttonPadding,
                )
                .fillMaxWidth(),
            buttonStyle = R.style.res,
            model = ButtonModel(
                style = ButtonStyle.PRIMARY,
                buttonSize = ButtonSize.SMALL,
                text = stringResource(id = data.positiveButtonText),
            ),
            clickCallBack = { viewModel.requestPushPermission(data) },
            configure = ButtonVerticalPaddingSetter(buttonHeight),
            contentDescription = if (data.isToTrackNegativeClick) {
                // When the negative click is tracked this label replaces toolTipButtonPositiveText.
                // The click still calls requestPushPermission.
                negativeText
            } else {
                // On this branch the visible text is still data.positiveButtonText, while screen
                // readers hear toolTipButtonPositiveText. The click action is the same on both
                // branches.
                toolTipButtonPositiveText
            },
        )

        // Negative Button
        UnderlineButtonComposable(
            modifier = Modifier
                .padding(
                    start = buttonPadding,
                    top = verticalPadding,
                    end = buttonPadding,
                    bottom = buttonPadding,
                )
                .align(Alignment.CenterHorizontally),
            model = UnderlineButtonModel(
                size = UnderlineButtonSize.SMALL,
                color = UnderlineButtonColor.BLACK,
                padded = true,
                text = stringResource(id = data.negativeButtonText),
            ),
            contentDescription = if (data.isToTrackNegativeClick) {
                // When the negative click is tracked the alternative label is read. The click still
                // calls showTooTip with the same data.
                toolTipButtonNegativeTextAlternative
            } else {
                // The visible text is always data.negativeButtonText, and only the spoken label
                // switches on isToTrackNegativeClick. Top padding is verticalPadding rather than
                // gutter, which puts this button closer to the positive button than the title is
                // to the header.
                toolTipButtonNegativeText
            },
            onClick = {
                viewModel.showTooTip(data)
            })
    }
}
