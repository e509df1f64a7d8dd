/*
 * Routes a dialog button press by action code: 0 records on AccountTabHostFragment that the
 * account was opened, 1 confirms MinoMexDetailsFragment, and any other value goes to the view
 * model of TeldaRiaBottomSheetDialogFragment.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragment
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment

/**
 * Dialog button listener shared by several fragments; [action] selects the handler.
 */
class FragmentClickListener(
    val fragment: Fragment,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each branch casts fragment without a check, so the action code must match the fragment
        // type given at construction or a ClassCastException is thrown.
        when (action) {
            0 -> {
                val accountTabHostFragment = fragment as AccountTabHostFragment
                accountTabHostFragment.accountTracker.trackAccountOpened()
            }
            1 -> {
                val minoMexDetailsFragment = fragment as MinoMexDetailsFragment
                MinoMexDetailsFragment.onDialogConfirmed(minoMexDetailsFragment)
            }
            else -> {
                val teldaRiaBottomSheetDialogFragment = fragment as TeldaRiaBottomSheetDialogFragment
                teldaRiaBottomSheetDialogFragment.viewModel.onDialogButtonClicked()
            }
        }
    }
}
