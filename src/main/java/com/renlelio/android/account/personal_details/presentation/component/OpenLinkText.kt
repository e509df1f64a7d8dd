/*
 * Shows a centred line made of a plain leading string followed by an underlined "learn more"
 * string, and calls openLink only when a tap lands on the underlined tail.
 */
package com.renlelio.android.account.personal_details.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.compose.AppTheme
import com.renlelio.android.R
import androidx.compose.foundation.text.ClickableText

@Composable
fun OpenLinkText(modifier: Modifier = Modifier, openLink: () -> Unit) {
    val openCommunication = stringResource(id = R.string.how_we_use_your_data)

    // The two strings are appended back to back, so the underlined span starts at index
    // openCommunication.length, which the click check below relies on.
    val textAnnotation = buildAnnotatedString {
        append(openCommunication)
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = R.string.learn_more))
        }
    }
    Column(
        modifier = modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Offsets are character positions in textAnnotation. With a 20-character leading string,
        // taps at offsets 0 to 19 do nothing and offset 20 onward open the link.
        ClickableText(
            text = textAnnotation,
            style = AppTheme.typography.linkTextStyle().copy(textAlign = TextAlign.Center),
            // Only the underlined part after the leading text opens the link
            onClick = { offset -> if (offset >= openCommunication.length) openLink() })
    }
}
