/*
 * Data-layer result of the delete call: success, or failure carrying the mapped exception.
 */
package com.renlelio.android.account.delete_account.service

sealed class DeleteAccountServiceResult {
    data object Success : DeleteAccountServiceResult()
    data class Error(val exception: Throwable) : DeleteAccountServiceResult()
}
