/*
 * Draws one tappable category row with the element's title in capitals, an optional remote icon
 * beside it and an external-link icon at the far end. Colours come from the element's style and
 * sizes from the theme spacing. A tap passes the whole element back through onClick.
 */
package com.renlelio.android.category.presentation.category.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import com.renlelio.android.category.R
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.views.composables.CasingText
import app.category.model.Element
import app.compose.AppTheme
import app.compose.withColor

@Composable
fun CategoryElement(modifier: Modifier = Modifier, element: Element, onClick: (Element) -> Unit = {}) {
    val cornerRadius = AppTheme.spacing().small
    val horizontalPadding = AppTheme.spacing().large
    val verticalPadding = AppTheme.spacing().medium
    val cellStyle = element.style
    val titleColor = cellStyle.textColor.asColor()
    val backgroundColor = cellStyle.backgroundColor.asColor()
    val iconColor = cellStyle.iconColor.asColor()
    // Both icon tints are read from the same iconColor field of the style.
    val arIconColor = cellStyle.iconColor.asColor()
    val iconSize = AppTheme.spacing().large
    val title: String = element.title
    // Test tags take the title as a suffix, so a title of "Shoes" gives "element_containerShoes".
    // Clipping comes before clickable and background, so both the ripple and the fill keep the
    // rounded corners. Padding comes after background, so the fill also covers the padded area.
    // Merged semantics with the title as content description make a screen reader announce the row
    // as a single button.
    Row(
        modifier = modifier
            .testTag("element_container$title")
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(role = Role.Button) { onClick(element) }
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding)
            .semantics(mergeDescendants = true) { contentDescription = title },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f gives this column all the width the trailing icon does not use, which
        // keeps that icon pinned to the end of the row.
        Column(
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Titles are shown in upper case and cut after three lines.
                CasingText(
                    text = element.title,
                    modifier = Modifier.testTag("element_title$title"),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography().body.withColor(titleColor),
                    maxLines = 3,
                    allCaps = true
                )
                // When iconURL is null no image is added and the title sits alone in the inner
                // row.
                element.iconURL?.let {
                    // The image is decorative: it has no content description and
                    // clearAndSetSemantics removes it from the accessibility tree, so only the
                    // merged title is read. Width and height are fixed at iconSize before the
                    // start padding is applied, so the padding eats into that box rather than
                    // widening it.
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("element_ar_icon$title")
                            .height(iconSize)
                            .width(iconSize)
                            .padding(start = cornerRadius)
                            .clearAndSetSemantics { },
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(arIconColor)
                    )
                }
            }
        }
        // Only the height is fixed here, so the width follows the drawable's own proportions.
        Icon(
            painter = painterResource(R.drawable.ic_external_link),
            contentDescription = null,
            modifier = Modifier
                .testTag("element_icon$title")
                .height(iconSize),
            tint = iconColor
        )
    }
}
