/*
 * Draws a tinted block that stacks a heading, a description and a small tertiary button from top
 * to bottom.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button2.ButtonContent
import app.button2.ButtonModel
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle

/**
 * onClick defaults to a no-op, so callers with no action still get a button that does nothing when
 * pressed.
 */
@Composable
fun renderHeadingWithButton(
    heading: String,
    description: String,
    buttonLabel: String,
    onClick: () -> Unit = {},
) {
    // Same padding on all sides, outside and inside the background
    val headingStartEndPadding = AppTheme.spacing.medium
    // Modifier order matters here. The first padding makes a margin outside the border-coloured
    // background, the second insets the content inside it, and fillMaxWidth applies to what
    // remains. Placing background before the first padding would colour the margin too.
    Column(
        modifier = Modifier
            .padding(headingStartEndPadding)
            .background(AppTheme.colors.border)
            .padding(headingStartEndPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CasingText(
            text = heading,
            style = AppTheme.typography.heading,
        )
        // A small gap follows the heading and a large gap comes before the button, which sets the
        // text apart from the action.
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        CasingText(
            text = description,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        // The button's look comes from both the style resource and the model: tertiary style,
        // small size, the filled-light tertiary variant, and buttonLabel as its text.
        ButtonContent(
            buttonStyle = R.style.jb_button_composable_style,
            model = ButtonModel(
                style = ButtonStyle.TERTIARY,
                buttonSize = ButtonSize.SMALL,
                tertiaryStyle = ButtonTertiaryStyle.FILLED_LIGHT,
                text = buttonLabel,
            ),
            clickCallBack = onClick,
        )
    }
}
