package com.renlelio.android.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withColor

/**
 * The fixed WELCOME_MESSAGE tag is set as the test tag, while screen readers announce the
 * visible text, so the node can be found regardless of the greeting wording.
 */
@Composable
fun HomeText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color
) {
    Box(
        modifier = modifier
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        CasingText(
            text = text,
            modifier = Modifier.testTag(ElementsTags.WELCOME_MESSAGE),
            style = AppTheme.typography().homeText().withColor(textColor)
        )
    }
}
