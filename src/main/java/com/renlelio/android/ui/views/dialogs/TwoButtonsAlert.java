/*
 * Shows a dialog fragment with a positive and a negative button and reports the choice over the
 * default EventBus. showForKey picks the title, message and button labels for a fixed set of keys
 * and passes them to showSimple; showWithExtras lets callers supply their own texts and a Bundle.
 * Both set public fields before show, and onCreateDialog builds a styled MaterialDialog from them.
 * Each press or cancel posts a TwoButtonsEvent with the show tag, the extras and an action type.
 */
package com.renlelio.android.ui.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.renlelio.android.R;
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;

import org.greenrobot.eventbus.EventBus;

public class TwoButtonsAlert extends BaseAlert {

    /**
     * Title and message are optional, and onCreateDialog skips them when null or empty. The two
     * button labels go to the builder unchecked.
     */
    public String title, message, positiveText, negativeText;
    /**
     * Starts null, unlike OneButtonAlert's empty Bundle, and is passed unchanged into all three
     * event kinds.
     */
    public Bundle extras;

    public static void showForKey(AppCompatActivity context, String key) {
        // Two buttons alert has different variations, depending on the usage!
        String title = null;
        String message = null;
        // OK and Cancel are the defaults, so cases that set only a title or message still get both
        // buttons.
        String positiveText = context.getString(R.string.ok);
        String negativeText = context.getString(R.string.cancel);

        // An unknown key leaves title and message null and shows an untitled dialog with no text
        // and with OK and Cancel. A null key throws NullPointerException at the switch.
        switch (key) {
            case "account-logout":
                title = context.getString(R.string.sign_out);
                message = context.getString(R.string.sign_out_text);
                positiveText = context.getString(R.string.ok);
                negativeText = context.getString(R.string.cancel);
                break;
            case "contact-details-unsubscribe":
                message = context.getString(R.string.contact_details_unsubscribe);
                break;
            case "wld_mob":
                message = context.getString(R.string.mobile_only);
                break;
            case "wld_store_only":
                title = context.getString(R.string.available_in_shop);
                message = context.getString(R.string.available_in_shop_message);
                break;
            case "od_web_only":
                title = context.getString(R.string.attention);
                message = context.getString(R.string.vat_dialog);
                positiveText = context.getString(R.string.yes);
                negativeText = context.getString(R.string.cancel);
                break;
            case "pdp_product_mobile_only":
                message = context.getString(R.string.mobile_only);
                break;
            case "new-fpa-confirm":
                title = context.getString(R.string.fragment_fpa_request_alert_title);
                message = context.getString(R.string.fragment_fpa_request_alert_message);
                positiveText = context.getString(R.string.ok);
                negativeText = context.getString(R.string.cancel);
                break;
            case "register-error":
                title = context.getString(R.string.registration_error);
                message = context.getString(R.string.register_error_message);
                positiveText = context.getString(R.string.create_password);
                negativeText = context.getString(R.string.cancel);
                break;
            // Both voucher keys use Yes and No labels, so listeners tell them apart only by the
            // tag.
            case "show_voucher_activate":
                message = context.getString(R.string.start_timer_now);
                positiveText = context.getString(R.string.yes);
                negativeText = context.getString(R.string.no);
                break;
            case "book_and_show_voucher_activate":
                message = context.getString(R.string.remember_to_book_your_appointment_start_timer_now);
                positiveText = context.getString(R.string.yes);
                negativeText = context.getString(R.string.no);
                break;
            case "redeem_server_error":
                message = context.getString(R.string.redeem_request_server_error);
                positiveText = context.getString(R.string.try_again);
                negativeText = context.getString(R.string.cancel);
                break;
            case "no_internet_redeem_error":
                message = context.getString(R.string.redeem_request_no_internet);
                positiveText = context.getString(R.string.try_again);
                negativeText = context.getString(R.string.cancel);
                break;
            // The first and second reward prompts differ only in the negative label, so only their
            // tags tell a listener which prompt was answered.
            case "first_allow_reward_notifications":
                title = context.getString(R.string.reward_notification_dialog_title);
                message = context.getString(R.string.reward_notification_dialog_message);
                positiveText = context.getString(R.string.reward_notification_dialog_positive);
                negativeText = context.getString(R.string.reward_notification_dialog_not_now);
                break;
            case "second_allow_reward_notifications":
                title = context.getString(R.string.reward_notification_dialog_title);
                message = context.getString(R.string.reward_notification_dialog_message);
                positiveText = context.getString(R.string.reward_notification_dialog_positive);
                negativeText = context.getString(R.string.reward_notification_dialog_negative);
                break;
            case "enable_notifications_alert":
                title = context.getString(R.string.allow_notifications);
                message = context.getString(R.string.please_turn_on_notifications);
                positiveText = context.getString(R.string.settings);
                negativeText = context.getString(R.string.cancel);
                break;
            case "close_write_review_alert":
                title = context.getString(R.string.are_you_sure);
                message = context.getString(R.string.your_review_will_not_be_saved);
                break;
        }

        // The key becomes the fragment tag, and the events carry null extras because showSimple
        // sets none.
        showSimple(context, title, message, positiveText, negativeText, key);
    }

