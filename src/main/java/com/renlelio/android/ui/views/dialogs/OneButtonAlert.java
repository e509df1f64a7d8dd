/*
 * Shows a single-button dialog fragment and reports the user's response over the default EventBus.
 * Each static entry point builds an instance, sets its public text and behaviour fields, and shows
 * it under a tag. showForKey maps a fixed set of string keys to title and message resources, and
 * the other helpers format quantity or custom text. onCreateDialog later turns those fields into a
 * styled MaterialDialog. A button press or a cancel posts a OneButtonEvent carrying the same tag,
 * so a subscriber knows which alert answered.
 */
package com.renlelio.android.ui.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.renlelio.android.R;
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;

import org.greenrobot.eventbus.EventBus;

public class OneButtonAlert extends BaseAlert {

    /**
     * onCreateDialog skips a null or empty title or message, and a null or empty positiveText
     * falls back to the OK string, so any of the three may be left unset.
     */
    public String title, message, positiveText;
    /**
     * Controls both back-button cancelling and cancelling by touching outside. When false,
     * onCancel is not reached through those routes and only the positive event arrives.
     */
    public boolean cancelable = true;

    /**
     * The key does two jobs: it selects the texts and it becomes the fragment tag reported in
     * every event. It must not be null, since switching on a null String throws
     * NullPointerException.
     */
    public static void showForKey(String key, FragmentActivity host) {
        String title = null, message = null;

        // An unmatched key falls through with title and message still null, so the dialog still
        // shows, with only the OK button and no text. Keys that share texts, such as
        // basket_checkout_error and pdp_checkout_error, stay distinct tags for listeners.
        switch (key) {
            case "reset_pass_not_valid":
                title = host.getString(R.string.reset_password_error);
                message = host.getString(R.string.reset_password_success);
                break;
            // Message-only cases leave title null, so the dialog shows no title text.
            case "wl-basket-not-available":
                message = host.getString(R.string.not_available);
                break;
            case "wish_list_limit":
                title = host.getString(R.string.wish_list_limit_reached);
                message = host.getString(R.string.wish_list_limit_message);
                break;
            case "wish_list_details_network_error":
                title = host.getString(R.string.wish_list_error);
                message = host.getString(R.string.wish_list_details_error_message);
                break;
            case "cd-details-try-later":
                title = host.getString(R.string.update_contact_details_error);
                message = host.getString(R.string.account_error_message);
                break;
            case "cont-det-change-email":
                message = host.getString(R.string.change_email);
                break;
            case "cont-det-thanks-being":
                message = host.getString(R.string.thanks_being_member_jl);
                break;
            case "cont-det-thanks-becoming":
                message = host.getString(R.string.thanks_becoming_member_jl);
                break;
            case "contact_details_uk":
                message = host.getString(R.string.jl_membership_to_uk);
                break;
            case "contact_details_check":
                title = host.getString(R.string.update_contact_details_error);
                message = host.getString(R.string.check_info);
                break;
            case "add_address_cannot_update":
                title = host.getString(R.string.add_address_dialog_error_title);
                message = host.getString(R.string.account_error_message);
                break;
            case "edit_password_invalid":
                title = host.getString(R.string.error);
                message = host.getString(R.string.prompt_password);
                break;
            case "edit_password_updated":
                title = host.getString(R.string.password_updated_title);
                message = host.getString(R.string.password_updated_message);
                break;
            case "reg-success":
                title = host.getString(R.string.success);
                message = host.getString(R.string.registration_success);
                break;
            case "cat-not-av":
                title = host.getString(R.string.alert_dialog_title);
                message = host.getString(R.string.category_not_available);
                break;
            case "basket-checkout-amend":
                title = host.getString(R.string.amend_basket);
                message = host.getString(R.string.quantities_discontinued);
                break;
            case "basket_checkout_error":
                title = host.getString(R.string.price_match_error_title);
                message = host.getString(R.string.checkout_error);
                break;
            case "basket_checkout_no_internet":
                title = host.getString(R.string.price_match_error_title);
                message = host.getString(R.string.network_not_available);
                break;
            case "pdp_checkout_error":
                title = host.getString(R.string.price_match_error_title);
                message = host.getString(R.string.checkout_error);
                break;
            case "pdp_checkout_no_internet":
                title = host.getString(R.string.price_match_error_title);
                message = host.getString(R.string.network_not_available);
                break;
            case "pdp_product_not_available_online":
                message = host.getString(R.string.not_available);
                break;
            case "pm-nf":
                title = host.getString(R.string.product_initial_no_product_title);
                message = host.getString(R.string.product_initial_no_product_message);
                break;
            case "wish_prod_out":
                title = host.getString(R.string.product_out_of_stock);
                message = host.getString(R.string.out_of_stock_message);
                break;
            case "sigin_no_internet":
                title = host.getString(R.string.user_sign_in_error_title);
                message = host.getString(R.string.network_not_available);
                break;
            case "validation_sign_in_email":
                title = host.getString(R.string.user_sign_in_error_title);
                message = host.getString(R.string.user_sign_in_invalid_email);
                break;
            case "validation_sign_in_email_or_pass":
                title = host.getString(R.string.user_sign_in_error_title);
                message = host.getString(R.string.user_sign_in_empty_email_or_password);
                break;
            case "prom-pref-error":
                title = host.getString(R.string.update_promotional_preferences_error);
                message = host.getString(R.string.account_error_message);
                break;
            case "register_no_internet":
                title = host.getString(R.string.registration_error);
                message = host.getString(R.string.network_not_available);
                break;
            case "validation_register_email":
                title = host.getString(R.string.user_register_error_title);
                message = host.getString(R.string.user_register_invalid_email);
                break;
            case "register_invalid_pass":
                title = host.getString(R.string.registration_error);
                message = host.getString(R.string.user_register_invalid_password);
                break;
            case "validation_register_email_or_pass":
                title = host.getString(R.string.user_register_error_title);
                message = host.getString(R.string.user_register_empty_email_or_password);
                break;
            case "add_address_check":
                title = host.getString(R.string.update_contact_details_error);
                message = host.getString(R.string.check_info);
                break;
            case "reset_pass_no_internet":
                title = host.getString(R.string.user_reset_pass_error_title);
                message = host.getString(R.string.network_not_available);
                break;
            case "select_an_option_alert":
                title = host.getString(R.string.something_went_wrong);
                message = host.getString(R.string.please_select_an_option);
                break;
            case "back_in_stock_success_alert":
                title = host.getString(R.string.we_will_be_in_touch);
                message = host.getString(R.string.we_will_notify_you_when_product_back_in_stock);
                break;
            case "back_in_stock_error_alert":
                title = host.getString(R.string.something_went_wrong);
                message = host.getString(R.string.sorry_there_was_an_issue_with_your_request);
                break;
            case "back_in_stock_notifications_unavailable_alert":
                title = host.getString(R.string.notifications_unavailable);
                message = host.getString(R.string.sorry_notification_for_this_product_are_not_available);
                break;
        }

        // Null positive text selects the OK label, and true keeps the alert cancellable for every
        // key.
        showAlert(host, title, message, null, true, key);
    }

