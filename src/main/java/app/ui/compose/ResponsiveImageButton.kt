/*
 * Shows a full-width, tappable row holding one remote image, choosing the tablet image when
 * isWidthSupported reports enough width and the phone image otherwise. A tap runs onClick and then
 * passes the button's text to onValueChange, so callers can use either callback.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.isWidthSupported
import coil.compose.AsyncImage

@Composable
fun ResponsiveImageButton(
    modifier: Modifier = Modifier,
    imagePhone : String,
    imageTablet : String,
    contentDescription : String,
    text : String = "",
    onClick: () -> Unit = { },
    onValueChange: (String) -> Unit = {}
) {
    val isWidthEnough = isWidthSupported()

    Row(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClick()
                // Runs after onClick; with the default empty text, onValueChange receives an empty
                // string.
                onValueChange(text)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Crop fills the full row width and clips any overflow.
        AsyncImage(
            model = if(isWidthEnough) imageTablet else imagePhone,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.Crop
        )
    }
}
