/*
 * Checks a requested email change on the device and, if both fields pass, asks the server to
 * validate and then apply the new address. Field checks produce an EmailChangeValidationError, and
 * server failures go through mapFailure, which picks out the already-exists case so the caller can
 * show it on the field.
 */
package com.renlelio.android.account.email_change.domain.use_case

import com.renlelio.android.account.email_change.data.repository.EmailChangeRepository
import com.renlelio.android.account.email_change.data.service.EmailChangeResult
import com.renlelio.android.account.email_change.domain.EmailChangeValidationError
import com.renlelio.android.account.email_change.domain.EmailChangeValidity
import com.renlelio.android.account.email_change.domain.ExistingEmailError
import com.renlelio.android.core.network.ApiException
import result.Result
import app.actions.EmailValidatorHolder

class ValidateEmailUseCase(
    private val emailChangeRepository: EmailChangeRepository,
    private val emailChangeValidator: EmailValidatorHolder,
) {
    suspend operator fun invoke(
        currentEmail: String,
        newEmail: String,
        repeatedNewEmail: String
    ): Result<String> {
        val error = EmailChangeValidationError(
            newEmail = when {
                newEmail.isEmpty() -> EmailChangeValidity.IsEmpty
                !emailChangeValidator.emailValidator.isValid(newEmail) -> EmailChangeValidity.InvalidFormat
                currentEmail == newEmail -> EmailChangeValidity.SameEmail
                else -> EmailChangeValidity.Valid
            },
            repeatedNewEmail = when {
                repeatedNewEmail.isEmpty() -> EmailChangeValidity.IsEmpty
                // Mismatch needs both fields filled: with newEmail empty and the repeat filled,
                // the repeat counts as Valid and only newEmail reports IsEmpty.
                newEmail.isNotEmpty() && repeatedNewEmail.isNotEmpty() && newEmail != repeatedNewEmail -> EmailChangeValidity.Mismatch
                else -> EmailChangeValidity.Valid
            }
        )
        // Both field results are returned together so the screen can mark each input, and no
        // server call is made.
        if (!error.isValid) return Result.Error(error)

        // The new address is checked with the server first; only then is it changed.
        return when (val validationResult = emailChangeRepository.validateEmail(newEmail)) {
            is EmailChangeResult.Error -> validationResult.mapFailure()
            is EmailChangeResult.Success -> when (val editResult = emailChangeRepository.editEmail(newEmail)) {
                is EmailChangeResult.Error -> editResult.mapFailure()
                is EmailChangeResult.Success -> Result.Success(newEmail)
            }
        }
    }

    /**
     * Maps an ApiException whose errorCode contains EXISTING_EMAIL_ALREADY_EXISTS_ERROR anywhere
     * to an ExistingEmailError carrying that code, and returns every other exception as it is.
     */
    internal fun EmailChangeResult.Error.mapFailure(): Result.Error {
        return when (val error = exception) {
            is ApiException -> {
                if (error.errorInfo.errorCode?.contains(EXISTING_EMAIL_ALREADY_EXISTS_ERROR) == true) {
                    // The !! cannot fail here, because contains returning true means the code is
                    // non-null.
                    Result.Error(ExistingEmailError(error.errorInfo.errorCode!!))
                } else {
                    Result.Error(exception)
                }
            }
            else -> {
                Result.Error(error)
            }
        }
    }

    companion object {
        const val EXISTING_EMAIL_ALREADY_EXISTS_ERROR = "already.exists"
    }
}
