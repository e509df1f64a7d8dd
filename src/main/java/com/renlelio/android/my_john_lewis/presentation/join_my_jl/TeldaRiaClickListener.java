/*
 * Dialog button listener that reads TeldaRiaBottomSheetDialogFragment.DEFAULT_INDEX into a local
 * when clicked and changes no other state.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl;

import android.content.DialogInterface;

public final class TeldaRiaClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = TeldaRiaBottomSheetDialogFragment.DEFAULT_INDEX;
    }
}
