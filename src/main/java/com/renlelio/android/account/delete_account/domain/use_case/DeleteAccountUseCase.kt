/*
 * Maps the repository's delete result to a domain result and logs every failure. An ApiException
 * whose error code is the string "409" becomes ApiErrorDeleteAfterDelete. Any other failure,
 * including exceptions that are not ApiException, becomes Error.
 */
package com.renlelio.android.account.delete_account.domain.use_case

import repository.DeleteAccountRepository
import logging.AppLogger
import com.renlelio.android.account.delete_account.service.DeleteAccountServiceResult
import com.renlelio.android.core.network.ApiException

class DeleteAccountUseCase(private val deleteAccountRepo: DeleteAccountRepository) {
    suspend operator fun invoke(): DeleteAccountResult {
        return when (val result = deleteAccountRepo.deleteAccount()) {
            is DeleteAccountServiceResult.Success -> DeleteAccountResult.Success
            is DeleteAccountServiceResult.Error -> {
                AppLogger.logError(result.exception)
                // The type check smart-casts the exception, so its errorInfo can be read.
                if (result.exception is ApiException) {
                    // A 409 conflict is reported apart from other failures
                    when (result.exception.errorInfo.errorCode) {
                        "409" -> return DeleteAccountResult.ApiErrorDeleteAfterDelete(result.exception)
                    }
                }
                // Reached for any exception that is not an ApiException, and for other codes such
                // as "500".
                return DeleteAccountResult.Error(result.exception)
            }
        }
    }
}
