/*
 * Holds one PasswordValidity for each form field and is a Throwable so it can be a Failure
 * payload. Every field defaults to Valid, so server errors set just one.
 */
package com.renlelio.android.account.password_change.domain

import com.renlelio.android.account.password_change.domain.PasswordValidity.Valid

data class PasswordValidationError(
    val currentPassword: PasswordValidity = PasswordValidity.Valid,
    val newPassword: PasswordValidity = PasswordValidity.Valid,
    val reenteredPassword: PasswordValidity = PasswordValidity.Valid,
) : Throwable() {
    /**
     * True only when all three fields are Valid, and computed once on first access.
     */
    val isValid by lazy {
        when {
            currentPassword != Valid -> false
            newPassword != Valid -> false
            reenteredPassword != Valid -> false
            else -> true
        }
    }
}
