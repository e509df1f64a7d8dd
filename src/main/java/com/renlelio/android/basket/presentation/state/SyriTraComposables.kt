/*
 * Draws a centred linked-protections block with a title of up to three lines and an always-shown
 * primary continue-shopping button. A secondary saved-for-later button appears only when
 * savedCount is positive. The theme's horizontalPadding, held in verticalPadding, sets the side
 * insets of the text and buttons. Its pixel value goes to each button's configure callback as top
 * and bottom padding. Click wrappers and configurators are remembered, so new instances are made
 * only when their keys change.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.button2.ButtonContent
import app.button2.ButtonModel
import com.renlelio.android.basket.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import design.dpToPx
import app.compose.AppTheme
import androidx.compose.material3.LocalTextStyle

@Composable
fun SyriTraSection(
    modifier: Modifier = Modifier,
    savedCount: Int,
    onSyriTraButtonClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
) {
    val verticalPadding = AppTheme.current.horizontalPadding
    // Converted with dpToPx because the configure callbacks call setPadding on the button view
    // itself rather than using a Modifier.
    val buttonPaddingPx = verticalPadding.dpToPx()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CasingText(
            text = stringResource(R.string.basket_linked_protections_title),
            modifier = Modifier
                .padding(horizontal = verticalPadding, vertical = AppTheme.current.verticalPadding)
                .fillMaxWidth(),
            maxLines = 3,
            style = LocalTextStyle.current,
        )
        // The CallbackInvoker is remembered on onContinueShoppingClick and is rebuilt only when
        // that callback changes.
        ButtonContent(
            // button style resource
            buttonStyle = R.style.res,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = verticalPadding, end = verticalPadding),
            clickCallBack = remember(onContinueShoppingClick) { CallbackInvoker(0, onContinueShoppingClick) },
            model = ButtonModel(
                style = ButtonStyle.PRIMARY,
                buttonSize = ButtonSize.SMALL,
                text = stringResource(R.string.guest_button_continue_shopping)
            ),
            configure = remember(buttonPaddingPx) { ButtonPaddingSetter(buttonPaddingPx) },
        )

        // For example, a savedCount of 0 hides this button, while a savedCount of 3 shows it with
        // 3 formatted into the saved-for-later title.
        if (savedCount > 0) {
            // Kind 0 sends PaddingOrWishlistUpdater down its button-padding branch, which matches
            // ButtonPaddingSetter above. CallbackInvoker's kind 1 runs the callback just as kind 0
            // does.
            ButtonContent(
                // button style resource
                buttonStyle = R.style.style,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = verticalPadding, end = verticalPadding)
                    .testTag("SyriTraTag"),
                clickCallBack = remember(onSyriTraButtonClick) { CallbackInvoker(1, onSyriTraButtonClick) },
                model = ButtonModel(
                    style = ButtonStyle.SECONDARY,
                    buttonSize = ButtonSize.SMALL,
                    text = stringResource(R.string.title_saved_for_later, savedCount),
                ),
                configure = remember(buttonPaddingPx) { PaddingOrWishlistUpdater(buttonPaddingPx, kind = 0) },
            )
        }
    }
}
