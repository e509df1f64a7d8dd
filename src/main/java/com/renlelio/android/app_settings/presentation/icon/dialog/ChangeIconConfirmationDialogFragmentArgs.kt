/*
 * Holds the two arguments of the icon confirmation dialog and rebuilds them from a Bundle. Neither
 * argument has a default. If either key is absent, fromBundle throws IllegalArgumentException and
 * does not fall back to zero or false.
 */
package com.renlelio.android.app_settings.presentation.icon.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeIconConfirmationDialogFragmentArgs(
    val iconResId: Int,
    val isWarningDialog: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeIconConfirmationDialogFragmentArgs {
            // The class loader is set before any read so that values in the bundle are resolved
            // with this app's classes.
            bundle.classLoader = ChangeIconConfirmationDialogFragmentArgs::class.java.classLoader
            val iconResId: Int
            if (bundle.containsKey("iconResId")) {
                iconResId = bundle.getInt("iconResId")
            } else {
                throw IllegalArgumentException("Required argument \"iconResId\" is missing and does not have an android:defaultValue")
            }
            val isWarningDialog: Boolean
            isWarningDialog = if (bundle.containsKey("isWarningDialog")) {
                bundle.getBoolean("isWarningDialog")
            } else {
                throw IllegalArgumentException("Required argument \"isWarningDialog\" is missing and does not have an android:defaultValue")
            }
            return ChangeIconConfirmationDialogFragmentArgs(
                iconResId = iconResId,
                isWarningDialog = isWarningDialog
            )
        }
    }
}
