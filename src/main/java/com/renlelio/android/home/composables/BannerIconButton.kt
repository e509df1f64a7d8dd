package com.renlelio.android.home.composables

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.AppTheme

/**
 * A banner's end icon as a button. [action] is the banner button's style name: an "inverted" style
 * sits on a dark banner, so the icon is white there and the text colour elsewhere.
 */
@Composable
fun BannerIconButton(
    action: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = if (action.contains("inverted", ignoreCase = true)) Color.White else AppTheme.colors.text,
        )
    }
}
