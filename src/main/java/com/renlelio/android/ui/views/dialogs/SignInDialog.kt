package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import com.renlelio.android.ui.R

class SignInDialog(
    context: FragmentActivity,
    private val tag: String,
    val onRegisterButtonClick: () -> Unit,
    val onSignInButtonClick: () -> Unit,
    val onCancelled: (() -> Unit)
) : ThemedAlertDialogBuilder(context) {

    private val activity: FragmentActivity = context

    /**
     * Without a tag, showIfNotShown looks up the empty tag.
     */
    constructor(context: FragmentActivity,
                onRegisterButtonClick: () -> Unit,
                onSignInButtonClick: () -> Unit,
                onCancelled: (() -> Unit)
    ) : this(context, "", onRegisterButtonClick, onSignInButtonClick, onCancelled)

    /**
     * Message only, no title. Positive is labelled sign-in and negative register. Both replace any
     * buttons set on the builder.
     */
    override fun create(): AlertDialog {
        val newDialog = super.create()
        val msg = newDialog.context.getString(R.string.authentication_dialog_title)
        newDialog.setMessage(msg)

        newDialog.setButton(DialogInterface.BUTTON_POSITIVE, newDialog.context.getString(R.string.dialog_sign_in_button_text)) { _, _ -> onSignInButtonClick() }
        newDialog.setButton(DialogInterface.BUTTON_NEGATIVE, newDialog.context.getString(R.string.dialog_register_button_text)) { _, _ -> onRegisterButtonClick() }
        newDialog.setOnCancelListener(SignInDialogCancelListener(this))
        return newDialog
    }

    fun showIfNotShown(manager: FragmentManager) {
        // Skip showing when a dialog with this tag is already visible
        val existingDialog = manager.findFragmentByTag(tag)
        // Returns early when the tagged fragment is visible or a dialog with this tag is still
        // showing in this activity. Callers build a new SignInDialog for each call, so that dialog
        // is kept across instances.
        if (existingDialog != null && existingDialog.isVisible) return
        val shown = shownDialogs[tag]
        if (shown != null && shown.first.get() === activity && shown.second.get()?.isShowing == true) return

        try {
            shownDialogs[tag] = WeakReference(activity) to WeakReference(show())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private companion object {
        /** A plain dialog is no fragment, so the tag lookup never finds it; shown dialogs by tag. */
        val shownDialogs = HashMap<String, Pair<WeakReference<FragmentActivity>, WeakReference<AlertDialog>>>()
    }
}
