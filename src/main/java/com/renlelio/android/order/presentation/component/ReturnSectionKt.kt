/*
 * Shows the return deadline with a tappable refund-policy message above a full-width secondary
 * button for managing returns. The deadline string is inserted into a formatted string resource.
 * The message's click lambda calls onRefundPolicyClick, and the button passes returnUrl and
 * orderId unchanged to onReturnItemClick, so the section keeps no state of its own.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.button2.ButtonContent
import app.button2.ButtonModel
import com.renlelio.android.order.R
import com.renlelio.android.ui.views.composables.clickableMessage
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.compose.AppTheme

@Composable
fun ReturnSection(
    returnAvailableUntil: String,
    returnUrl: String,
    orderId: String,
    onReturnItemClick: (returnUrl: String, orderId: String) -> Unit,
    onRefundPolicyClick: () -> Unit
) {
    // Both sizes come from dimension resources. Divider is used as the side inset and as the
    // button's top inset, while ratioScale is used only as the message's top inset.
    val divider = dimensionResource(id = R.dimen.unit_6)
    val ratioScale = dimensionResource(id = R.dimen.unit_8)

    Column {
        // returnAvailableUntil fills the placeholder in the availability string, and the link
        // label is a separate resource passed alongside it.
        clickableMessage(
            Modifier.padding(
                start = divider,
                end = divider,
                top = ratioScale
            ),
            message = stringResource(
                id = R.string.aca_order_return_available_until,
                returnAvailableUntil
            ),
            clickableMessage = stringResource(id = R.string.aca_order_return_available_until_link),
            color = AppTheme.colors.grey,
            style = AppTheme.typography.type6_regular_largest,
            onClick = { onRefundPolicyClick() }
        )
        // The click lambda captures returnUrl and orderId from the current composition, so a tap
        // reports the values from the latest recomposition.
        ButtonContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = divider,
                    end = divider,
                    top = divider
                ),
            buttonStyle = R.style.ManageReturnsButton,
            clickCallBack = { onReturnItemClick(returnUrl, orderId) },
            model = ButtonModel(
                style = ButtonStyle.SECONDARY,
                buttonSize = ButtonSize.LARGE_FULL_WIDTH,
                text = stringResource(id = R.string.manage_returns_button)
            )
        )
    }
}
