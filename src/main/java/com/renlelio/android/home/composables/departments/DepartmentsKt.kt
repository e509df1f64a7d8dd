/*
 * Shows a horizontally scrolling strip of department cards under an optional header, with all of
 * it drawn on the model's gradient background. Departments splits the model's list into columns of
 * one card on wide screens or two on narrow ones, and works out a single card size from the font
 * scale. It then emits one LazyRow item per column. DepartmentsColumn stacks that column's cards
 * through DepartmentCard, passing each one the shared size, and a tapped card reports its own
 * DepartmentModel back through onDepartmentClick.
 */
package com.renlelio.android.home.composables.departments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.R
import com.renlelio.android.home.composables.HomepageHeader
import com.renlelio.android.home.model.ui.DepartmentModel
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import app.compose.AppTheme
import designsystem.isWideScreenLayout
import androidx.compose.ui.res.dimensionResource

@Composable
fun Departments(
    model: DepartmentsDataModel,
    onViewAllClick: (Destination) -> Unit,
    onDepartmentClick: (DepartmentModel) -> Unit,
    modifier: Modifier = Modifier,
    isWideScreen: Boolean = isWideScreenLayout(),
) {
    val horizontalPadding = dimensionResource(R.dimen.home_screen_horizontal_margin)
    // Wide screens show one department per column, narrow ones stack two
    val sections = remember(model.departments, isWideScreen) { model.departments.chunked(if (isWideScreen) 1 else 2) }
    val background = model.background.createBrush()
    val context = LocalContext.current
    val textColor = model.textColor.asColor()
    val density = LocalDensity.current
    // This remember has no keys, so the size is computed once on first composition and kept for as
    // long as this composable stays in the composition.
    val departmentCardSize = remember {
        context.computeCardSize(density)
    }
    val cardPadding = AppTheme.spacing.small

    Column(
        Modifier
            .testTag("departments")
            .semantics(mergeDescendants = true) { model.title?.let { contentDescription = it } }
            .background(background)
            .then(modifier)
    ) {
        // The header is drawn when either a title or a button is present.
        if (model.title != null || model.buttonData != null) {
            HomepageHeader(
                Modifier
                    .wrapContentHeight()
                    .padding(horizontal = horizontalPadding)
                    .padding(bottom = AppTheme.spacing.medium),
                title = model.title,
                buttonData = model.buttonData,
                textColor = textColor,
                onClick = { model.buttonData?.destination?.let(onViewAllClick) },
            )
        }

        LazyRow(
            Modifier
                .testTag("departments_list")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(cardPadding),
        ) {
            itemsIndexed(sections) { index, departments ->
                val isFirst = index == 0
                val isLast = index + 1 == sections.size

                // The first column gets start padding and the last gets end padding, so the scroll
                // content lines up with the screen margins. Because isFirst is checked first, a
                // row with a single column gets only the start padding.
                val modifier = when {
                    isFirst -> Modifier.padding(start = horizontalPadding)
                    isLast -> Modifier.padding(end = horizontalPadding)
                    else -> Modifier
                }

                // The local modifier here shadows the function's modifier parameter. That
                // parameter was already applied to the outer Column.
                DepartmentsColumn(modifier, index, departmentCardSize, departments, onDepartmentClick, cardPadding)
            }
        }
    }
}

/** One column of the row: its departments' cards stacked, cardPadding apart. */
@Composable
private fun DepartmentsColumn(
    modifier: Modifier,
    index: Int,
    cardSize: DpSize,
    departments: List<DepartmentModel>,
    onDepartmentClick: (DepartmentModel) -> Unit,
    cardPadding: Dp,
) {
    // Tags are indexed by column position, not by department, so they shift if the list or the
    // column width changes.
    Column(
        modifier.testTag("department_stack$index"),
        verticalArrangement = Arrangement.spacedBy(cardPadding),
    ) {
        // Each card gets the shared size but keeps DepartmentCard's default theme text colour, not
        // the model's textColor, which only the header uses.
        departments.forEach { department ->
            DepartmentCard(
                title = department.departmentTitle,
                background = department.background,
                onDepartmentClick = { onDepartmentClick(department) },
                cardSize = cardSize,
            )
        }
    }
}
