package app.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renlelio.android.ui.views.composables.AppText

/** The tooltip's title row and action button. */
object AppComponents {
    /** The text, with a close icon button after it that runs onClick. */
    @Composable
    fun AppIconButton(text: String, onClick: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(text = text, modifier = Modifier.weight(1f))
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }

    /** A text button that runs onClick. */
    @Composable
    fun AppButton(text: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            AppText(text = text)
        }
    }
}
