/*
 * Copies each edit of the repeated-email field into the view model.
 */
package com.renlelio.android.account.email_change.presentation

import callbacks.BannerClickCallback
import java.util.Locale

class RepeatedEmailTextHandler(private val fragment: EmailChangeFragment) : BannerClickCallback {
    override fun invoke(value: CharSequence?, start: Int, before: Int, count: Int) {
        // Same normalisation as the new-email field, so equal addresses compare equal.
        fragment.viewModel.repeatedNewEmail = value.toString().lowercase(Locale.ROOT).trim()
    }
}
