/*
 * Per-field outcome, where NotRecognised and Reused come from server errors.
 */
package com.renlelio.android.account.password_change.domain

enum class PasswordValidity {
    Valid,
    IsEmpty,
    TooShort,
    TooLong,
    NoLowerCase,
    NoUpperCase,
    NoNumbers,
    HasWhitespace,
    Mismatch,
    NotRecognised,
    Reused,
}
