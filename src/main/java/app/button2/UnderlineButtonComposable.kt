/*
 * Hosts the view-based UnderlineButton inside Compose through AndroidView.
 */
package app.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton

/** An [UnderlineButton] in Compose, rebound to [model], [enabled] and [contentDescription] on every update. */
@Composable
fun UnderlineButtonComposable(
    model: UnderlineButtonModel,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // factory builds the view once. update runs after that and again when the composable
    // recomposes; each run reapplies the model and replaces the click listener. A null
    // contentDescription leaves whatever description the view already has.
    AndroidView(
        modifier = modifier,
        factory = { context -> UnderlineButton(context, null) },
        update = { button ->
            button.bindModel(model)
            button.isEnabled = enabled
            contentDescription?.let { button.contentDescription = it }
            button.setOnClickListener { onClick() }
        },
    )
}
