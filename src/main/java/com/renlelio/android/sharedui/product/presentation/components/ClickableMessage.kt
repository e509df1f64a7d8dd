/*
 * Renders a tappable message: a full-width row holding the text, made clickable through
 * clickableImpl with enabled passed as the predicate. The text is drawn in the given color and is
 * underlined only while enabled.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withUnderline
import app.ui.compose2.clickableImpl
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ClickableMessage(
    modifier: Modifier = Modifier,
    message: String,
    enabled: Boolean,
    textStyle: TextStyle = AppTheme.typography.body,
    color: Color = AppTheme.colors.link,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, ahead of fillMaxWidth and the click handler.
    // enabled goes to clickableImpl as its predicate, next to onClick.
    val clickModifier =
        modifier
            .fillMaxWidth()
            .clickableImpl(
                function = onClick,
                predicate = enabled,
            )
    Row(
        modifier = clickModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CasingText(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            style =
                textStyle.withColor(color).let {
                    // The underline is the only visual difference between states. With enabled =
                    // false the color stays and the underline is dropped.
                    if (enabled) it.withUnderline() else it
                },
        )
    }
}
