/*
 * Carries the seven checkout navigation arguments: toBundle writes each one under a key equal to
 * its property name, and fromBundle reads them back. sessionId, nscValue and sso are required, and
 * a missing one throws IllegalArgumentException. email, dynUserId, dynUserConfirm and
 * expressCheckoutBasketId fall back to an empty string when absent. Any string key that is present
 * but mapped to null throws instead of being defaulted. Because toBundle writes every key,
 * fromBundle(toBundle()) yields an equal instance.
 */
package com.renlelio.android.checkout.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class NewCheckOutFragmentArgs(
    val sessionId: String,
    val nscValue: String,
    val sso: Boolean,
    val email: String,
    val dynUserId: String,
    val dynUserConfirm: String,
    val expressCheckoutBasketId: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("sessionId", sessionId)
        putString("nscValue", nscValue)
        putBoolean("sso", sso)
        putString("email", email)
        putString("dynUserId", dynUserId)
        putString("dynUserConfirm", dynUserConfirm)
        putString("expressCheckoutBasketId", expressCheckoutBasketId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewCheckOutFragmentArgs {
            // Only sessionId uses ArgumentsValidator for its presence check. The others use containsKey.
            if (!ArgumentsValidator.hasArgument(bundle, "bundle", NewCheckOutFragmentArgs::class.java, "sessionId")) {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val sessionId = bundle.getString("sessionId")
                ?: throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("nscValue")) {
                throw IllegalArgumentException("Required argument \"nscValue\" is missing and does not have an android:defaultValue")
            }
            val nscValue = bundle.getString("nscValue")
                ?: throw IllegalArgumentException("Argument \"nscValue\" is marked as non-null but was passed a null value.")
            // For example, a bundle without an email key gives an email of "", but one built with
            // putString("email", null) throws, because containsKey is true and getString returns
            // null.
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val dynUserId = if (bundle.containsKey("dynUserId")) {
                bundle.getString("dynUserId")
                    ?: throw IllegalArgumentException("Argument \"dynUserId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val dynUserConfirm = if (bundle.containsKey("dynUserConfirm")) {
                bundle.getString("dynUserConfirm")
                    ?: throw IllegalArgumentException("Argument \"dynUserConfirm\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            if (!bundle.containsKey("sso")) {
                throw IllegalArgumentException("Required argument \"sso\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check above matters because getBoolean returns false both for a
            // missing key and for a key holding a non-boolean value.
            val sso = bundle.getBoolean("sso")
            val expressCheckoutBasketId = if (bundle.containsKey("expressCheckoutBasketId")) {
                bundle.getString("expressCheckoutBasketId")
                    ?: throw IllegalArgumentException("Argument \"expressCheckoutBasketId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            // Arguments follow the constructor order, so sso goes third even though it is read
            // after dynUserConfirm.
            return NewCheckOutFragmentArgs(
                sessionId,
                nscValue,
                sso,
                email,
                dynUserId,
                dynUserConfirm,
                expressCheckoutBasketId
            )
        }
    }
}
