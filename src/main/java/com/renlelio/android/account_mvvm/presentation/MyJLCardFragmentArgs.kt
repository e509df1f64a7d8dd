/*
 * Holds the navigation arguments for the card screen and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle writes every field. fromBundle and
 * fromSavedStateHandle read the fields back, require is_partner_discount, and give the other three
 * booleans the constructor's defaults of false, true and false. The configuration object is
 * optional and is null when absent. The key strings must match across all three methods, or a
 * value written by one method is not found by the others.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable
import app.core.util.ArgumentsValidator

data class MyJLCardFragmentArgs(
    val isPartnerDiscount: Boolean,
    val showHorizontalCard: Boolean = false,
    val showOptions: Boolean = true,
    val isClickedOnCard: Boolean = false,
    val fragmentConfiguration: FragmentConfiguration?,
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        var result = Bundle()
        result.putBoolean("is_partner_discount", this.isPartnerDiscount)
        result.putBoolean("show_horizontal_card", this.showHorizontalCard)
        result.putBoolean("show_options", this.showOptions)
        result.putBoolean("is_clicked_on_card", this.isClickedOnCard)
        // The configuration is stored as Parcelable or as Serializable, depending on which
        // interface its class implements, checked by reflection at run time; if it implements
        // neither, it is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else {
            if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyJLCardFragmentArgs {
            // On this path a stored null for is_partner_discount is treated like a missing key,
            // and both throw.
            val isPartnerDiscount = savedStateHandle.get<Boolean>("is_partner_discount")
                ?: throw IllegalArgumentException("Required argument \"is_partner_discount\" is missing or null")
            return MyJLCardFragmentArgs(
                isPartnerDiscount,
                savedStateHandle.get<Boolean>("show_horizontal_card") ?: false,
                savedStateHandle.get<Boolean>("show_options") ?: true,
                savedStateHandle.get<Boolean>("is_clicked_on_card") ?: false,
                savedStateHandle.get<FragmentConfiguration>("fragmentConfiguration")
            )
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyJLCardFragmentArgs {
            var fragmentConfiguration: FragmentConfiguration?
            var isPartnerDiscount: Boolean
            var showHorizontalCard: Boolean
            var showOptions: Boolean
            var isClickedOnCard: Boolean
            // A false result from the validator aborts construction with an exception that names
            // the required key.
            if (!ArgumentsValidator.validate(bundle, "bundle", MyJLCardFragmentArgs::class.java, "is_partner_discount")) {
                throw IllegalArgumentException("Required argument \"is_partner_discount\" is missing and does not have an android:defaultValue")
            }
            isPartnerDiscount = bundle.getBoolean("is_partner_discount")
            // Each optional boolean is read only when its key is present, because getBoolean
            // returns false for a missing key, which would override the show_options default of
            // true.
            if (bundle.containsKey("show_horizontal_card")) {
                showHorizontalCard = bundle.getBoolean("show_horizontal_card")
            } else {
                showHorizontalCard = false
            }

            if (bundle.containsKey("show_options")) {
                showOptions = bundle.getBoolean("show_options")
            } else {
                showOptions = true
            }

            if (bundle.containsKey("is_clicked_on_card")) {
                isClickedOnCard = bundle.getBoolean("is_clicked_on_card")
            } else {
                isClickedOnCard = false
            }

            if (bundle.containsKey("fragmentConfiguration")) {
                // A key that is present but holds null gives a null configuration; the cast fails
                // only when the stored object is of some other type.
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) || Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException("" + FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                fragmentConfiguration = null
            }
            return MyJLCardFragmentArgs(isPartnerDiscount, showHorizontalCard, showOptions, isClickedOnCard, fragmentConfiguration)
        }
    }
}
