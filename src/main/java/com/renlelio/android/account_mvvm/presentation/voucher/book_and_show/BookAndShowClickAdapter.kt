package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show

import android.net.Uri
import app.onboarding2.OnboardingScreenItem
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogFragment
import navigation.Navigator

/**
 * Click handler shared by several screens; [kind] selects the body.
 */
class BookAndShowClickAdapter(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The onboarding page's button: opens the page's link, if it has one, and closes the
            // dialog.
            3 -> with(target as OnboardingDialogFragment) {
                val item = value as OnboardingScreenItem
                item.buttonUri?.takeIf { it.isNotBlank() }?.let {
                    Navigator.navigateToUri(requireActivity(), Uri.parse(it), item.buttonArgs)
                }
                dismiss()
            }
        }
    }
}
