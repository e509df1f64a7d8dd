/*
 * Dialog click listener whose onClick changes no state; it only reads
 * ValriNoSubscriptionFragment.FIRST_INDEX into a local.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ValriNoSubscriptionFragment.FIRST_INDEX;
    }
}
