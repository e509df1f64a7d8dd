/*
 * Dialog click listener configured with a mode at construction; for every mode, onClick returns
 * without changing state, and mode 0 only reads a fragment constant first.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription;

import android.content.DialogInterface;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed once by the constructor; only the value 0 has a branch of its own.
     */
    public final int mode;

    public SwitchDialogClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                int i = ValriNoSubscriptionFragment.FIRST_INDEX;
            default:
                return;
        }
    }
}
