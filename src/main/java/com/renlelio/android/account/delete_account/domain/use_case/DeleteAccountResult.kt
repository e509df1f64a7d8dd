/*
 * Domain outcome of deleting the account: success, a 409 conflict kept apart, or any other error.
 */
package com.renlelio.android.account.delete_account.domain.use_case

sealed class DeleteAccountResult {
    data object Success : DeleteAccountResult()
    data class ApiErrorDeleteAfterDelete(val exception: Throwable) : DeleteAccountResult()
    data class Error(val exception: Throwable) : DeleteAccountResult()
}
