/*
 * Lays out one category section: an optional upper-case header above a vertical list with one
 * CategoryElement per entry in section.elements. Header colours come from the section's header
 * style, with the theme's primary text colour as the fallback. Every element forwards its taps to
 * onItemClick.
 */
package com.renlelio.android.category.presentation.category.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.views.composables.CasingText
import app.category.model.Element
import app.category.model.Section
import app.compose.AppTheme
import app.compose.withColor

@Composable
fun CategorySection(modifier: Modifier, section: Section, index: Int = 0, onItemClick: (Element) -> Unit = {}) {
    val padding = AppTheme.spacing().large
    val cellWidth = AppTheme.spacing().small
    // The fallback colour is used if the header, its style or its textColor is null.
    val titleColor = section.header?.style?.textColor?.asColor() ?: AppTheme.colors().textPrimary
    val backGroundColor = section.header?.style?.backgroundColor?.asColor()

    // The container test tag uses the index, for example "section_container0", while the title tag
    // uses the header text.
    Column(
        modifier
            .testTag("section_container$index")
            .semantics(mergeDescendants = true) { heading() }.run {
                // run returns the modifier unchanged when no background colour is set. Because the
                // background is added before the top padding, a coloured background also fills the
                // top gap.
                backGroundColor?.let { background(it) } ?: this
            }.padding(top = padding)
    ) {

        val headerTitle = section.header?.title
        // With no header title, nothing is drawn above the list.
        headerTitle?.let {
            CasingText(
                text = it,
                modifier = Modifier
                    .testTag("section_title$headerTitle")
                    .padding(bottom = padding),
                textAlign = TextAlign.Start,
                style = AppTheme.typography().heading.withColor(titleColor),
                maxLines = 3,
                allCaps = true
            )
        }
        // Elements are separated by the theme's small spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(cellWidth)
        ) {
            // Each element gets a fresh Modifier, so the modifier passed to this section is not
            // applied to its rows.
            section.elements.forEach {
                CategoryElement(modifier = Modifier, element = it, onClick = onItemClick)
            }
        }
    }
}
