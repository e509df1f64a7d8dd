/*
 * Declares the email change data operations: suspending edit and validation calls that return
 * EmailChangeResult, and a synchronous read of the stored email.
 */
package com.renlelio.android.account.email_change.data.repository

import com.renlelio.android.account.email_change.data.service.EmailChangeResult

/**
 * Provides data operations for email change feature.
 */
interface EmailChangeRepository {
    suspend fun editEmail(email: String): EmailChangeResult
    suspend fun validateEmail(email: String): EmailChangeResult
    fun getCurrentEmail(): String
}
