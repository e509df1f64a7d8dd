/*
 * Shows a two-button confirmation dialog themed with the app's surface colors. Each label, handler
 * and tag goes straight into an AlertDialog slot. Every parameter has an empty default, so callers
 * set only the parts they need.
 */
package com.renlelio.android.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import ui.modifier.applyIf
import app.compose.AppTheme

@Composable
fun ConfirmDialog(
    title: String = "",
    message: String = "",
    confirmLabel: String = "",
    onConfirm: () -> Unit = { },
    confirmTag: String = "",
    cancelLabel: String = "",
    onCancel: () -> Unit = { },
    cancelTag: String = "",
    footerTag: String = "",
    onDismiss: () -> Unit = { },
) {
    // Both buttons share these colors, so confirm and cancel look alike: a transparent container
    // with onSurface text.
    val buttonColors = ButtonDefaults.textButtonColors(
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.onSurface,
    )
    // onDismiss runs only for outside taps or back presses, and each button calls only its own
    // handler, so the caller hides the dialog from those handlers. Unlike the dialog tag, both
    // button tags are applied even when blank.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.testTag(confirmTag),
                colors = buttonColors,
            ) {
                // No style is given here, so the confirm label inherits the text style AlertDialog
                // provides, while the cancel label uses AppTheme button typography.
                Text(confirmLabel)
            }
        },
        // The dialog only gets a test tag when one is given
        modifier = Modifier.applyIf({ testTag(footerTag) }, footerTag.isNotBlank()),
        dismissButton = {
            TextButton(
                onClick = onCancel,
                modifier = Modifier.testTag(cancelTag),
                colors = buttonColors,
            ) {
                Text(cancelLabel, style = AppTheme.typography.button)
            }
        },
        title = {
            if (title.isNotBlank()) {
                // The title slot is always supplied, so a blank title leaves an empty slot rather
                // than no slot; the message slot below works the same way.
                Text(title, style = AppTheme.typography.title)
            }
        },
        text = {
            if (message.isNotBlank()) {
                Text(message, style = AppTheme.typography.body)
            }
        },
        containerColor = AppTheme.colors.surface,
        iconContentColor = AppTheme.colors.onSurface,
        titleContentColor = AppTheme.colors.onSurface,
        textContentColor = AppTheme.colors.onSurface,
    )
}
