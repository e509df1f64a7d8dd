/*
 * Compose content that draws CategoriesComposable at full width for a CategoryPage, with a
 * TaggedCallback on the fragment. It skips its group when the changed-flags check passes and the
 * composer is skipping.
 */
package com.renlelio.android.category.presentation.departments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.model.CategoryPage
import com.renlelio.android.account_mvvm.presentation.TaggedCallback
import com.renlelio.android.category.presentation.category.composables.CategoriesComposable
import app.ui.compose2.hide
import app.ui.compose2.show

class ComposeLayoutLambda(
    val fragment: DepartmentsFragment,
    val categories: CategoryPage
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Each composition that gets past the skip check shows the Compose view and hides the
        // RecyclerView, swapping the grid for this content.
        fragment.binding.composeView.show()
        fragment.binding.rvDepartments.hide()
        CategoriesComposable(
            Modifier.fillMaxWidth(1.0f),
            categories,
            TaggedCallback(fragment, 2),
            p1,
            70,
            0,
        )
    }
}
