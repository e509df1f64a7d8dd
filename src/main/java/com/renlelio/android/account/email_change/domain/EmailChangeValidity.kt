package com.renlelio.android.account.email_change.domain

/**
 * Describes the validity of an email for an email change attempt.
 */
enum class EmailChangeValidity {
    /**
     * Only this value counts as passing in EmailChangeValidationError.isValid.
     */
    Valid,
    IsEmpty,
    InvalidFormat,
    SameEmail,
    Mismatch,
}
