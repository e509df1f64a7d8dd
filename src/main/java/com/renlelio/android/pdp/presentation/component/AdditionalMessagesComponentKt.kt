/*
 * Renders a list of additional messages as a vertical column of text rows, one per message.
 * AdditionalMessages owns the list and the top padding, and hands each message with the shared
 * click callback to AdditionalMessageItem. That item decides per message whether its row reacts to
 * clicks and whether its text is underlined, and both decisions rest on the same hasDescription
 * flag.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import app.compose.withUnderline
import app.ui.compose2.clickableImpl
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessagesData
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun AdditionalMessages(
    additionalMessagesData: AdditionalMessagesData,
    onAdditionalMessageClick: (AdditionalMessage) -> Unit,
) {
    val messages = additionalMessagesData.messages
    // With an empty list nothing is emitted, not even the padded Column, so the section takes no
    // space.
    if (messages.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = AppTheme.dimens.spacingC),
        ) {
            // Rows keep list order, and the callback receives the tapped message itself rather
            // than an index.
            messages.forEach {
                AdditionalMessageItem(it, onAdditionalMessageClick)
            }
        }
    }
}

@Composable
fun AdditionalMessageItem(
    message: AdditionalMessage,
    onAdditionalMessageClick: (AdditionalMessage) -> Unit = {},
) {
    // Only messages with a description can be clicked
    val messageModifier = Modifier
        .padding(start = AppTheme.dimens.spacingD, top = AppTheme.dimens.spacingA, end = AppTheme.dimens.spacingD)
        .fillMaxWidth()
        .clickableImpl({ onAdditionalMessageClick(message) }, message.hasDescription)
    Row(
        modifier = messageModifier
    ) {
        val messageStyle = if (message.hasDescription) AppTheme.typography.bodyStyle().withUnderline()
        else AppTheme.typography.bodyStyle()
        CasingText(
            text = message.message,
            modifier = Modifier.fillMaxWidth(),
            style = messageStyle
        )
    }
}