    /**
     * Formats we_have_only_n_items with items, then inStock, as its two arguments. For example,
     * items 5 and inStock 2 fill the placeholders in that order.
     */
    public static void showQuantityOfItems(FragmentActivity host, long items, long inStock) {
        String dummyTitle = null;
        String dummyText = host.getString(R.string.we_have_only_n_items, items, inStock);
        String dummyNegText = null;
        boolean cancelable = true;
        // All three quantity helpers use this same tag, so a subscriber cannot tell them apart by
        // tag and handles their events alike.
        String key = "quantitylimit";

        showAlert(host, dummyTitle, dummyText, dummyNegText, cancelable, key);
    }

    /**
     * One-argument variant: only the available quantity is formatted into the message.
     */
    public static void showAvailableQuantityLimit(FragmentActivity host, long quantity) {
        String dummyTitle = null;
        String dummyText = host.getString(R.string.we_have_only_n_items_available, quantity);
        String dummyNegText = null;
        boolean cancelable = true;
        String key = "quantitylimit";

        showAlert(host, dummyTitle, dummyText, dummyNegText, cancelable, key);
    }

    /**
     * The only helper that is not cancellable and that sets a positive label, so the user must
     * press go-to-website. The caller's extras travel with that positive event.
     */
    public static void showDeepLinkExcludedTerms(AppCompatActivity context, Bundle extras) {
        String dummyTitle = null;
        String dummyText = context.getString(R.string.you_can_only_view_this_on_our_website);
        String dummyPosText = context.getString(R.string.go_to_website);
        boolean cancelable = false;
        String key = "deep_link_excluded_terms";

        showAlertWithExtras(context, dummyTitle, dummyText, dummyPosText, cancelable, key, extras);
    }

