/*
 * A composable that shows a single informational message block inside a padded column on a
 * rectangular card-coloured background. The test tag lets UI tests find the block.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.MessageBlock
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle

@Composable
fun ReservedMessageBlock() {
    // Background comes before padding in the modifier chain, so the colour also fills the padded
    // area around the message.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.card_insurance_checkout), RectangleShape)
            .padding(AppTheme.dimensions().padding)
            .testTag("ReservedMessageTag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same string resource serves as both the visible text and the content description, so
        // screen readers announce exactly what is shown.
        MessageBlock(
            style = DsMessageBlockStyle.Information,
            background = DsMessageBlockBackground.OnColor,
            message = stringResource(R.string.block_login_message),
            contentDescription = stringResource(R.string.block_login_message)
        )
    }
}
