/*
 * Implements the repository with a single API call. A successful raw HTTP response gives Success;
 * otherwise ErrorMapper turns the response into an Error's exception.
 */
package com.renlelio.android.account.delete_account.service

import app.response.ErrorMapper
import api.DeleteAccountApi
import repository.DeleteAccountRepository

internal class DeleteAccountService(private val deleteAccountApi: DeleteAccountApi) : DeleteAccountRepository {

    override suspend fun deleteAccount(): DeleteAccountServiceResult {
        val response = deleteAccountApi.deleteAccount()
        // Success means an HTTP status of 200–299, so a 204 counts. An exception thrown by the
        // call is not caught here.
        return if (response.raw().isSuccessful) {
            DeleteAccountServiceResult.Success
        } else {
            DeleteAccountServiceResult.Error(ErrorMapper.toException(response))
        }
    }
}
