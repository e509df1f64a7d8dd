/*
 * Builds a full-screen Compose prompt that promotes free content and offers a push-notification
 * opt-in. drawPromptScreen stacks a title bar, the text block from drawPromptText (which opens
 * with drawBackgroundImage's banner), a flexible spacer and the button column from
 * drawPushButtons. Nothing here holds state: the caller passes the banner image location, whether
 * the opt-in button shows, and the click callbacks, which go straight to the title bar and
 * buttons.
 */
package com.renlelio.android.golden_ticket.presentation.component

import app.compose.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.button2.ButtonContent
import app.button2.ButtonModel
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.ui.dialog.components.TitleBar
import com.renlelio.android.ui.views.composables.LinkifyStyledText
import com.renlelio.android.ui.views.composables.AppText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.DeviceUtils
import app.compose.withColor
import app.ui.compose2.dpToPx

@Composable
fun drawBackgroundImage(backgroundImage: String) {
    Box {
        // Coil loads the banner asynchronously; aspectRatio(2f) fixes its height at half the
        // width, so the layout keeps its size while the image loads, and Crop fills that box.
        Image(
            painter = rememberAsyncImagePainter(backgroundImage),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f),
            contentScale = ContentScale.Crop
        )
        // Box stacks its children, so this centred column is drawn over the banner rather than
        // below it.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.gt_send_button_background_white),
                contentDescription = null,
                modifier = Modifier.aspectRatio(if (DeviceUtils.isLargeScreen(LocalContext.current)) 45f else 30f)
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing().extraSmall))
            AppText(
                text = stringResource(R.string.golden_ticket_free_content),
                style = AppTheme.typography().label.withColor(AppTheme.colors().accent)
            )
        }
    }
}

@Composable
fun drawPromptText(backgroundImage: String) {
    // Each array entry becomes one bullet line in the annotated text below.
    val bulletPoints: List<String> = stringArrayResource(R.array.golden_ticket_fx_bullet_points).toList()

    Column {
        drawBackgroundImage(backgroundImage)

        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
        AppText(
            text = stringResource(R.string.golden_ticket_fx_disclaimer),
            modifier = Modifier.padding(horizontal = AppTheme.spacing().small),
            style = AppTheme.typography().title,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
        AppText(
            text = stringResource(R.string.golden_ticket_fx_header),
            modifier = Modifier.padding(horizontal = AppTheme.spacing().small),
            style = AppTheme.typography().body,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
        LinkifyStyledText(
            text = buildAnnotatedString {
                // Nothing is appended between points, so any line break between bullets has to
                // come from the format string itself.
                bulletPoints.forEach { point: String ->
                    val bulletPoint: String = stringResource(R.string.golden_ticket_fx_bullet_point_format, point)
                    // The same body style is applied as a span and also passed as the base style
                    // of LinkifyStyledText.
                    withStyle(AppTheme.typography().body.toSpanStyle()) {
                        append(bulletPoint)
                    }
                }
            },
            style = AppTheme.typography().body,
            modifier = Modifier.padding(horizontal = AppTheme.spacing().small),
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
        AppText(
            text = stringResource(R.string.golden_ticket_fx_subheader),
            modifier = Modifier.padding(horizontal = AppTheme.spacing().small)
        )
    }
}

@Composable
fun drawPushButtons(showTurnOnButton: Boolean, onTurnOnPushNotificationClick: () -> Unit, onSeeWhatSOnClick: () -> Unit) {
    // setPaddingRelative on the underlying view takes pixels, so the small spacing is converted
    // from dp once here and shared by both buttons.
    val paddingPx: Int = dpToPx(AppTheme.spacing().small)

    Column {
        HorizontalDivider()
        // When false, only the dismiss button is shown, but the divider and bottom spacer still
        // render.
        if (showTurnOnButton) {
            Spacer(modifier = Modifier.height(AppTheme.spacing().small))
            ButtonContent(
                modifier = Modifier.padding(horizontal = AppTheme.spacing().small).fillMaxWidth(),
                buttonStyle = R.style.golden_ticket_opt_in_push_button,
                clickCallBack = onTurnOnPushNotificationClick,
                model = ButtonModel(
                    style = ButtonStyle.PRIMARY,
                    buttonSize = ButtonSize.SMALL,
                    text = stringResource(R.string.golden_ticket_opt_in_push_button_text)
                ),
                configure = remember(paddingPx) { { button -> button.setPaddingRelative(paddingPx, button.paddingTop, paddingPx, button.paddingBottom) } }
            )
        }
        // The dismiss button is always shown and also gets vertical padding, which separates it
        // from the divider or the opt-in button above.
        ButtonContent(
            modifier = Modifier.padding(horizontal = AppTheme.spacing().small, vertical = AppTheme.spacing().small).fillMaxWidth(),
            buttonStyle = R.style.golden_ticket_opt_in_dismiss_button,
            clickCallBack = onSeeWhatSOnClick,
            model = ButtonModel(
                style = ButtonStyle.SECONDARY,
                buttonSize = ButtonSize.SMALL_FULL_WIDTH,
                text = stringResource(R.string.golden_ticket_opt_in_dismiss_button_text),
            ),
            configure = remember(paddingPx) { { button -> button.setPaddingRelative(paddingPx, button.paddingTop, paddingPx, button.paddingBottom) } }
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().extraLarge))
    }
}

@Composable
fun drawPromptScreen(backgroundImage: String, showTurnOnButton: Boolean, onTurnOnPushNotificationClick: () -> Unit, onSeeWhatsOnClick: () -> Unit, onCloseClick: () -> Unit) {
    // The background is applied before fillMaxSize in the modifier chain, and both take effect on
    // the full-screen area.
    Column(modifier = Modifier.background(AppTheme.backgroundColors().primary, RectangleShape).fillMaxSize()) {
        // The title uses the same string resource as the caption under the banner.
        TitleBar(
            title = stringResource(R.string.golden_ticket_free_content),
            onCloseClick = onCloseClick,
            showCloseButton = true
        )
        drawPromptText(backgroundImage)

        // The weighted spacer takes whatever height is left, which pushes the buttons to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        drawPushButtons(showTurnOnButton, onTurnOnPushNotificationClick, onSeeWhatsOnClick)
    }
}
