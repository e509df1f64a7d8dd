/*
 * Renders the voucher screen's empty state: a centred title and subtitle, a redeem button and a
 * shop-now link, on a padded background of the caller's colour. The outer Box merges all its
 * children into one accessibility node, described by both strings joined with a newline, and holds
 * the focus requester. That requester is asked for focus once when the component first enters
 * composition and again on every redeem click. The component keeps no state of its own beyond the
 * requester: the alert flag and the voucher loading belong to the caller through the callbacks.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.ui.PrimaryButton
import app.compose.AppTheme
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel

@Composable
fun UnselectedVoucherStateComponent(
    backgroundColor: Color,
    showAlert: Boolean,
    loadVoucher: () -> Unit,
    showOrHideSwapAlert: (Boolean) -> Unit,
    onShopNowButtonClick: () -> Unit
) {
    // Title and subtitle are announced together for the merged node
    val description = stringResource(id = R.string.Redeemyournewvoucher) + "\n" +
        stringResource(id = R.string.Entervouchercodetoapply)
    // Remembered so that the instance attached to the Box is the same one that the click handler
    // and the launch effect call across recompositions.
    val focusRequester = remember { FocusRequester() }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .semantics(mergeDescendants = true) { contentDescription = description }
            .focusRequester(focusRequester)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(
                    horizontal = AppTheme.dimensions.spacingMedium,
                    vertical = AppTheme.dimensions.spacingLarge
                )
        ) {
            CasingText(
                text = stringResource(id = R.string.Redeemyournewvoucher),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))
            CasingText(
                text = stringResource(id = R.string.Entervouchercodetoapply),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingLarge))

            // The click first moves focus back to the merged node, then asks the caller to toggle
            // the alert by negating showAlert as of the last composition, so a false value sends
            // true, and only then starts loading.
            PrimaryButton(
                text = stringResource(id = R.string.Redeemvoucher),
                enabled = true,
                onClick = {
                    focusRequester.requestFocus()
                    showOrHideSwapAlert(!showAlert)
                    loadVoucher()
                }
            )
            // The positional model arguments are size, colour, a flag passed as true, and the
            // label.
            UnderlineButtonComposable(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { onShopNowButtonClick() },
                model = UnderlineButtonModel(
                    UnderlineButtonSize.SMALL,
                    UnderlineButtonColor.BLACK,
                    true,
                    stringResource(id = R.string.Shopnow)
                )
            )
        }

        // The key is Unit, so this runs once on entering composition and not on recomposition; by
        // then the focusRequester modifier is attached, so the request has a target.
        LaunchedEffect(key1 = Unit) { focusRequester.requestFocus() }
    }
}
