/*
 * Checks the three password inputs locally and calls the PasswordChanger only when all of them
 * pass, then turns its Result2 into an OperationResult. Each input gets one PasswordValidity from
 * the first matching branch of its when. The three values are combined into a
 * PasswordValidationError, which becomes the Failure payload if any value is not Valid. Server
 * rejections are mapped back onto the same per-field error shape.
 */
package com.renlelio.android.account.password_change.domain

import com.renlelio.android.account.password_change.domain.PasswordValidity.*
import com.renlelio.android.core.network.ApiException
import logging.AppLogger
import app.result2.OperationResult
import password.PasswordChanger
import result2.Result2

class ChangePasswordUseCase(
    private val repository: PasswordChanger,
    private val validator: LineSeparators,
) {

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        repeatedNewPassword: String,
    ): OperationResult {

        when {
            // The current password is only checked for emptiness here, because whether it is
            // correct is decided by the server (NotRecognised below).
            currentPassword.isEmpty() -> IsEmpty
            else                      -> Valid
        }.also { currentValidity ->

            when {
                newPassword.isEmpty()                                      -> IsEmpty
                // The first true branch wins, so "abc" reports TooShort and not NoUpperCase, and
                // "abcdefgh" passes the length and lower-case rules but fails NoUpperCase.
                newPassword.length < 8                                     -> TooShort
                // Lengths from 8 to 60 characters inclusive pass both bounds.
                newPassword.length > 60                                    -> TooLong
                newPassword.none { candidate -> candidate.isLowerCase() }  -> NoLowerCase
                newPassword.none { candidate -> candidate.isUpperCase() }  -> NoUpperCase
                newPassword.none { candidate -> candidate.isDigit() }      -> NoNumbers
                // "Abc 1234" has all required character classes, so it reaches this branch and is
                // rejected as HasWhitespace.
                newPassword.any { candidate -> candidate.isWhitespace() }  -> HasWhitespace
                // A line separator also counts as whitespace.
                newPassword.contains(LineSeparators.lineSeparator)         -> HasWhitespace
                else                                                       -> Valid
            }.also { newPasswordValidity ->

                when {
                    repeatedNewPassword.isEmpty()      -> IsEmpty
                    // Compared even when newPassword is itself invalid, so one failure can report
                    // a new-password error and a mismatch together.
                    newPassword != repeatedNewPassword -> Mismatch
                    else                               -> Valid
                }.also { reenteredPasswordValidity ->

                    PasswordValidationError(
                        currentPassword = currentValidity,
                        newPassword = newPasswordValidity,
                        reenteredPassword = reenteredPasswordValidity,
                    ).also { validationError ->

                        if (!validationError.isValid) {
                            // The return works from inside the nested lambdas because also is
                            // inline, so invalid input never reaches the repository.
                            return OperationResult.Failure(validationError)
                        }
                    }
                }
            }
        }

        // Only two values are sent, because the repeated password is checked only locally.
        return repository.changePassword(
            currentPassword = currentPassword,
            newPassword = newPassword,
        ).let { result ->
            when (result) {
                is Result2.Success -> OperationResult.Success
                is Result2.Error   -> result.exception.run {
                    // Errors that are not ApiException are returned unchanged as the Failure
                    // payload and are not logged.
                    when (this) {
                        is ApiException -> {
                            // The message is read as the name of the rejected field, and the other
                            // fields keep their Valid defaults.
                            when (errorInfo.errorMessage) {
                                "currentPassword" -> OperationResult.Failure(
                                    PasswordValidationError(
                                        currentPassword = NotRecognised
                                    )
                                )

                                "newPassword"     -> OperationResult.Failure(
                                    PasswordValidationError(
                                        newPassword = Reused
                                    )
                                )

                                else              -> {
                                    // Only API errors with an unknown message are logged.
                                    AppLogger.error(this, "An unexpected API error occurred")
                                    OperationResult.Failure(UnexpectedPasswordError())
                                }
                            }
                        }

                        else            -> OperationResult.Failure(this)
                    }
                }
            }
        }
    }
}
