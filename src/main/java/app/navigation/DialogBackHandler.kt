/*
 * Forwards back to the dialog of a stored DialogFragment. setDialogFragment must run before
 * dispatchBack, which does nothing unless that dialog is a ComponentDialog.
 */
package app.navigation

import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment

class DialogBackHandler : DialogBackDispatcher {

    private lateinit var dialogFragment: DialogFragment

    override fun dispatchBack() {
        val backPressedDialog = dialogFragment.dialog
        (backPressedDialog as? ComponentDialog)?.onBackPressed()
    }

    fun setDialogFragment(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }
}
