/*
 * Builds a static range display: a header row with a title, the value label and a clickable action
 * label, then a disabled slider, then the minimum and maximum labels beneath it. Only the action
 * label reacts to taps, by calling onClick. The slider takes no input and draws one flat line
 * instead of its usual track and thumb. Each text uses its own string as its content description.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import theme.linkStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeSliderSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    valueLabel: String,
    fraction: Float,
    minLabel: String,
    maxLabel: String,
    rangeStart: Int,
    rangeEnd: Int,
) {
    // Strings, colour and track thickness are read here in composable scope because the Canvas
    // draw lambda below is not composable and can only capture plain values.
    val title = stringResource(R.string.range_slider_section_title)
    val actionLabel = stringResource(R.string.action_label)
    val trackColor = AppTheme.colors.primary
    val trackWidth = dimensionResource(R.dimen.tile_spacing)

    // A fresh empty Modifier for the children, so the caller's modifier styles only the outer
    // Column and not each text.
    val baseModifier = Modifier
    val sectionModifier = modifier
        .background(AppTheme.colors.background, RectangleShape)
        .padding(
            start = AppTheme.spacing.medium,
            top = AppTheme.spacing.medium,
            end = AppTheme.spacing.medium,
            bottom = AppTheme.spacing.large,
        )
        .fillMaxWidth()

    // In the slider below, fraction is passed as the value itself within rangeStart..rangeEnd, for
    // example 25 in 0..100. Steps of 0 make it continuous, and the empty onValueChange keeps the
    // value fixed.
    Column(modifier = sectionModifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = title,
                    modifier = baseModifier.semantics { contentDescription = title },
                    style = AppTheme.typography.label,
                )
                Text(
                    text = valueLabel,
                    modifier = baseModifier.semantics { contentDescription = valueLabel },
                    style = AppTheme.typography.body,
                )
            }
            // The weighted Spacer takes all width left in the Row, which pushes the action label
            // to the far end.
            Spacer(modifier = baseModifier.fillMaxWidth().weight(1f))
            Column {
                Text(
                    text = actionLabel,
                    modifier = baseModifier.clickable(onClick = onClick).semantics { contentDescription = actionLabel },
                    style = linkStyle(AppTheme.typography.body),
                )
            }
        }
        // Read-only slider that only shows where the value sits within the range.
        Slider(
            state = SliderState(fraction, 0, rangeStart.toFloat()..rangeEnd.toFloat()),
            onValueChange = {},
            enabled = false,
            thumb = {},
            track = {
                Canvas(modifier = baseModifier.fillMaxWidth().height(8.dp)) {
                    // The line always spans the full canvas width at its vertical centre, whatever
                    // the value, with the dimension converted to pixels for the stroke.
                    drawLine(
                        color = trackColor,
                        start = Offset(0f, center.y),
                        end = Offset(size.width, center.y),
                        strokeWidth = trackWidth.toPx(),
                    )
                }
            },
        )
        Row {
            Column {
                Text(
                    text = minLabel,
                    modifier = baseModifier.semantics { contentDescription = minLabel },
                    style = AppTheme.typography.caption,
                )
            }
            // The same weighted Spacer places maxLabel at the right edge, where its end padding
            // sits inside the semantics bounds.
            Spacer(modifier = baseModifier.fillMaxWidth().weight(1f))
            Text(
                text = maxLabel,
                modifier = baseModifier.semantics { contentDescription = maxLabel }.padding(end = 8.dp),
                style = AppTheme.typography.caption,
            )
        }
    }
}
