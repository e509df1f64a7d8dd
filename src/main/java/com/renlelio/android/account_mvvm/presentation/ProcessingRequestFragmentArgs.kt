/*
 * Reads the single required email argument for the processing screen from a Bundle. It rejects
 * both a missing key and a stored null, so the resulting String is never null.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class ProcessingRequestFragmentArgs(val extrasEmailAddress: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessingRequestFragmentArgs {
            var extrasEmailAddress: String
            if (!ArgumentsValidator.validate(bundle, "bundle", ProcessingRequestFragmentArgs::class.java, "extras_email_address")) {
                throw IllegalArgumentException("Required argument \"extras_email_address\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("extras_email_address")
            // getString returns null both for a stored null and for a value of another type, so
            // either case ends in this exception.
            if (string == null) {
                throw IllegalArgumentException("Argument \"extras_email_address\" is marked as non-null but was passed a null value.")
            }
            extrasEmailAddress = string
            return ProcessingRequestFragmentArgs(extrasEmailAddress)
        }
    }
}
