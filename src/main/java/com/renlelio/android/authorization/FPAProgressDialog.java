/*
 * Builds an indeterminate spinner dialog with the progress message; FPAActivity shows it during
 * sign-in under the "FPA-Progress-Dialog" tag and hides it on an error result.
 */
package com.renlelio.android.authorization;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

public class FPAProgressDialog extends BaseAlert {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(s9(), theme);
        dialog.setMessage(G9(R.string.fpa_progress_message));
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ua(false);
    }
}
