/*
 * Forwards a dialog dismissal to the fragment's view model as a back dispatch, triggering close
 * tracking.
 */
package com.renlelio.android.installation_survey.presentation

import android.content.DialogInterface

class MelroFenDismissListener(
    private val fragment: MelroFenBottomSheetDialogFragment
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.viewModel.dispatchBack()
    }
}
