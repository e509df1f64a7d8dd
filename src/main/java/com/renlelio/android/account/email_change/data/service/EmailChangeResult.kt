package com.renlelio.android.account.email_change.data.service

/**
 * Represents the result of an email change operation.
 */
sealed class EmailChangeResult {
    data object Success : EmailChangeResult()
    /**
     * Carries the exception built from the unsuccessful HTTP response.
     */
    data class Error(val exception: Exception) : EmailChangeResult()
}