    /**
     * The key comes last, after extras, unlike the order in showSimple. The extras Bundle is
     * attached to every event this alert posts.
     */
    public static void showWithExtras(AppCompatActivity context, String title, String message,
                                      String posText, String negText, Bundle extras, String key) {
        TwoButtonsAlert tbm = new TwoButtonsAlert();
        tbm.title = title;
        tbm.message = message;
        tbm.positiveText = posText;
        tbm.negativeText = negText;
        tbm.extras = extras;
        tbm.show(context.getSupportFragmentManager(), key);
    }

    public static void showSimple(AppCompatActivity context, String title, String message, String posText, String negText, String key) {
        TwoButtonsAlert tbm = new TwoButtonsAlert();
        tbm.title = title;
        tbm.message = message;
        tbm.positiveText = posText;
        tbm.negativeText = negText;
        // An explicit null, so subscribers must allow for missing extras on alerts shown this way.
        tbm.extras = null;
        tbm.show(context.getSupportFragmentManager(), key);
    }

    /**
     * Cancellability is not set here, so the dialog keeps the builder's default behaviour for back
     * presses and outside touches.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        MaterialDialog.Builder builder = new StyledMaterialDialogBuilder(context, true);
        // Positive is action type 0 and negative is 1. Both handlers are bound to this instance,
        // so each event gets its tag and extras.
        builder.positiveText(positiveText);
        builder.onPositive(this::onPositiveClicked);
        builder.negativeText(negativeText);
        builder.onNegative(this::onNegativeClicked);

        if (title != null && !title.isEmpty()) builder.title(title);
        if (message != null && !message.isEmpty()) builder.content(message);

        return builder.build();
    }

    public void onPositiveClicked(MaterialDialog dialog, DialogAction which) {
        // For example, pressing OK on 'account-logout' posts tag account-logout, null extras and
        // action 0.
        EventBus.getDefault().post(new TwoButtonsEvent(getTag(), extras, 0));
    }

    public void onNegativeClicked(MaterialDialog dialog, DialogAction which) {
        // Action type 1 lets listeners separate a deliberate negative press from a cancel.
        EventBus.getDefault().post(new TwoButtonsEvent(getTag(), extras, 1));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancel passes the extras too, unlike the cancel event in OneButtonAlert.
        EventBus.getDefault().post(new TwoButtonsEvent(getTag(), extras, 2));
    }

    // Action type: 0 = positive button, 1 = negative button, 2 = dialog cancelled.
    public static class TwoButtonsEvent extends ListActionEvent {

        /**
         * There is a single constructor, so every two-button event states its extras explicitly,
         * possibly null.
         */
        public TwoButtonsEvent(String aRequestKey, Bundle extras, int actionType) {
            super(aRequestKey, extras, actionType);
        }
    }
}
