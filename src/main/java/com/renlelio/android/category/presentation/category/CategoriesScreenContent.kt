/*
 * Renders a category page inside the fragment. show sets the fragment's app bar title to the page
 * title and draws CategoriesComposable at full width, sending element clicks to the fragment's
 * onElementClicked.
 */
package com.renlelio.android.category.presentation.category

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.category.model.CategoryPage
import com.renlelio.android.category.presentation.category.composables.CategoriesComposable

class CategoriesScreenContent(
    private val fragment: CategoriesFragment,
    private val categoryPage: CategoryPage
) {
    @Composable
    fun show() {
        fragment.setAppBarTitle(categoryPage.title)
        CategoriesComposable(
            modifier = Modifier.fillMaxWidth(1f),
            categoryPage = categoryPage,
            onElementClicked = fragment::onElementClicked
        )
    }
}
