/*
 * Draws one tappable department tile and works out a tile size that grows with the user's font
 * scale. DepartmentCard fills a box of the given size with a gradient brush, rounds its corners
 * and centres the title on up to two lines. computeCardSize produces a DpSize that callers can
 * pass in as cardSize in place of the fixed dimension resources.
 */
package com.renlelio.android.home.composables.departments

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import com.renlelio.android.home.R
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.color.createBrush
import app.compose.AppTheme
import app.compose.withColor
import androidx.compose.ui.res.dimensionResource

/**
 * The default cardSize is the fixed width and minimum height from resources, so a caller that
 * wants font scaling must pass the result of computeCardSize.
 */
@Composable
fun DepartmentCard(
    title: String,
    background: UnresolvedGradient,
    onDepartmentClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.text,
    cardSize: DpSize = DpSize(
        dimensionResource(R.dimen.home_screen_department_card_width),
        dimensionResource(R.dimen.home_screen_department_card_min_height),
    ),
) {
    val padding = dimensionResource(R.dimen.home_screen_department_card_padding)
    val cornerRadius = dimensionResource(R.dimen.home_screen_department_card_corner_radius)
    val imageBrush = background.createBrush()
    Box(
        modifier = modifier
            .testTag("department_card$title")
            .size(cardSize)
            .semantics(mergeDescendants = true) {
                contentDescription = title
                role = Role.Button
            }
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onDepartmentClick() }
            .background(imageBrush)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag("department_card_title$title")
                .semantics {
                    heading()
                },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body.withColor(textColor),
        )
    }
}

/**
 * getDimension returns pixels, so the 150 is added in pixels and then the result is converted to
 * dp. For example, a 300px width at fontScale 1.3 becomes 300 + 150 × 0.3 = 345px, and toInt drops
 * any fraction. A font scale of 1 or below keeps the base size, so cards never shrink.
 */
fun Context.computeCardSize(localDensity: Density): DpSize {
    // Cards grow with the font scale so enlarged titles still fit
    val fontScale = localDensity.fontScale
    val baseWidth = resources.getDimension(R.dimen.home_screen_department_card_width).toInt()
    val width = if (fontScale > 1f) {
        (baseWidth + 150f * (fontScale - 1f)).toInt()
    } else {
        baseWidth
    }
    val baseHeight = resources.getDimension(R.dimen.home_screen_department_card_min_height).toInt()
    val height = if (fontScale > 1f) {
        (baseHeight + 150f * (fontScale - 1f)).toInt()
    } else {
        baseHeight
    }
    // toDp divides the pixel values by the screen density to give device-independent sizes.
    return with(localDensity) {
        DpSize(
            width.toDp(),
            height.toDp(),
        )
    }
}
