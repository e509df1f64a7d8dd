/*
 * Asks the user to sign in or register and reports the choice through a SignInOrRegisterEvent on
 * the default EventBus, tagged with the fragment tag. The which value tells subscribers the
 * outcome: 0 for sign in, 1 for register, 2 for cancel.
 */
package com.renlelio.android.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;

public class SignInOrRegisterAlert extends BaseAlert {

    /**
     * Although deprecated, it is still the only event this alert posts.
     */
    @Deprecated
    public static class SignInOrRegisterEvent extends ListActionEvent {
        public SignInOrRegisterEvent(String tag, int which) {
            super(tag, which);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle paramBundle) {
        MaterialDialog.Builder builder = new StyledMaterialDialogBuilder(requireContext(), true);
        builder.content(R.string.wl_sign_in_alert_btn_text);
        builder.positiveText(R.string.wl_sign_in_alert_btn_positive);
        builder = builder.negativeText(R.string.wl_sign_in_alert_btn_negative);
        // The positive button maps to sign in (which 0) and the negative button to register (which
        // 1).
        builder.onPositive(this::onSignInClicked);
        builder.onNegative(this::onRegisterClicked);
        return builder.build();
    }

    public void onSignInClicked(MaterialDialog materialDialog, DialogAction b) {
        // which 0 means sign in.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(getTag(), 0));
    }

    public void onRegisterClicked(MaterialDialog materialDialog, DialogAction b) {
        // which 1 means register.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(getTag(), 1));
    }

    /**
     * Cancelling the dialog posts which 2, so subscribers can tell it apart from both buttons.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(getTag(), 2));
    }
}
