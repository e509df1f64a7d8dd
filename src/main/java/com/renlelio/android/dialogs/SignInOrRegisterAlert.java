package com.renlelio.android.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

import app.shared.common.ui.widgets.alerts.DialogBuilder;
import app.shared.common.ui.widgets.alerts.ListActionEvent;

/**
 * Posts SignInOrRegisterEvent with which set to 0 for sign in, 1 for register and 2 for cancel.
 * Subscribers tell the outcomes apart only by that value.
 */
public class SignInOrRegisterAlert extends BaseAlert {

    @Deprecated
    public static class SignInOrRegisterEvent extends ListActionEvent {
        public SignInOrRegisterEvent(String tag, int which) {
            super(tag, which);
        }
    }

    @Override
    public Dialog Ta(Bundle paramBundle) {
        MaterialDialog.a builder = new DialogBuilder(za(), true);
        builder.b(R.string.wl_sign_in_alert_btn_text);
        builder.g(R.string.wl_sign_in_alert_btn_positive);
        builder = builder.f(R.string.wl_sign_in_alert_btn_negative);
        builder.v = this::onSignInClicked;
        builder.w = this::onRegisterClicked;
        return builder.a();
    }

    public void onSignInClicked(MaterialDialog materialDialog, h.c.a.b b) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(C, 0));
    }

    public void onRegisterClicked(MaterialDialog materialDialog, h.c.a.b b) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(C, 1));
    }

    /**
     * Cancelling by back press or an outside tap reports 2, distinct from both buttons.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SignInOrRegisterEvent(C, 2));
    }
}
