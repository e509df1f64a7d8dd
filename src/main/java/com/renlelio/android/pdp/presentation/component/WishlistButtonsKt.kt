/*
 * Draws a wishlist toggle and a share button as two small tertiary action buttons.
 * WishlistShareSection picks the container. WishlistShareButtons picks the wishlist button type
 * from the wishlisted state and adds the share button after it. ActionButton turns a ButtonType
 * into a styled button by looking up its icon and label resources. Clicks go straight back to the
 * caller's lambdas.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button2.ButtonContent
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.compose.AppTheme
import androidx.compose.ui.res.stringResource
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.presentation.model.button.ButtonType
import com.renlelio.android.pdp.presentation.model.getButtonInfo
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle

/**
 * The icon drawable and label string come from the type's button info. The label is resolved with
 * stringResource during composition.
 */
@Composable
fun ActionButton(type: ButtonType, onClick: () -> Unit) {
    val buttonInfo = type.getButtonInfo()
    ButtonContent(
        // small tertiary button style
        buttonStyle = R.style.jb_button_composable_style,
        contentDescription = stringResource(R.string.txt_accessibility_view_image),
        clickCallBack = onClick,
        model = ButtonModel(
            style = ButtonStyle.TERTIARY,
            buttonSize = ButtonSize.SMALL,
            tertiaryStyle = ButtonTertiaryStyle.FILLED_LIGHT,
            icon = ButtonIcon(icon = type.getButtonInfo().drawableResId),
            text = stringResource(buttonInfo.textResId)
        )
    )
}

@Composable
fun WishlistShareSection(
    onAddRemoveWishlistClicked: () -> Unit,
    onShareClicked: () -> Unit,
    isWishlisted: Boolean,
    isShareVisible: Boolean = false
) {
    // isShareVisible only selects the layout: true places the two buttons side by side with
    // spacingD gaps, and false stacks them in a Column. In both branches WishlistShareButtons
    // emits both buttons with the same horizontal padding.
    if(isShareVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.spacingD
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingD)
        ) {
            WishlistShareButtons(
                isWishlisted = isWishlisted,
                onAddRemoveWishlistClicked = onAddRemoveWishlistClicked,
                onShareClicked = onShareClicked
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.spacingD
                )
        ) {
            WishlistShareButtons(
                isWishlisted = isWishlisted,
                onAddRemoveWishlistClicked = onAddRemoveWishlistClicked,
                onShareClicked = onShareClicked
            )
        }
    }
}

@Composable
fun WishlistShareButtons(
    isWishlisted: Boolean,
    onAddRemoveWishlistClicked: () -> Unit,
    onShareClicked: () -> Unit
) {
    // true yields ON_WISH_LIST and false yields NOT_ON_WISH_LIST, so one callback serves both
    // adding and removing. The caller must flip isWishlisted for the button to change.
    val buttonType = if (isWishlisted) {
        ButtonType.ON_WISH_LIST
    } else {
        ButtonType.NOT_ON_WISH_LIST
    }
    ActionButton(buttonType) {
        onAddRemoveWishlistClicked.invoke()
    }
    ActionButton(ButtonType.SHARE) {
        onShareClicked.invoke()
    }
}
