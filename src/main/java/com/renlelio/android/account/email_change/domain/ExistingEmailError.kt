package com.renlelio.android.account.email_change.domain

/**
 * Error carrying a message about an existing email.
 */
class ExistingEmailError(
    message: String,
) : Throwable(message)
