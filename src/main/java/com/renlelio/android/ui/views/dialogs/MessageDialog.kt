/*
 * Builds a one-button alert. create sets the title, message and button label on the built
 * AlertDialog and routes taps and cancels to caller lambdas through small listener objects that
 * call back into this builder. The companion's show maps a known tag string to a title and message
 * pair from string resources, then always shows the dialog, even for a tag it does not list.
 * showDefault does the same with no-op callbacks.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import annotations.Injectable
import com.renlelio.android.ui.R

@Injectable
class MessageDialog(
        activity: FragmentActivity,
        private val title: String,
        private val message: String,
        private val btnText: String = activity.getString(R.string.dialog_button_ok),
        private val cancelable: Boolean = true,
        val onButtonClick: () -> Unit = { },
        val onDialogCancelled: () -> Unit = { })
    : ThemedAlertDialogBuilder(activity) {

    // Sets the button, cancel handling, title and message on the created dialog after
    // super.create, not through the builder's setters.
    override fun create(): AlertDialog {
        val dialog = super.create()
        // The listener keeps a reference to this builder and calls onButtonClick when the positive
        // button is tapped.
        val listener = MessageDialogPositiveListener(this)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, btnText, listener)
        // When false, back press and taps outside the dialog do not cancel it, so
        // onDialogCancelled is not reached that way.
        dialog.setCancelable(cancelable)
        // Runs on cancel (back press or an outside tap), not on the button tap, so one close runs
        // only one of the two callbacks.
        dialog.setOnCancelListener(MessageDialogCancelListener(this))
        dialog.setTitle(title)
        dialog.setMessage(message)
        return dialog
    }

    companion object MessageDialogFactory {
        fun show(
                activity: FragmentActivity, tag: String, onButtonClick: () -> Unit, onDialogCancelled: () -> Unit) {
            // Both stay empty for a tag that is not listed. The two product-not-available tags set
            // only the message, so their title stays empty.
            var title = ""
            var message = ""
            // Every tag uses the same OK label; only the title and message vary.
            val buttonText = activity.getString(R.string.dialog_button_ok)
            when (tag) {
                "change_password_general_alert" -> {
                    title = activity.getString(R.string.change_password_alert_title)
                    message = activity.getString(R.string.change_gen_err_msg)
                }
                "change_password_current_password_alert" -> {
                    // Shares its message resource with the new-password tag; only the titles
                    // differ.
                    title = activity.getString(R.string.change_current_password_alert_title)
                    message = activity.getString(R.string.change_err_msg)
                }
                "change_password_new_password_alert" -> {
                    title = activity.getString(R.string.change_new_password_alert_title)
                    message = activity.getString(R.string.change_err_msg)
                }
                "signin_no_internet" -> {
                    title = activity.getString(R.string.internet_error_title)
                    message = activity.getString(R.string.network_error_text)
                }
                "wish_list_details_network_error" -> {
                    title = activity.getString(R.string.internet_error_wishlist_title)
                    message = activity.getString(R.string.internet_error_wishlist_msg)
                }
                "wish_list_limit" -> {
                    title = activity.getString(R.string.wish_list_limit_error_title)
                    message = activity.getString(R.string.wish_list_limit_error_description)
                }
                "address-form-check-info" -> {
                    title = activity.getString(R.string.please_check_info)
                    message = activity.getString(R.string.qas_check_info)
                }
                "membership-try-later" -> {
                    title = activity.getString(R.string.membership_grid_error_title)
                    message = activity.getString(R.string.membership_error)
                }
                "membership-mobile-number-error-alert" -> {
                    title = activity.getString(R.string.membership_number_error_title)
                    message = activity.getString(R.string.membership_number_error_msg)
                }
                "cd-details-try-later" -> {
                    title = activity.getString(R.string.missing_info)
                    message = activity.getString(R.string.content_error_text)
                }
                "wish_prod_out" -> {
                    title = activity.getString(R.string.warning)
                    message = activity.getString(R.string.warning_product_not_available)
                }
                "wl-basket-not-available" -> message = activity.getString(R.string.product_not_available)
                "checkout_warning" -> {
                    title = activity.getString(R.string.checkout_error_title)
                    message = activity.getString(R.string.checkout_error_msg)
                }
                "pdp_product_not_available_online" -> message = activity.getString(
                        R.string.product_not_available)
                else -> {
                }
            }

            // Always cancelable from this path, and shown whether or not a tag matched.
            MessageDialog(activity, title, message, buttonText, true, onButtonClick, onDialogCancelled).show()
        }

        fun showDefault(activity: FragmentActivity, tag: String) {
            // Passes no-op lambdas, so tapping or cancelling only closes the dialog.
            show(activity, tag, { }, { })
        }
    }
}
