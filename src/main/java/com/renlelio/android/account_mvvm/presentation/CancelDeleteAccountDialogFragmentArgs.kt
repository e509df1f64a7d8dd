/*
 * Moves the dialog's one required argument, the scheduled time string, into and out of a Bundle
 * under extras_scheduled_time. fromBundle reverses toBundle and throws IllegalArgumentException if
 * the key is missing or its value is null.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelDeleteAccountDialogFragmentArgs(
    val extrasScheduledTime: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("extras_scheduled_time", this.extrasScheduledTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelDeleteAccountDialogFragmentArgs {
            // Sets the class loader before any read, so the bundle unpacks using this app's
            // classes.
            bundle.classLoader = CancelDeleteAccountDialogFragmentArgs::class.java.classLoader
            val __extrasScheduledTime : String?
            if (bundle.containsKey("extras_scheduled_time")) {
                __extrasScheduledTime = bundle.getString("extras_scheduled_time")
                if (__extrasScheduledTime == null) {
                    throw IllegalArgumentException("Argument \"extras_scheduled_time\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so callers must always supply it.
                throw IllegalArgumentException("Required argument \"extras_scheduled_time\" is missing and does not have an android:defaultValue")
            }
            return CancelDeleteAccountDialogFragmentArgs(__extrasScheduledTime)
        }
    }
}
