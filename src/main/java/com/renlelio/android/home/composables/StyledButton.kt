/*
 * Draws a circular, clickable icon button whose background colour depends on the style name and on
 * whether the button is pressed. One remembered interaction source feeds both the clickable
 * modifier and the pressed state, so a press recolours the circle. Passing null as the indication
 * means no ripple is drawn. Sizes come from dimension resources, and the icon sits centred in the
 * circle.
 */
package com.renlelio.android.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renlelio.android.home.R
import app.compose.AppTheme

@Composable
fun StyledButton(
    title: String? = null,
    buttonStyle: String,
    modifier: Modifier,
    icon: Int,
    onClick: () -> Unit,
) {
    val iconSize = dimensionResource(R.dimen.simple_tile_icon_size)
    val buttonSize = dimensionResource(R.dimen.primary_button_height)
    val iconPadding = dimensionResource(R.dimen.icon_image_padding)
    val interactionSource = remember { MutableInteractionSource() }
    // Collected as state, so the button recomposes whenever a press starts or ends and its colour
    // follows the press.
    val isPressed by interactionSource.collectIsPressedAsState()

    // define primary styled button properties
    val primaryButtonBackgroundColor =
        if (isPressed) colorResource(R.color.textselection) else colorResource(R.color.primary)

    // define secondary styled button properties
    val secondaryButtonBackgroundColor =
        if (isPressed) AppTheme.colors.secondary else AppTheme.colors.secondary
            .copy(alpha = 0.80f)

    // Padding is applied before clickable and background. The tap area and the circle therefore
    // sit inside the padding and are smaller than buttonSize.
    Box(
        modifier = modifier
            .size(buttonSize)
            .padding(iconPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick.invoke() }
            )
            .background(
                if (buttonStyle.contains("primary")) {
                    // Any style name containing "primary", such as "primaryLarge", picks the
                    // primary colours. Every other name gets the secondary colour, which is fully
                    // opaque while pressed and at 80% alpha otherwise.
                    primaryButtonBackgroundColor
                } else {
                    secondaryButtonBackgroundColor
                },
                CircleShape
            ),
    ) {
        // The title doubles as the content description, so a null title leaves the icon with no
        // spoken label.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = title,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
        )
    }
}