    /**
     * Shows caller-supplied text under a caller-chosen tag, with the OK label and cancelling
     * allowed. The caller's subscriber must match that tag.
     */
    public static void showCustom(FragmentActivity context, String title, String message, String alertTag) {
        showAlert(context, title, message, null, true, alertTag);
    }

    /**
     * quantity is an int here and is formatted as the single argument of quantity_limit_message.
     */
    public static void showQuantityLimit(FragmentActivity host, int quantity) {
        String dummyTitle = null;
        String dummyText = host.getString(R.string.quantity_limit_message, quantity);
        String dummyNegText = null;
        boolean cancelable = true;
        String key = "quantitylimit";

        showAlert(host, dummyTitle, dummyText, dummyNegText, cancelable, key);
    }

    /**
     * Fills quantity_limit_message_with_basket with quantity first and basketQuantity second, for
     * example 10 and 3 in that order.
     */
    public static void showQuantityLimitWithBasket(FragmentActivity host, int quantity, int basketQuantity) {
        String dummyTitle = null;
        String dummyText = host.getString(R.string.quantity_limit_message_with_basket, quantity, basketQuantity);
        String dummyNegText = null;
        boolean cancelable = true;
        String key = "quantitylimit";

        showAlert(host, dummyTitle, dummyText, dummyNegText, cancelable, key);
    }

    /**
     * Common path for every helper except the deep-link one. No extras are set, so the positive
     * event carries the empty Bundle the field starts with.
     */
    public static void showAlert(FragmentActivity context, String title, String message, String posText,
                                 boolean cancelable, String alertKey) {
        OneButtonAlert obm = new OneButtonAlert();
        obm.title = title;
        obm.message = message;
        obm.positiveText = posText;
        obm.cancelable = cancelable;
        // The fragment manager attaches the dialog asynchronously, so onCreateDialog runs later
        // and reads the fields set above.
        obm.show(context.getSupportFragmentManager(), alertKey);
    }

    public static void showAlertWithExtras(FragmentActivity context, String title, String message,
                                           String posText, boolean cancelable, String alertKey, Bundle extras) {
        OneButtonAlert obm = new OneButtonAlert();
        obm.title = title;
        obm.message = message;
        obm.positiveText = posText;
        obm.cancelable = cancelable;
        // Replaces the default empty Bundle; a null extras here would make the positive event
        // carry null.
        obm.extras = extras;
        obm.show(context.getSupportFragmentManager(), alertKey);
    }

    /**
     * Initialised per instance, so an alert shown without extras still posts a non-null, empty
     * Bundle on a positive press.
     */
    public Bundle extras = new Bundle();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment has no context.
        Context context = requireContext();

        MaterialDialog.Builder builder = new StyledMaterialDialogBuilder(context, true);
        builder.cancelable(cancelable);
        // Touch-outside cancelling follows the same flag, so a non-cancellable alert ignores both
        // back presses and outside taps.
        builder.canceledOnTouchOutside(cancelable);
        // For example, showForKey passes null, which gives the localized OK, while the deep-link
        // helper passes go_to_website, which is used as is.
        builder.positiveText((positiveText == null || positiveText.isEmpty()) ? getString(R.string.ok) : positiveText);
        // A method reference, so this fragment instance handles the press and its tag and extras
        // go into the event.
        builder.onPositive(this::onPositiveClicked);

        // Only non-empty text reaches the builder, so an unset title or message adds nothing to
        // the dialog.
        if (title != null && !title.isEmpty()) builder.title(title);
        if (message != null && !message.isEmpty()) builder.content(message);

        return builder.build();
    }

    public void onPositiveClicked(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Posts action type 0 with this alert's extras. The tag is the key given to show, for
        // example 'wish_list_limit'.
        EventBus.getDefault().post(new OneButtonEvent(getTag(), 0, extras));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancel uses the two-argument constructor, so unlike the positive event it carries no
        // extras, even for alerts shown with them.
        EventBus.getDefault().post(new OneButtonEvent(getTag(), 2));
    }

    // Action type: 0 = positive button, 2 = dialog cancelled.
    public static class OneButtonEvent extends ListActionEvent {

        /**
         * Used for cancel; the extras are left to ListActionEvent's two-argument constructor.
         */
        public OneButtonEvent(String aRequestKey, int actionType) {
            super(aRequestKey, actionType);
        }

        /**
         * The parent receives the arguments in the order key, extras, then action type.
         */
        public OneButtonEvent(String aRequestKey, int actionType, Bundle extras) {
            super(aRequestKey, extras, actionType);
        }
    }
}
