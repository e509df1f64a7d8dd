/*
 * Builds the confirm dialog for ending a membership from a styled MaterialDialog builder with a
 * custom layout. The dialog's title and message are filled in by updateDialogText, and the wording
 * depends on whether the injected MembershipState reports a member. A confirm click is passed to
 * the fragment returned by I9(), but only when that fragment implements CancelListener.
 */
package com.renlelio.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

import com.retail.app.core.membership.MembershipState;
import com.retail.app.di.component.ApplicationComponent;
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;

public class CancelMembershipDialog extends BaseAlert {
    public final String className = CancelMembershipDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        s.n.d.d activity = s9();
        // The state is fetched from the application component each time the dialog is built, so
        // updateDialogText reads the current provider value and not one from an earlier build.
        membershipState = ((ApplicationComponent) JLApplication.getComponent()).membershipStateProvider.get();
        MaterialDialog.a builder = new StyledMaterialDialogBuilder(activity, true);
        builder.d(R.layout.cancel_membership_dialog, false);
        builder.g(R.string.end_membership_btn);
        builder.o = getString(R.string.splash_not_now);
        // Both click parameters are ignored, so the callback does the same thing whatever is
        // clicked.
        builder.v = (dialog, which) -> onPositiveClicked();
        builder.V = this::updateDialogText;

        return builder.a();
    }

    public final void onPositiveClicked() {
        Fragment fragment = I9();
        // Any other fragment, or null, makes the click do nothing, so no error is raised.
        if (fragment instanceof CancelListener) {
            ((CancelListener) fragment).onMembershipCancelled();
        }
    }

    public void updateDialogText(DialogInterface dialogInterface) {
        // The cast holds only for dialogs built by onCreateDialog.
        MaterialDialog materialDialog = (MaterialDialog) dialogInterface;
        boolean isMember = membershipState.isMember();

        // Both views are looked up inside the custom layout set at build time, so the ids must
        // exist in cancel_membership_dialog.
        TextView tvMsg = materialDialog.c.p.findViewById(R.id.tv_msg);
        tvMsg.setText(isMember ? R.string.cancel_membership_message : R.string.cancel_jl_membership_message);

        TextView tvTitle = materialDialog.c.p.findViewById(R.id.dialog_title);
        tvTitle.setText(isMember ? R.string.end_membership : R.string.end_membership_my_jl);
    }

    public interface CancelListener {
        void onMembershipCancelled();
    }

    public MembershipState membershipState;

}
