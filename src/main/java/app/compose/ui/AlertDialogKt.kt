/*
 * Three composables build an alert dialog in layers. ConfirmAlertDialog resolves resource ids
 * through StringResources and hands the strings to InfoAlertDialog, which maps the right and left
 * buttons to the first and second actions and wraps the body in BodyText. ActionAlertDialog then
 * renders a Material3 AlertDialog in AppTheme colors. The cancelable flag drives both back-press
 * and outside-click dismissal, and either of those reaches the caller through onDismiss.
 */
package app.compose.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties
import app.compose.AppTheme
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import com.renlelio.android.ui.views.composables.BodyText
import resources.StringResources
import ui.modifier.modifyIf

/**
 * The action1 button is always shown as the confirm button. The action2 button appears only when
 * action2Text is not blank, so the default "" or a text of " " gives a single-button dialog even
 * if onAction2Click is set.
 */
@Composable
fun ActionAlertDialog(
    title: String,
    action1Text: String,
    onAction1Click: () -> Unit,
    action2Text: String = "",
    onAction2Click: () -> Unit = {},
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    contentDescription: String = "",
    content: @Composable () -> Unit
) {
    // Button clicks only run their callbacks and do not close the dialog, so whether it stays
    // shown is up to the caller. The test tag is passed to modifyIf together with whether
    // contentDescription is non-blank.
    AlertDialog(
        modifier = Modifier.modifyIf({ Modifier.testTag(contentDescription) }, contentDescription.isNotBlank()),
        containerColor = AppTheme.colorSurface,
        dismissButton = if (action2Text.isNotBlank()) {
            { TertiaryButton(text = action2Text, onClick = onAction2Click) }
        } else null,
        confirmButton = { TertiaryButton(text = action1Text, onClick = onAction1Click) },
        iconContentColor = AppTheme.colorPrimary,
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable
        ),
        text = content,
        title = { if (title.isNotBlank()) Text(text = title, style = AppTheme.baseTextStyle.b30()) },
        textContentColor = AppTheme.colorPrimary,
        titleContentColor = AppTheme.colorPrimary
    )
}

/**
 * Each id is looked up with StringResources before anything is drawn, so every id passed here must
 * resolve to a string.
 */
@Composable
fun ConfirmAlertDialog(
    titleRes: Int,
    bodyRes: Int,
    rightButtonRes: Int,
    leftButtonRes: Int,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    infoText: String = ""
) {
    InfoAlertDialog(
        title = StringResources[titleRes],
        bodyText = StringResources[bodyRes],
        rightButtonText = StringResources[rightButtonRes],
        leftButtonText = StringResources[leftButtonRes],
        onRightButtonClick = onRightButtonClick,
        onLeftButtonClick = onLeftButtonClick,
        cancelable = cancelable,
        onDismiss = onDismiss,
        infoText = infoText,
    )
}

/**
 * The right button becomes the confirm action and the left button the dismiss action, so an empty
 * leftButtonText removes the left button. infoText becomes the content description used as the
 * test tag.
 */
@Composable
fun InfoAlertDialog(
    title: String,
    bodyText: String,
    rightButtonText: String,
    leftButtonText: String,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    infoText: String = ""
) {
    // The body string goes in as the trailing content lambda, which fills the dialog's text slot.
    ActionAlertDialog(
        title = title,
        action1Text = rightButtonText,
        action2Text = leftButtonText,
        cancelable = cancelable,
        onAction1Click = onRightButtonClick,
        onAction2Click = onLeftButtonClick,
        contentDescription = infoText,
        onDismiss = onDismiss,
    ) { BodyText(bodyText) }
}
