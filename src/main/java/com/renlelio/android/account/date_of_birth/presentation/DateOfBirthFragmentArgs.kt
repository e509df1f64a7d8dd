/*
 * Rebuilds the date-of-birth screen's navigation arguments from a Bundle and rejects a missing or
 * null dateOfBirth string with IllegalArgumentException.
 */
package com.renlelio.android.account.date_of_birth.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class DateOfBirthFragmentArgs(
    val dateOfBirth: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateOfBirthFragmentArgs {
            // Key presence is checked first, so a missing key and a key stored as null produce
            // different messages.
            if (!ArgumentsValidator.containsArgument(
                    bundle,
                    "bundle",
                    DateOfBirthFragmentArgs::class.java,
                    "dateOfBirth"
                )
            ) {
                throw IllegalArgumentException("Required argument \"dateOfBirth\" is missing and does not have an android:defaultValue")
            }
            // getString gives null both for an absent key and for a stored null; here only the
            // stored-null case can remain.
            val dateOfBirth = bundle.getString("dateOfBirth")
                ?: // Throw exception
                throw IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value.")
            return DateOfBirthFragmentArgs(dateOfBirth = dateOfBirth)
        }
    }

}
