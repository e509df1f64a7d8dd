/*
 * Holds the arguments of the Auth0 sign-in screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys auth_data and from_drawer. auth_data is required on every path,
 * and a missing or null value throws IllegalArgumentException. from_drawer falls back to false
 * when it is absent.
 */
package com.renlelio.android.sign_in.auth0

import android.os.Bundle
import android.os.Parcelable

import com.renlelio.android.core.route.AuthorizationActivityData

import java.io.Serializable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignInAuth0FragmentArgs(
    val authData: AuthorizationActivityData,
    val fromDrawer: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("auth_data", authData)
        result.putBoolean("from_drawer", fromDrawer)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInAuth0FragmentArgs {
            // Sets the bundle's class loader to the app's own so the stored
            // AuthorizationActivityData can be unmarshalled.
            bundle.classLoader = SignInAuth0FragmentArgs::class.java.classLoader
            val __authData: AuthorizationActivityData?
            if (bundle.containsKey("auth_data")) {
                // This checks the declared class, not the stored value, so the branch throws only
                // if AuthorizationActivityData implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(AuthorizationActivityData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthorizationActivityData::class.java)
                ) {
                    // The cast is to a nullable type so that a stored null reaches the explicit
                    // null check below instead of failing in the cast.
                    __authData = bundle.get("auth_data") as AuthorizationActivityData?
                } else {
                    throw UnsupportedOperationException(
                        AuthorizationActivityData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__authData == null) {
                    throw IllegalArgumentException("Argument \"auth_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auth_data\" is missing and does not have an android:defaultValue")
            }
            val __fromDrawer: Boolean = if (bundle.containsKey("from_drawer")) {
                bundle.getBoolean("from_drawer")
            } else {
                false
            }
            return SignInAuth0FragmentArgs(__authData, __fromDrawer)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignInAuth0FragmentArgs {
            // A missing key and a stored null both end in the same exception here.
            val __authData: AuthorizationActivityData = savedStateHandle["auth_data"]
                ?: throw IllegalArgumentException("Required argument \"auth_data\" is missing or null")
            return SignInAuth0FragmentArgs(__authData, savedStateHandle["from_drawer"] ?: false)
        }
    }
}
