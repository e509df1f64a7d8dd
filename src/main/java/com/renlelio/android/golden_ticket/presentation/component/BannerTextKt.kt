package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.ui.views.composables.CasingText

@Composable
internal fun BannerText(modifier: Modifier = Modifier, text: String, style: TextStyle) {
    // The centre alignment is passed positionally as CasingText's third argument, between the named modifier and
    // style arguments.
    CasingText(
        text = text,
        modifier = modifier,
        TextAlign.Center,
        style = style
    )
}
