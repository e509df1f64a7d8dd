/*
 * Draws a dialog header: a TitleBar on the primary color carrying the title and callbacks,
 * followed by a divider of height_6 thickness.
 */
package app.ui.callbacks

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.compose.AppTheme
import com.renlelio.android.ui.dialog.components.TitleBar

@Composable
fun TitledDialog(
    title: String,
    isEnabled: Boolean,
    isDismissible: Boolean = false,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val height = AppTheme.dimensions.height_6
    // isEnabled only sets whether the confirm action text is enabled; both callbacks default to
    // doing nothing.
    TitleBar(
        title = title,
        confirmActionTextEnabled = isEnabled,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isDismissable = isDismissible,
        backgroundColor = AppTheme.colorScheme.primary
    )

    HorizontalDivider(
        thickness = height,
        color = AppTheme.colors.divider,
    )
}
