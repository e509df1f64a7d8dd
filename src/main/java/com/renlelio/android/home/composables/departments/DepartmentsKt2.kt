/*
 * Lays out a vertical column of department cards, one per model in list order, each passing its
 * own model to onDepartmentClick when tapped. Cards are spaced by bottom padding taken from
 * cardPadding. The column carries a test tag built from index, and exposes test tags as resource
 * ids so they can be found by id.
 */
package com.renlelio.android.home.composables.departments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.renlelio.android.home.model.ui.DepartmentModel

/**
 * When the caller passes no backgroundColor, the default is worked out from the current context
 * and density. Every card receives the same value as its section background.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DepartmentStack(
    modifier: Modifier = Modifier,
    index: Int,
    backgroundColor: Long = defaultBackgroundColor(LocalContext.current, LocalDensity.current),
    departments: List<DepartmentModel>,
    onDepartmentClick: (DepartmentModel) -> Unit,
    cardPadding: Float = 0f
) {
    Column(
        modifier = modifier
            .testTag("department_stack$index")
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {
        // With three departments and cardPadding 8, the bottom paddings are 8, 8 and 0 dp; an
        // empty list draws an empty column.
        departments.forEachIndexed { itemIndex, departmentModel ->
            // The last card gets no spacing below it
            val bottom = if (departments.size == itemIndex + 1) 0f else cardPadding
            DepartmentCard(
                title = departmentModel.departmentTitle,
                gradients = departmentModel.background,
                onClick = { onDepartmentClick(departmentModel) },
                modifier = Modifier
                    .padding(bottom = bottom.dp),
                sectionBackgroundColor = backgroundColor
            )
        }
    }
}
