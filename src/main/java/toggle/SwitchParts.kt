package toggle

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.renlelio.android.R

/** The switch's label; a disabled switch shows it faded. */
@Composable
fun SwitchLabel(text: String, style: TextStyle, enabled: Boolean) {
    Text(text = text, style = style, modifier = Modifier.alpha(if (enabled) 1f else 0.5f))
}

/** The mark in the switch's thumb: a tick when on, a cross when off. */
@Composable
fun SwitchThumbIcon(checked: Boolean) {
    Icon(
        painter = painterResource(if (checked) R.drawable.ic_check else R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}
