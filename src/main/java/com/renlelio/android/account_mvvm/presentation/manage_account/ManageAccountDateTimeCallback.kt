package com.renlelio.android.account_mvvm.presentation.manage_account

import app.wishlist.share.ShareSettingsView

/**
 * Function shared by two lambdas; [id] selects the body.
 * For id 0 [first] is a date and [second] a time, otherwise [second] is a url.
 */
internal class ManageAccountDateTimeCallback(
    private val first: String?,
    private val second: String,
    private val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            // A null first throws NullPointerException here. first and second become the date and
            // time of the cancel delete data.
            0 -> return (value as ManageAccountViewModel.ManageAccountViewState.Content).copy(
                showCancelDeleteAccount = ManageAccountViewModel.CancelDeleteAccountData(true, first!!, second)
            )
            else -> {
                val view = value as ShareSettingsView
                // For this body, first may be null and is passed through unchanged.
                view.openUrl(first, second)
                return Unit
            }
        }
    }
}
