/*
 * Draws a full-width, tappable help bar with an up-arrow icon button, a help label and a
 * right-arrow icon button, arranged in one row by a ConstraintLayout. Taps on the outer Box go to
 * onHelpClick. The caller's modifier is applied before the bar's own size, background and click
 * modifiers.
 */
package com.renlelio.android.order.presentation.component

import app.compose.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.renlelio.android.R
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import com.renlelio.android.ui.views.composables.BodyText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize

@Composable
fun OrderHelpBottomBar(
    modifier: Modifier = Modifier,
    onHelpClick: () -> Unit = {}
) {
    // dimensionResource already returns a Dp, so rebuilding it through .value.dp gives back the
    // same amount.
    val dimenGutter = dimensionResource(R.dimen.gutter).value.dp
    val dimenHalfGutter = dimensionResource(R.dimen.half_gutter).value.dp

    // clickable comes after fillMaxWidth and wrapContentHeight, so the tap target covers the whole
    // bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.color_background_page))
            .clickable(onClick = onHelpClick)
    ) {
        // The inner layout paints the theme background over the outer page color and pads one
        // gutter on every side.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors().background)
                .padding(horizontal = dimenGutter, vertical = dimenGutter)
        ) {
            // One reference per child: the first icon and the label are linked to each other, and
            // the right arrow is pinned to the parent's end.
            val (needSomeHelpLabel, helpLabel, rightArrow) = createRefs()

            IconButton(
                styleRes = R.style.BottomBarIconButton,
                buttonModel = ButtonConfig(
                    size = ButtonSize.LARGE,
                    icon = ButtonIcon(
                        icon = R.drawable.icn_arrow_up,
                        position = 2
                    )
                ),
                modifier = Modifier
                    .constrainAs(needSomeHelpLabel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(helpLabel.start)
                    },
                onClick = {}
            )

            // The label starts at the first icon's end, offset by half a gutter of padding.
            BodyText(
                text = stringResource(R.string.help),
                modifier = Modifier
                    .padding(start = dimenHalfGutter)
                    .constrainAs(helpLabel) {
                        // Linking top and bottom to the parent centers each child vertically in
                        // the bar.
                        top.linkTo(parent.top)
                        start.linkTo(needSomeHelpLabel.end)
                        bottom.linkTo(parent.bottom)
                    },
            )

            // The right arrow has no start link, so only the parent's end and the vertical links
            // place it.
            IconButton(
                styleRes = R.style.BottomBarIconButton,
                buttonModel = ButtonConfig(
                    size = ButtonSize.MEDIUM,
                    icon = ButtonIcon(
                        icon = R.drawable.icn_arrow_right,
                        position = 4
                    )
                ),
                modifier = Modifier
                    .padding(start = dimenHalfGutter)
                    .constrainAs(rightArrow) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                onClick = {}
            )
        }

    }
}
