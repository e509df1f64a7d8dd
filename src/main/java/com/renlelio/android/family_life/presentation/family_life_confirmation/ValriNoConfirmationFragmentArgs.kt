/*
 * Carries the four navigation arguments of the confirmation page and turns them into an Android
 * Bundle and back under the fixed keys "layoutItems", "destinationId", "navigateBack" and
 * "fragmentConfiguration". toBundle writes every field, and fromBundle reads them back. Only
 * layoutItems is required. destinationId falls back to 0, navigateBack to false and
 * fragmentConfiguration to null when their keys are absent. Both directions must use the same key
 * strings, or values written by one side are not found by the other.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/** The name the subscription screen gives these args when it opens the confirmation page. */
typealias ValriNoConfirmationState = ValriNoConfirmationFragmentArgs

data class ValriNoConfirmationFragmentArgs(
    val layoutItems: ComposeDialogData,
    val destinationId: Int,
    val navigateBack: Boolean,
    val fragmentConfiguration: FragmentConfiguration?,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // The storage type is chosen at run time from the class of ComposeDialogData: Parcelable
        // first, then Serializable. If it is neither, the whole bundle build fails.
        if (Parcelable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
            putParcelable("layoutItems", this@ValriNoConfirmationFragmentArgs.layoutItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
            putSerializable("layoutItems", this@ValriNoConfirmationFragmentArgs.layoutItems as Serializable?)
        } else {
            throw UnsupportedOperationException(ComposeDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        putInt("destinationId", this@ValriNoConfirmationFragmentArgs.destinationId)
        putBoolean("navigateBack", this@ValriNoConfirmationFragmentArgs.navigateBack)
        // Unlike layoutItems, if FragmentConfiguration is neither Parcelable nor Serializable, the
        // key is left out without an error, and fromBundle then yields null. A null value is
        // written as null under the key.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putParcelable("fragmentConfiguration",
                    this@ValriNoConfirmationFragmentArgs.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            putSerializable("fragmentConfiguration",
                    this@ValriNoConfirmationFragmentArgs.fragmentConfiguration as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValriNoConfirmationFragmentArgs {
            // Setting the app's class loader lets the bundle unmarshal Parcelable values of app
            // classes. With the default loader, those classes may not be found when the value is
            // read.
            bundle.classLoader = ValriNoConfirmationFragmentArgs::class.java.classLoader
            val `layoutItems`: ComposeDialogData?
            if (bundle.containsKey("layoutItems")) {
                // The same Parcelable-or-Serializable check used when writing guards the read, so
                // both sides accept the same types.
                if (Parcelable::class.java.isAssignableFrom(ComposeDialogData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComposeDialogData::class.java)) {
                    `layoutItems` =
                            bundle.get("layoutItems") as ComposeDialogData?
                    if ((`layoutItems` == null)) {
                        // A key that is present but holds null is rejected just like a missing
                        // key, so layoutItems is never null afterwards.
                        throw IllegalArgumentException("Argument \"layoutItems\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ComposeDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"layoutItems\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding only layoutItems gives destinationId 0, navigateBack
            // false and fragmentConfiguration null.
            val `destinationId`: Int = if (bundle.containsKey("destinationId")) bundle.getInt("destinationId") else 0
            val `navigateBack`: Boolean = if (bundle.containsKey("navigateBack")) bundle.getBoolean("navigateBack") else false
            val `fragmentConfiguration`: FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    // No null check is made here, so a stored null comes back as a null
                    // configuration.
                    `fragmentConfiguration` =
                            bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `fragmentConfiguration` = null
            }
            return ValriNoConfirmationFragmentArgs(`layoutItems`, `destinationId`, `navigateBack`, `fragmentConfiguration`)
        }
    }
}
