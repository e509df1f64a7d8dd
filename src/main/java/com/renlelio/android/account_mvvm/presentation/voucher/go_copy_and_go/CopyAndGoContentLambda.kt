package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import androidx.compose.runtime.Composable

// Compose content of GoOrCopyAndGoVoucherFragment; back presses are handled by the fragment.
class CopyAndGoContentLambda(private val fragment: GoOrCopyAndGoVoucherFragment) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // ActionAdapter is () -> Any?. Action 0 calls the fragment's onBackPressed and returns
        // Unit, so the cast to () -> Unit holds.
        CopyAndGoVoucherMainComponent(
            fragment.voucherViewModel,
            ActionAdapter(fragment, 0) as () -> Unit
        )
    }
}
