/*
 * Renders a homepage header from an optional icon, title, body and button, and chooses between a
 * vertical column and a two-column ConstraintLayout. In the constraint version the title row and
 * body stack on the left and the button sits at the right edge, vertically aligned to whichever
 * text block is present. Each part is emitted only when its value is non-null, so the constraint
 * blocks branch on which siblings exist. All text goes through a private String extension that
 * marks titles as headings, and every element carries a test tag.
 */
package com.renlelio.android.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button2.JbButton
import ui.spans.styleFromName
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renlelio.android.home.R
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withColor

/**
 * Picks one of the two layouts from useColumnLayout and tags the root "header_vertical" or
 * "header" to match. iconUrl is forwarded only to the constraint layout, so the column layout
 * never shows an icon, and onClick becomes the button's onButtonClick.
 */
@Composable
fun HomepageHeader(
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    title: String? = null,
    body: String? = null,
    buttonData: ButtonData? = null,
    textColor: Color,
    onClick: () -> Unit = {},
    useColumnLayout: Boolean = false,
) {
    if (useColumnLayout) {
        HomepageHeaderColumn(
            modifier = modifier.testTag("header_vertical"),
            title = title,
            body = body,
            buttonData = buttonData,
            textColor = textColor,
            onClick = onClick,
        )
    } else {
        HomepageHeaderConstraintLayout(
            modifier = modifier.testTag("header"),
            iconUrl = iconUrl,
            title = title,
            body = body,
            buttonData = buttonData,
            textColor = textColor,
            onButtonClick = onClick,
        )
    }
}

@Composable
fun HomepageHeaderConstraintLayout(
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    title: String? = null,
    body: String? = null,
    buttonData: ButtonData? = null,
    textColor: Color,
    onButtonClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // All three references are created on every composition, whichever of title, body and
        // button are actually emitted.
        val (topLeftText, bottomLeftText, rightButton) = createRefs()
        // The title row is created whenever title is non-null, so an empty title still produces
        // the row, and the icon inside it.
        if (title != null) {
            // The semantics of this whole row are merged, so the icon and the title (including its
            // heading flag) reach accessibility services as one node.
            Row(
                modifier = Modifier
                    .constrainAs(topLeftText) {
                        // The row spans from the parent's start to the button's start and uses
                        // fillToConstraints, so a long title wraps before reaching the button
                        // instead of running under it.
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomLeftText.top)
                        end.linkTo(rightButton.start)
                        start.linkTo(parent.start)
                        width = Dimension.fillToConstraints
                    }.semantics(mergeDescendants = true) {}
                    .padding(
                        end = AppTheme.dimens.medium,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.small),
            ) {
                // The icon is optional inside the title row; without an iconUrl the title starts
                // at the row's left edge.
                if (iconUrl != null) {
                    AsyncImage(
                        model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(iconUrl)
                                .placeholder(
                                    if (LocalInspectionMode.current) {
                                        R.drawable.listitem_image_placeholder
                                    } else {
                                        0
                                    },
                                )
                                .crossfade(true)
                                .build(),
                        contentDescription = null,
                        modifier =
                            Modifier.testTag("header_icon")
                                .size(dimensionResource(id = R.dimen.listitem_icon_small)),
                        contentScale = ContentScale.Fit,
                    )
                }

                // Resolves to the private String extension at the end of the file, which adds
                // heading semantics and passes the text on to the shared CasingText composable.
                title.CasingText(
                    modifier = Modifier.testTag("header_title"),
                    textStyle = AppTheme.typography.title().withColor(textColor),
                    isHeading = true,
                )
            }
        }
        // The body gets the medium top gap only when the title is non-null and non-empty; for
        // example, a title of "" keeps the title row but puts the body directly beneath it with
        // 0.dp.
        if (body != null) {
            body.CasingText(
                modifier =
                    Modifier.testTag("header_body").constrainAs(bottomLeftText) {
                        // With a title, the body hangs below the title row and only its start is
                        // constrained, so it keeps its own width. Without a title it takes the
                        // title's place: it fills from the parent's start to the button and is
                        // centred vertically in the parent.
                        if (title != null) {
                            top.linkTo(topLeftText.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        } else {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(rightButton.start)
                            width = Dimension.fillToConstraints
                        }
                    }.padding(
                        top = if (title != null && title.isNotEmpty()) AppTheme.dimens.medium else 0.dp,
                        end = AppTheme.dimens.medium,
                    ),
                textStyle = AppTheme.typography.body().withColor(textColor),
                isHeading = false,
            )
        }
        // The button keeps its natural width through wrapContentWidth, and the text beside it
        // fills whatever space remains.
        if (buttonData != null) {
            JbButton(
                style = buttonData.style().styleFromName(),
                onClick = { onButtonClick() },
                text = buttonData.title,
                accessibleText = buttonData.accessibleTitle,
                modifier =
                    Modifier.testTag("header_button")
                        .wrapContentWidth()
                        .constrainAs(rightButton) {
                            // There are three cases. With no text at all, the button is centred
                            // vertically at the parent's end. With only a body, it matches the
                            // body's vertical span. With a title, it lines up with the title row
                            // even when a body is also shown.
                            if (title == null && body == null) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            } else if (title == null) {
                                top.linkTo(bottomLeftText.top)
                                bottom.linkTo(bottomLeftText.bottom)
                                end.linkTo(parent.end)
                                start.linkTo(bottomLeftText.end)
                            } else {
                                top.linkTo(topLeftText.top)
                                bottom.linkTo(topLeftText.bottom)
                                end.linkTo(parent.end)
                                start.linkTo(topLeftText.end)
                            }
                        },
            )
        }
    }
}

/**
 * Stacks title, body and button top to bottom with small spacing, all aligned to the start. Each
 * element uses the same end padding resource, and nothing here uses an icon or a constraint.
 */
@Composable
fun HomepageHeaderColumn(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    buttonData: ButtonData? = null,
    textColor: Color,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.small),
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) {
            title.CasingText(
                modifier =
                    Modifier.testTag("header_title")
                        .padding(end = dimensionResource(R.dimen.homepage_oneline_header_padding_end)),
                textStyle = AppTheme.typography.title().withColor(textColor),
                isHeading = true,
            )
        }
        if (body != null) {
            body.CasingText(
                modifier =
                    Modifier.testTag("header_body")
                        .padding(end = dimensionResource(R.dimen.homepage_oneline_header_padding_end)),
                textStyle = AppTheme.typography.body().withColor(textColor),
                isHeading = false,
            )
        }
        // The button is built in compact form here, unlike the constraint layout, and its test tag
        // is applied after the padding rather than first.
        if (buttonData != null) {
            JbButton(
                modifier =
                    Modifier.wrapContentWidth()
                        .padding(end = dimensionResource(R.dimen.homepage_oneline_header_padding_end))
                        .testTag("header_button"),
                style = buttonData.style().styleFromName(),
                onClick = { onClick.invoke() },
                text = buttonData.title,
                accessibleText = buttonData.accessibleTitle,
                isCompact = true,
            )
        }
    }
}

/** A header text in [textStyle], read as a heading when [isHeading]. */
@Composable
private fun String.CasingText(modifier: Modifier, textStyle: TextStyle, isHeading: Boolean) =
    com.renlelio.android.ui.views.composables.CasingText(
        this,
        if (isHeading) modifier.semantics { heading() } else modifier,
        style = textStyle,
    )
