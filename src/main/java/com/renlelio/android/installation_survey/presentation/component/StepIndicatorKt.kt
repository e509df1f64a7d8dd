/*
 * Renders a row of numbered step indicators. StepIndicatorList works out each step's state from
 * its position relative to the selected index and passes it to StepIndicator. StepIndicator maps
 * that state to fill, label color and border, and shows a tick once a step is done. A line drawn
 * behind the row at its vertical midpoint runs under the circles and links them.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.installation_survey.R
import com.renlelio.android.installation_survey.domain.model.StepState
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withColor

/**
 * Draws one indicator: a fixed square size with 100 percent corner radius gives a circle, labelled
 * with the key unless the step is DONE.
 */
@Composable
fun StepIndicator(key: String, state: StepState) {
    val size = dimensionResource(R.dimen.extra_small)
    val smallSize = dimensionResource(R.dimen.small)
    val shape = RoundedCornerShape(100)
    // IN_PROGRESS fills with the selected color, NEXT with the screen background, and any other
    // state, such as DONE, with the inactive color.
    val primary = when(state) {
        StepState.IN_PROGRESS -> {
            AppTheme.palette.selectedColor
        }
        StepState.NEXT -> {
            AppTheme.colors.background
        }
        else -> {
           AppTheme.palette.inactiveColor
        }
    }
    val onPrimary = when(state) {
        StepState.IN_PROGRESS -> {
            AppTheme.palette.activeColor
        }
        StepState.NEXT -> {
            AppTheme.palette.selectedColor
        }
        else -> {
            AppTheme.palette.inactiveColor
        }
    }
    // Only the in-progress step has no outline; every other state gets a thin border in the
    // inactive color.
    val stroke = if (state != StepState.IN_PROGRESS) dimensionResource(R.dimen.extra_extra_small) else 0.dp

    Box(
        modifier = Modifier
            .background(
                color = primary,
                shape = shape
            )
            .size(size)
            .border(
                BorderStroke(
                    stroke,
                    AppTheme.palette.inactiveColor
                ),
                shape = shape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A DONE step drops its number and shows the tick icon at the smaller size, centered in
        // the circle.
        if(state == StepState.DONE) {
            Image(
                modifier = Modifier.size(smallSize),
                painter = rememberAsyncImagePainter(R.drawable.ic_tick),
                contentDescription = stringResource(R.string.done_icon),
                contentScale = ContentScale.Crop,
            )
        } else {
            CasingText(text = key, style = AppTheme.typography.body().withColor(onPrimary))
        }
    }
}

/**
 * Keys run from start up to but not including count, so start = 1 and count = 7 give six
 * indicators labelled 1 to 6.
 */
@Composable
fun StepIndicatorList(modifier: Modifier = Modifier, selectedIndex: Int, count: Int, start: Int, color: Color) {
    val rowPadding = dimensionResource(R.dimen.step_indicator_padding)
    // Remembered per color, so drawBehind gets the same drawer across recompositions and a new one
    // only when the color changes.
    val lineColor = remember(color) {
        CenterLineDrawer(color)
    }
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = rowPadding, end = rowPadding)
            .drawBehind(lineColor),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        (start until count).forEach { key ->
            StepIndicator(key = "$key", state = when {
                // Later steps are NEXT, the selected one is IN_PROGRESS and earlier ones are DONE;
                // for selectedIndex = 3 and keys 1–6 that gives 1–2 DONE, 3 IN_PROGRESS and 4–6
                // NEXT, while selectedIndex = 0 makes every step NEXT.
                selectedIndex + 1 <= key && key <= count -> {
                    StepState.NEXT
                }
                key == selectedIndex -> {
                    StepState.IN_PROGRESS
                }
                else -> {
                    StepState.DONE
                }
            }
            )
        }
    }
}
