/*
 * Draws a string resource followed by an icon in one vertically centred row and places the pair by
 * inserting weighted spacers.
 */
package com.renlelio.android.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A line of text with an icon after it, laid out from [alignment].
 */
@Composable
fun TextWithDrawableAtEnd(
    modifier: Modifier = Modifier,
    @StringRes string: Int,
    alignment: Alignment.Horizontal,
    style: TextStyle,
    color: Color,
    @DrawableRes drawableId: Int
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Any alignment other than Start gets a leading spacer that takes the free width, pushing
        // text and icon toward the end.
        if (alignment != Alignment.Start) {
            androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        }
        Text(text = stringResource(string), style = style, color = color)
        // The icon has no content description and sits 8 dp after the text.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp)
        )
        // Centring adds a second spacer of equal weight, so the free width is split evenly on both
        // sides; End keeps only the leading one.
        if (alignment == Alignment.CenterHorizontally) {
            androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        }
    }
}
