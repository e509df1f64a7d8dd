package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.compose.isWidthSupported

/** Full width on a phone; on a wide screen the content keeps a readable width instead. */
fun Modifier.adaptiveWidth(): Modifier = composed {
    if (isWidthSupported()) widthIn(max = 600.dp) else fillMaxWidth()
}
