/*
 * Builds a two-button confirmation alert whose positive, negative and cancel events each run a
 * caller-supplied callback. create() takes the dialog from the themed builder superclass, then
 * attaches the buttons, the cancel listener, cancellability, title and message to it.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import annotations.Injectable

@Injectable
class ConfirmationDialog(
    activity: FragmentActivity,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onPositiveButtonClick: () -> Unit = { },
    private val onNegativeButtonClick: () -> Unit = { },
    private val onDialogCancelled: () -> Unit = NO_OP_ACTION
) : ThemedAlertDialogBuilder(activity) {

  override fun create(): AlertDialog =
      super.create().apply {
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            positiveText
        ) { _, _ -> onPositiveButtonClick.invoke() }
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            negativeText
        ) { _, _ -> onNegativeButtonClick.invoke() }
        setOnCancelListener {
          onDialogCancelled.invoke()
        }
        // Only cancellable when a cancel action was supplied
        setCancelable(onDialogCancelled != NO_OP_ACTION)
        setTitle(title)
        setMessage(message)
      }

  companion object {

    /**
     * Compared by reference in create(), so any lambda the caller passes, even an empty one, makes
     * the dialog cancellable.
     */
    private val NO_OP_ACTION = { }
  }

}
