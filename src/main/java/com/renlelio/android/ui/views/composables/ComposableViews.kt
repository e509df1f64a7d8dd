/*
 * Builds a quantity stepper row from two image buttons placed around a bordered count box, with an
 * optional spinner after them. QuantityStepper reads its sizes from dimension resources and
 * AppTheme. It hands each button's enabled flag both to IconButton and to the click wrapper.
 * IconButton uses that flag only to pick the tint and the interaction source. The count is never
 * changed here: taps go out through onAdd and onRemove, and the caller supplies the next quantity.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import androidx.compose.ui.res.dimensionResource
import app.ui.compose2.clickableImpl
import com.renlelio.android.R

/**
 * Draws a square image button by default, since width and height both fall back to icon_width. The
 * default border and colours are read from resources and AppTheme during composition, and a caller
 * can pass null to draw no border.
 */
@Composable
fun IconButton(
    enabled: Boolean,
    painter: Painter,
    modifier: Modifier = Modifier,
    border: BorderStroke? = BorderStroke(
        dimensionResource(R.dimen.stepper_border_size),
        AppTheme.colors.onPrimary
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        AppTheme.colors.surface
    ),
    shape: Shape = RectangleShape,
    contentDescription: String,
    width: Dp = dimensionResource(R.dimen.icon_width),
    height: Dp = dimensionResource(R.dimen.icon_width),
    activeColor: Color = AppTheme.colors.primary,
    inactiveColor: Color = AppTheme.colors.onPrimary,
    onClick: () -> Unit
) {
    // Each branch has its own remember slot, so flipping enabled creates a fresh instance instead
    // of reusing the other branch's one. A disabled button gets a NoOpInteractionSource in place
    // of a MutableInteractionSource.
    val interactionSourceHolder = if (enabled) {
        remember { MutableInteractionSource() }
    } else {
        remember {
            NoOpInteractionSource()
        }
    }

    // No enabled argument is passed, so the Material3 Button keeps its default enabled state and
    // still invokes onClick while enabled is false. Zero content padding lets the image fill the
    // fixed width and height.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(width = width)
            .height(height = height),
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSourceHolder,
    ) {
        // The enabled flag shows only through this tint: activeColor when true and inactiveColor
        // when false, laid over the painter's own colours.
        Image(
            //dynamically change color based on enabled state
            colorFilter = if (enabled) ColorFilter.tint(activeColor) else ColorFilter.tint(
                inactiveColor
            ),
            painter = painter,
            contentDescription = contentDescription
        )
    }
}

/**
 * Renders a minus button, the quantity, a plus button and, only while isLoading is true, a
 * spinner, with the medium theme spacing between them.
 */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    quantity: Int,
    isLoading: Boolean,
    isRemoveButtonEnabled: Boolean,
    isAddButtonEnabled: Boolean,
    contentDescriptionHint: String = "",
    testTagHint: String = "",
    onAdd: () -> Unit,
    onRemove: () -> Unit
) {
    // Three spacers use this gap, including the one after the plus button, which stays even when
    // no spinner follows it.
    val padding = AppTheme.dimensions.medium
    val buttonWidth = dimensionResource(R.dimen.stepper_width)
    val progressBarSize = dimensionResource(R.dimen.productDimen)
    Row(
        modifier = modifier
    ) {
        // The same isRemoveButtonEnabled value drives both this button's look and its click
        // wrapper, so the two stay in step.
        IconButton(
            enabled = isRemoveButtonEnabled,
            painter = painterResource(R.drawable.ic_surface_minus),
            modifier = Modifier.testTag(contentDescriptionHint),
            contentDescription = stringResource(R.string.product_details_stepper_minus_cd),
            onClick = RemoveIfEnabledAction(isRemoveButtonEnabled, onRemove)
        )
        Spacer(modifier = Modifier.width(padding))
        // The count sits in a square that is stepper_width on each side. It is outlined with the
        // same stroke width and colour as the buttons' default border.
        Box(
            modifier = Modifier
                .height(buttonWidth)
                .width(buttonWidth)
                .clickableImpl(null, predicate = false)
                .border(
                    dimensionResource(R.dimen.stepper_border_size),
                    AppTheme.colors.onPrimary,
                    RectangleShape
                )
        ) {
            // The quantity is shown as its decimal string, so 12 becomes "12", centred both ways.
            // The fixed test tag lets tests find it.
            BodyTextStepper(
                text = quantity.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .background(AppTheme.colors.surface, RectangleShape)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .testTag("stepperQuantity"),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.width(padding))
        // Like the minus button, isAddButtonEnabled feeds both the tint and the click wrapper.
        IconButton(
            enabled = isAddButtonEnabled,
            painter = painterResource(R.drawable.ic_surface_add),
            modifier = Modifier.testTag(testTagHint),
            contentDescription = stringResource(R.string.product_details_stepper_plus_cd),
            onClick = AddIfEnabledAction(isAddButtonEnabled, onAdd)
        )
        Spacer(modifier = Modifier.width(padding))
        // The spinner is sized by productDimen and centred vertically in the row.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .height(progressBarSize)
                    .width(progressBarSize)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.primary
            )
        }
    }
}
