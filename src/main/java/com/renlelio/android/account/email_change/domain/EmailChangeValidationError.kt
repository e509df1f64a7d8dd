package com.renlelio.android.account.email_change.domain

import com.renlelio.android.account.email_change.domain.EmailChangeValidity.Valid

/**
 * Holds the validation error state for an email change.
 */
data class EmailChangeValidationError constructor(
    val newEmail: EmailChangeValidity = Valid,
    val repeatedNewEmail: EmailChangeValidity = Valid,
) : Throwable() {
    /**
     * True only when both fields are Valid; computed once, since both values are immutable.
     */
    val isValid: Boolean by lazy {
        newEmail == Valid && repeatedNewEmail == Valid
    }
}
