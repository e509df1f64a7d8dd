package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.ui.views.composables.CasingText

/** The remaining time of a countdown, as its caller formats it, centred. */
@Composable
fun CountdownText(modifier: Modifier = Modifier, text: String, textStyle: TextStyle) {
    CasingText(text = text, modifier = modifier, textAlign = TextAlign.Center, style = textStyle)
}
