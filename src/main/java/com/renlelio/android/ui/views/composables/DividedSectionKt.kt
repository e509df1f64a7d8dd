/*
 * Lays out a section with a coloured vertical bar on its left, an optional icon, and a column of
 * optional title, subtitle and button, where a resource id of 0 means that part is left out.
 * dividedSection is a preset that fixes the icon and the section colours, then delegates to
 * dividedSectionContent, which builds the Row and Column layout. When a secondaryButton string is
 * given, it appears as a tappable part of the subtitle through clickableMessage and calls action,
 * while the button calls onButtonClick.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import annotations.Injectable
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import com.renlelio.android.ui.views.R
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

/**
 * Calls dividedSectionContent with the arrow icon and the theme's section divider and background
 * colours; iconTint is left at its default, so the arrow takes the section divider colour.
 */
@Injectable
@Composable
fun dividedSection(
    modifier: Modifier = Modifier,
    title: Int = 0,
    subtitle: Int = 0,
    button: Int = 0,
    secondaryButton: Int = 0,
    onButtonClick: () -> Unit = {},
    action: () -> Unit = {}
) {
    dividedSectionContent(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        button = button,
        secondaryButton = secondaryButton,
        icon = R.drawable.vector_pointed_arrow_underline_button,
        dividerColor = AppTheme.colors.sectionDivider,
        backgroundColor = AppTheme.colors.sectionBackground,
        onButtonClick = onButtonClick,
        action = action
    )
}

/**
 * Every Int parameter is a resource id and 0 means that part is not drawn; iconTint defaults to
 * whatever dividerColor resolves to, because a default may read an earlier parameter.
 */
@Injectable
@Composable
fun dividedSectionContent(
    modifier: Modifier = Modifier,
    title: Int = 0,
    subtitle: Int = 0,
    button: Int = 0,
    secondaryButton: Int = 0,
    icon: Int = 0,
    dividerColor: Color = AppTheme.colors.divider,
    backgroundColor: Color = AppTheme.surfaces.primary,
    iconTint: Color = dividerColor,
    onButtonClick: () -> Unit = {},
    action: () -> Unit = {}
) {
    // sectionSpacing is both the bottom padding of the text column and the gap above the button;
    // topPadding is also the icon's start and top inset.
    val sectionSpacing = dimensionResource(R.dimen.valri_no_text_component_data)
    val topPadding = dimensionResource(R.dimen.button_horizontal_padding)
    val textSpacing = dimensionResource(R.dimen.tile_spacing)
    val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
    Column(modifier = modifier) {
        // IntrinsicSize.Min height lets the divider's fillMaxHeight stretch to match the tallest
        // child rather than all available height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(backgroundColor)
        ) {
            VerticalDivider(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.divided_section_dimension))
                    .fillMaxHeight(),
                color = dividerColor
            )
            if (icon != 0) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = topPadding, top = topPadding),
                    alignment = Alignment.TopStart,
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
            // Padding order is start, top, end, bottom, so the text keeps horizontalPadding on
            // both sides and sectionSpacing below.
            Column(
                modifier = Modifier.padding(horizontalPadding, topPadding, horizontalPadding, sectionSpacing)
            ) {
                if (title != 0) {
                    CasingText(
                        stringResource(title),
                        Modifier.fillMaxWidth(),
                        TextAlign.Start,
                        AppTheme.typography.heading
                    )
                }
                if (subtitle != 0) {
                    // Without a secondaryButton the subtitle is plain text; the textSpacing gap
                    // above it is added only when a title is shown.
                    if (secondaryButton == 0) {
                        val textModifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (title == 0) 0.dp else textSpacing)
                        CasingText(stringResource(subtitle), textModifier, TextAlign.Start)
                    } else {
                        val textModifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (title == 0) 0.dp else textSpacing)
                        val message = stringResource(subtitle)
                        val linkText = stringResource(secondaryButton)
                        // The secondaryButton string is searched for inside the subtitle and drawn
                        // as a link that calls action; if the subtitle does not contain it, the
                        // text stays plain and taps do nothing.
                        clickableMessage(
                            textModifier,
                            message,
                            AppTheme.colors.link,
                            linkText,
                            AppTheme.typography.body,
                            action
                        )
                    }
                }
                // The button's size and colour are fixed here; only its text and click handler
                // come from the caller.
                if (button != 0) {
                    val buttonModifier = Modifier.padding(top = sectionSpacing)
                    val size = UnderlineButtonSize.SMALL
                    val color = UnderlineButtonColor.BLACK
                    val text = stringResource(button)
                    UnderlineButtonComposable(
                        modifier = buttonModifier,
                        onClick = onButtonClick,
                        model = UnderlineButtonModel(size, color, true, text)
                    )
                }
            }
        }
    }
}
