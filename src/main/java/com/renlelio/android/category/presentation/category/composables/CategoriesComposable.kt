/*
 * Draws a category page as a vertically scrolling column: one CategorySection per page section,
 * then a bottom spacer. The column sits on the page's background colour, with horizontal padding
 * taken from the theme spacing.
 */
package com.renlelio.android.category.presentation.category.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.category.model.CategoryPage
import app.category.model.Element
import com.renlelio.android.ui.color.asColor
import ui.modifier.withDefaults
import app.compose.AppTheme

@Composable
fun CategoriesComposable(
    modifier: Modifier = Modifier,
    categoryPage: CategoryPage,
    onElementClicked: (Element) -> Unit = {},
) {
    val spacingConfig = AppTheme.dimensions().spacing
    val backgroundColor = categoryPage.style.backgroundColor.asColor()

    // The caller's modifier is appended after the padding, so it applies inside the padded,
    // coloured area and does not replace the test tag, width or background.
    LazyColumn(
        modifier = Modifier.testTag("categories_column").fillMaxWidth(1f)
            .background(backgroundColor)
            .padding(horizontal = spacingConfig)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each section also receives its index in categoryPage.sections, and element clicks pass
        // straight through to onElementClicked.
        itemsIndexed(categoryPage.sections) { index, section ->
            CategorySection(
                modifier = Modifier.withDefaults(),
                section = section,
                index = index,
                onItemClick = onElementClicked
            )
        }
        // Adds one spacing unit of empty space after the last section.
        item {
            Spacer(Modifier.height(spacingConfig))
        }
    }
}
