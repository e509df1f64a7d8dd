/*
 * Shows an authorisation-error alert with a single OK button. Tapping OK posts a BlurTimeoutEvent
 * on the default EventBus, carrying C as its tag, 0 as which, and any AuthorizationActivityData
 * found in the arguments.
 */
package com.renlelio.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.R;
import com.renlelio.android.core.route.AuthorizationActivityData;
import com.renlelio.android.ui.views.dialogs.BaseBlurAlert;

import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class BlurTimeoutAlert extends BaseBlurAlert {

    public static void showAlert(String tag, AppCompatActivity activity){
        // Each call creates a new instance and shows it under the given tag through Wa.
        new BlurTimeoutAlert().Wa(activity.V(), tag);
    }

    @Override
    public Dialog Ta(Bundle iSavedInstanceState) {
        MaterialDialog.a b = new StyledMaterialDialogBuilder(za(), true);
        b.i(R.string.authorisation_error);
        b.b(R.string.auth_error_message);
        b.m = G9(R.string.ok);
        b.G = false;
        b.H = false;
        // OK is the only button, and its callback is the only path that posts the event.
        b.v = this::onPositiveClicked;
        return b.a();
    }

    /**
     * Notifies that the positive button was clicked.
     */
    public void onPositiveClicked(MaterialDialog materialDialog, h.c.a.b b) {
        // Stays null when there is no arguments bundle or it has no "AUTHORIZATION_DATA" entry;
        // the event is still posted.
        AuthorizationActivityData authorizationData = null;
        Bundle arguments = f_3;
        if (arguments != null && arguments.containsKey("AUTHORIZATION_DATA")) {
            authorizationData = (AuthorizationActivityData) arguments.getParcelable("AUTHORIZATION_DATA");
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new BlurTimeoutEvent(C, 0, authorizationData));
    }

    /**
     * An inner (non-static) class, so each event keeps a reference to the alert instance that
     * posted it.
     */
    public class BlurTimeoutEvent extends ListActionEvent {

        public AuthorizationActivityData authorizationData;

        public BlurTimeoutEvent(String tag, int which, AuthorizationActivityData authorizationData) {
            super(tag, which);
            this.authorizationData = authorizationData;
        }
    }
}
