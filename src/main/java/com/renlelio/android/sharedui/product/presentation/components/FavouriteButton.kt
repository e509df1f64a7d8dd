/*
 * Draws a square favourite button, sized xlarge, whose icon switches between filled and outlined
 * on each tap. The choice lives in remembered local state seeded from enabled. The button's click
 * flips that state, and the Icon reads it to pick its drawable.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import shapes.ButtonDefaults
import app.compose.AppTheme
import com.renlelio.android.sharedui.R

@Composable
fun FavouriteButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // enabled only seeds this state on first composition. After that, taps alone change it, and a
    // later enabled value from the caller does not reset it.
    val isEnable = remember { mutableStateOf(enabled) }
    // The bottom corners are square and the top-end corner is rounded by xlarge_4. The top-start
    // corner is not passed and is left to ButtonDefaults.shape.
    val shape =
        ButtonDefaults.shape(
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
            topEnd = dimensionResource(id = R.dimen.xlarge_4),
        )
    // contentColor is transparent, so the Icon below sets its own tint from AppTheme.colors.text
    // to stay visible.
    val colors =
        ButtonColors(
            containerColor = AppTheme.colors.background,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        )
    // Zero padding gives the icon the whole button area.
    val contentPadding = PaddingValues(0.dp)
    Button(
        onClick = { isEnable.value = isEnable.value.not() },
        modifier = modifier.size(dimensionResource(id = R.dimen.xlarge)),
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Icon(
            painter =
                if (isEnable.value) {
                    painterResource(id = R.drawable.ic_favourites_filled)
                } else {
                    painterResource(id = R.drawable.ic_favourites)
                },
            contentDescription = null,
            tint = AppTheme.colors.text,
        )
    }
}
