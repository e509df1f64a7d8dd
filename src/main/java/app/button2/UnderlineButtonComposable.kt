package app.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton

/** An [UnderlineButton] in Compose, rebound to [model] and [enabled] on every update; [text], when given, is what it is read as. */
@Composable
fun UnderlineButtonComposable(
    model: UnderlineButtonModel,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    text: String? = null,
) {
    AndroidView(
        modifier = if (text != null) modifier.semantics { contentDescription = text } else modifier,
        factory = { context -> UnderlineButton(context, null) },
        update = { button ->
            button.bindModel(model)
            button.isEnabled = enabled
            button.setOnClickListener { onClick() }
        },
    )
}
