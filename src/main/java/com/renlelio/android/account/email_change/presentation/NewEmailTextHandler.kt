/*
 * Copies each edit of the new-email field into the view model.
 */
package com.renlelio.android.account.email_change.presentation

import callbacks.BannerClickCallback
import java.util.Locale

class NewEmailTextHandler(private val fragment: EmailChangeFragment) : BannerClickCallback {
    override fun invoke(value: CharSequence?, start: Int, before: Int, count: Int) {
        // Locale.ROOT keeps lowercasing independent of the device language.
        fragment.viewModel.newEmail = value.toString().lowercase(Locale.ROOT).trim()
    }
}
