/*
 * Fills a lazy list with one department card per section. An instance can be passed wherever a
 * LazyListScope builder lambda is expected. Each card forwards its model on click and uses the
 * shared section background color.
 */
package com.renlelio.android.home.composables.departments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renlelio.android.home.model.ui.DepartmentModel

class DepartmentsRowContent(
    private val sections: List<DepartmentModel>,
    private val spacing: Float,
    private val backgroundColor: Long,
    private val onDepartmentClick: (DepartmentModel) -> Unit,
    private val edgePadding: Float,
) : (LazyListScope) -> Unit {
    /**
     * Only the first item gets edgePadding at its start, and every item except the last gets
     * spacing at its end.
     */
    override operator fun invoke(lazyGridScope: LazyListScope) {

        lazyGridScope.itemsIndexed(sections) { index, content ->
            val startPadding = if (index == 0) edgePadding else 0f
            val endPadding = if (index == sections.lastIndex) 0f else spacing
            DepartmentCard(
                title = content.departmentTitle,
                gradients = content.background,
                onClick = { onDepartmentClick(content) },
                modifier = Modifier
                    .padding(start = startPadding.dp, end = endPadding.dp, top = 0.dp),
                sectionBackgroundColor = backgroundColor
            )
        }
    }
}
