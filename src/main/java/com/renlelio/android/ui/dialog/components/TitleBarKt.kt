/*
 * Draws a dialog header row in Compose with an optional leading slot, a weighted title column and
 * an optional trailing close button. The leading slot is a clickable text action when
 * showTextAction is set. Otherwise it holds a back button or a blank placeholder, depending on the
 * other flags. The text action and the close button both call onCloseClick, and only the back
 * button calls onBackClick. The title column takes whatever width the side slots leave, and its
 * child alignment and text alignment both follow textAlign.
 */
package com.renlelio.android.ui.dialog.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.LinkifyStyledText
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.compose.withColor

@Composable
fun TitleBar(
    title: String,
    subtitle: String? = null,
    @DrawableRes iconRes: Int = 0,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = AppTheme.typography().titleStyle(),
    showTextAction: Boolean = false,
    showBackButton: Boolean = false,
    showPlaceholder: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppTheme.spacing().horizontalPadding,
        vertical = AppTheme.spacing().verticalPadding
    ),
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    backgroundColor: Color = colorResource(R.color.CL54),
    showCloseButton: Boolean = true,
    closeButtonStyle: ButtonIconStyle = ButtonIconStyle.TONAL_LIGHT,
    backButtonStyle: ButtonIconStyle = ButtonIconStyle.CLEAR_LIGHT,
    @DrawableRes backIconRes: Int = R.drawable.ic_arrow_left,
    titleMaxLines: Int = Int.MAX_VALUE,
    isCloseEnabled: Boolean = true,
    @DrawableRes closeIconRes: Int = R.drawable.ic_x_medium
) {
    // Size of the back and close icon buttons, from a dimension resource
    val buttonSize = dimensionResource(R.dimen.icon_size)
    // Spacing reused in three places: the gap after the leading slot, the column's horizontal
    // padding, and the padding on every side of the text action.
    val textStartPadding = AppTheme.spacing().contentSpacing

    // Tag strings that UI tests use to find the title row, the subtitle, the close button and the
    // back button.
    val titleTextTag = "title_text_tag"
    val subTitleTextTag = "subtitle_text_tag"
    val titleClose = "title_close_button_tag"
    val titleBack = "title_back_button_tag"

    // Only TextAlign.Start keeps the column's children at the start. Any other value, such as End,
    // centers them horizontally, while the text inside still uses the given textAlign.
    val alignment = if (textAlign == TextAlign.Start) Alignment.Start else Alignment.CenterHorizontally

    // Background comes before padding in the modifier chain, so the padded area is filled with
    // backgroundColor too.
    Row(
        modifier = Modifier
            .background(color = backgroundColor)
            .padding(contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // showTextAction takes precedence: when it is true, showBackButton and showPlaceholder are
        // ignored, and neither a back button nor a placeholder is drawn.
        when {
            showTextAction -> {
                Text(
                    text = stringResource(R.string.calendar_modal_done),
                    modifier = Modifier
                        .padding(PaddingValues(textStartPadding))
                        .clickable(onClick = onCloseClick),
                    style = AppTheme.typography().actionStyle().withColor(AppTheme.colors().actionText)
                )
            }

            else -> {
                // With neither flag set, the leading slot is empty, so the title column starts
                // right after the row's content padding plus its own horizontal padding.
                if (showBackButton || showPlaceholder) {
                    if (showBackButton) {
                        val modifier = Modifier
                            .testTag(titleBack)
                            .size(buttonSize)
                        IconButton(
                            R.style.test_tag,
                            buttonModel = ButtonConfig(
                                size = ButtonSize.MEDIUM,
                                style = backButtonStyle,
                                icon = ButtonIcon(
                                    icon = backIconRes
                                ),
                                contentDescription = stringResource(R.string.accesibility_back_button_label)
                            ),
                            modifier = modifier,
                            onClick = onBackClick
                        )
                    } else {
                        // The placeholder keeps the title offset as if a back button were present.
                        // Its width is a fixed 24dp rather than buttonSize.
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                    // Added after either the back button or the placeholder. Together with the
                    // column's own start padding, the gap becomes twice contentSpacing.
                    Spacer(modifier = Modifier.width(textStartPadding))
                }
            }
        }

        // Weight 1f lets the column take all the width left by the side slots, which pushes the
        // close button to the end of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = textStartPadding)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = alignment
        ) {
            // Merging and then clearing descendant semantics makes accessibility services read
            // this row as one node whose description is exactly the title, ignoring the icon and
            // the text's own semantics.
            Row(
                modifier = Modifier
                    .testTag(titleTextTag)
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics { contentDescription = title },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The default iconRes of 0 means no icon and no spacer, so the title starts at the
                // column's edge.
                if (iconRes != 0) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(AppTheme.spacing().smallSpacing))
                }
                LinkifyStyledText(
                    text = AnnotatedString(title),
                    textAlign = textAlign,
                    style = textStyle,
                    maxLines = titleMaxLines
                )
            }
            // Shown only for a non-null subtitle, and an empty string still adds the spacer. The
            // subtitle uses the theme's subtitle style, not textStyle.
            subtitle?.let {
                Spacer(modifier = Modifier.height(AppTheme.spacing().smallSpacing))
                LinkifyStyledText(
                    text = AnnotatedString(it),
                    modifier = Modifier.testTag(subTitleTextTag),
                    textAlign = textAlign,
                    style = AppTheme.typography().subtitleStyle()
                )
            }
        }
        // This check is independent of showTextAction, so the text action and the close button can
        // both appear, and both call onCloseClick.
        if (showCloseButton) {
            val modifier = Modifier
                .testTag(titleClose)
                .size(buttonSize)
            // isCloseEnabled is passed only here; the back button gets no enabled argument.
            IconButton(
                R.style.test_tag,
                buttonModel = ButtonConfig(
                    size = ButtonSize.MEDIUM,
                    style = closeButtonStyle,
                    icon = ButtonIcon(
                        icon = closeIconRes
                    ),
                    contentDescription = stringResource(R.string.action_bar_close)
                ),
                modifier = modifier,
                enabled = isCloseEnabled,
                onClick = onCloseClick
            )
        }
    }
}
