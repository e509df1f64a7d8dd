/*
 * Hosts a themed icon button view inside Compose. A remembered factory builds the view from the
 * resolved style, model and click handler. A remembered updater then reapplies enabled state,
 * model and handler on later passes through AndroidView.
 */
package app.button2

import android.content.Context
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose2.inspectionAwareRes
import com.renlelio.android.ui.views.joyfully_bold.IconButton

@Composable
fun IconButton(
    @StyleRes styleRes: Int,
    buttonModel: ButtonConfig,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val previewAwareStyleRes = inspectionAwareRes(styleRes)
    // Keyed on the resolved style rather than the raw styleRes, so the factory is rebuilt only
    // when the resolved resource, the model or the handler changes.
    val factory: (Context) -> IconButton = remember(previewAwareStyleRes, buttonModel, onClick) {
        IconButtonFactory(
            styleRes = previewAwareStyleRes,
            buttonModel = buttonModel,
            onClick = onClick,
        )
    }
    // Keyed on enabled, buttonModel and onClick, so a change to any of them gives AndroidView a new
    // updater that rebinds the existing view.
    val update: (IconButton) -> Unit = remember(enabled, buttonModel, onClick) {
        IconButtonUpdater(
            enabled = enabled,
            buttonModel = buttonModel,
            onClick = onClick,
        )
    }
    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update,
    )
}
