/*
 * Builds a full-screen rewards membership prompt with a dialog header that has a back action, an
 * icon with heading and body text, and a continue button at the bottom. MembershipContent lays out
 * the header and then a column that uses SpaceBetween to keep RewardsPebble at the top and the
 * button at the bottom. The button's click wrapper and its padding hook are remembered against
 * their inputs, so new wrapper objects are made only when the callback or the pixel padding
 * changes.
 */
package app.address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.callbacks.TitledDialog
import app.compose.AppTheme
import app.button2.ButtonContent
import app.button2.ButtonModel
import app.typography.BodyMedium
import app.typography.copyToDisplay
import app.units.dpToPx
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.basket.presentation.DefaultDialogCancelAction

/**
 * Back in the header calls openRewardsPebble, which defaults to DefaultDialogCancelAction(4).
 * Continue calls onContinueToMembershipClicked.
 */
@Composable
fun MembershipContent(
    onContinueToMembershipClicked: () -> Unit,
    openRewardsPebble: () -> Unit = DefaultDialogCancelAction(4)
) {
    // Vertical padding applied to the native button view, in pixels
    val buttonPadding = dpToPx(AppTheme.dimens.spacingSmall)
    // The outer column fills the screen on the primary background and centres its children
    // horizontally.
    Column(
        modifier = Modifier
            .background(color = AppTheme.backgrounds.primary, shape = RectangleShape)
            .fillMaxSize(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header shows back but not close, and back runs openRewardsPebble.
        TitledDialog(
            title = stringResource(id = app.feature.account.R.string.RW_NONRW_SIGNUPTOREWARDSPRIMENTTITLE),
            showClose = false,
            showBack = true,
            onBack = openRewardsPebble
        )

        // Inside the outer column, fillMaxSize takes the height left below the header.
        // SpaceBetween then puts the pebble at the top and the button at the bottom, with large
        // padding below the button.
        Column(
            modifier = Modifier.fillMaxSize(1f).padding(bottom = AppTheme.dimens.spacingLarge),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            RewardsPebble()

            // ButtonPaddingApplier is passed as onViewCreated. It gets the native button's
            // vertical padding in pixels and leaves the left and right padding as they were.
            ButtonContent(
                modifier = Modifier.fillMaxWidth(1f).padding(
                    start = AppTheme.dimens.spacingMedium,
                    top = AppTheme.dimens.spacingMedium,
                    end = AppTheme.dimens.spacingMedium,
                    bottom = AppTheme.dimens.spacingMedium
                ),
                resId = 2132082993,
                onClick = remember(onContinueToMembershipClicked) { ClickAction(onContinueToMembershipClicked) },
                buttonModel = ButtonModel(
                    style = ButtonStyle.PRIMARY,
                    buttonSize = ButtonSize.SMALL,
                    text = stringResource(
                        id = onboarding.R.string.CM_STORE_PROD_BMESSAGING_ONBOARD_JL_WC_V3_C1_ADDWPROPOSITION_BUTTON_CONTINUE
                    )
                ),
                onViewCreated = remember(buttonPadding) { ButtonPaddingApplier(buttonPadding) }
            )
        }
    }
}

/**
 * Shows the reward card icon tinted with the primary icon colour, followed by heading and body
 * text, all centred horizontally.
 */
@Composable
fun RewardsPebble() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Because fillMaxWidth comes first, the later size cannot narrow the width. The image box
        // spans the full width and is spacingLarge tall, and Alignment.Center centres the icon
        // inside it. The null contentDescription marks the icon as decorative for accessibility
        // services.
        Image(
            modifier = Modifier
                .padding(top = AppTheme.dimens.spacingLarge)
                .fillMaxWidth(1f)
                .size(AppTheme.dimens.spacingLarge),
            painter = painterResource(id = app.icon.R.drawable.ic_action_reward_card),
            contentDescription = null,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(
                color = AppTheme.colors.iconPrimary
            )
        )
        // The heading uses BodyMedium converted with copyToDisplay. The body text below passes no
        // text style, so it gets CasingText's default.
        CasingText(
            stringResource(id = app.feature.account.R.string.RW_NONRW_SIGNUPTOREWARDSPRIMENTHEADER),
            modifier = Modifier.padding(start = AppTheme.dimens.spacingMedium, end = AppTheme.dimens.spacingMedium, top = AppTheme.dimens.spacingSmall),
            textStyle = BodyMedium.copyToDisplay()
        )
        CasingText(
            stringResource(id = app.feature.account.R.string.RW_NONRW_SIGNUPTOREWARDSPRIMENTBODY),
            modifier = Modifier.padding(start = AppTheme.dimens.spacingMedium, top = AppTheme.dimens.spacingMedium, end = AppTheme.dimens.spacingMedium)
        )
    }
}
