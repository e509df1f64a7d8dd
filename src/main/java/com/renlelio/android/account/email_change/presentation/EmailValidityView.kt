/*
 * Shows a field's validity on the input: each non-Valid value maps to its error string, and Valid
 * clears the error.
 */
package com.renlelio.android.account.email_change.presentation

import com.renlelio.android.R
import com.renlelio.android.account.email_change.domain.EmailChangeValidity
import com.renlelio.android.ui.views.JLTextInputComposite

internal fun JLTextInputComposite.showValidity(validity: EmailChangeValidity) {
    // The when inside must name every enum value, including Valid, because it is used as an
    // expression.
    if (validity != EmailChangeValidity.Valid) {
        setError(
            context.getString(
                when (validity) {
                    EmailChangeValidity.Valid -> R.string.valid
                    EmailChangeValidity.IsEmpty -> R.string.empty_not_allowed
                    EmailChangeValidity.InvalidFormat -> R.string.invalid_not_allowed
                    EmailChangeValidity.SameEmail -> R.string.same_email_not_allowed
                    EmailChangeValidity.Mismatch -> R.string.mismatch_not_allowed
                }
            )
        )
    } else {
        clearError()
    }
}
