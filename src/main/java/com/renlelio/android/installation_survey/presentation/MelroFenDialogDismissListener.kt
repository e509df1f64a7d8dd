/*
 * Each dismiss of the dialog calls dispatchBack on the owning fragment's view model.
 */
package com.renlelio.android.installation_survey.presentation

import android.content.DialogInterface

class MelroFenDialogDismissListener(val fragment: MelroFenDialogFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.viewModel.dispatchBack()
    }
}
