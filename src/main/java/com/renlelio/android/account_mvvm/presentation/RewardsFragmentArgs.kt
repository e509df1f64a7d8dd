/*
 * Holds the required MenuData navigation argument of RewardsFragment and moves it into and out of
 * a Bundle or SavedStateHandle. Both readers throw IllegalArgumentException when the value is
 * absent or null, rather than falling back to a default.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.models.more.MenuData
import java.io.Serializable

data class RewardsFragmentArgs(
    val menuData: MenuData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsFragmentArgs {
            // The presence check runs before any read, so a bundle without the key fails here with
            // a message that names the missing argument.
            if (!ArgumentsValidator.containsArgument(bundle, "bundle", RewardsFragmentArgs::class.java, "menuData")) {
                throw IllegalArgumentException("Required argument \"menuData\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the MenuData class, not on the bundle, and throws
            // UnsupportedOperationException if the class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MenuData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MenuData::class.java)
            ) {
                throw UnsupportedOperationException(
                    MenuData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            val menuData = bundle.get("menuData") as MenuData?
                ?: throw IllegalArgumentException("Argument \"menuData\" is marked as non-null but was passed a null value.")
            return RewardsFragmentArgs(menuData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardsFragmentArgs {
            val menuData: MenuData = savedStateHandle["menuData"]
                ?: throw IllegalArgumentException("Required argument \"menuData\" is missing or null")
            return RewardsFragmentArgs(menuData)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("menuData", menuData)
        return result
    }
}
