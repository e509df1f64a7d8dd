/*
 * Holds the arguments of the account tab host screen as a NavArgs value and converts them to and
 * from a Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads
 * the same keys back. For any absent key, fromBundle falls back to the same default the
 * constructor uses. Because the tab type is an enum, and so always Serializable, a round trip
 * through a Bundle gives back an equal object.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.account.AccountTabType
import java.io.Serializable

/**
 * The default values here must match the fallbacks in fromBundle, so a change to one has to be
 * copied to the other.
 */
data class AccountTabHostFragmentArgs(
    val needsLogin: Boolean = false,
    val accountTabType: AccountTabType? = null,
    val tabPosition: Int = 0,
    val teldaRia: Boolean = false,
    val location: String? = null,
    val fromOnboarding: Boolean = false,
    val emailMismatch: Boolean = false,
    val rewardId: String? = null,
    val appFeedback: Boolean = false
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("needsLogin", this.needsLogin)
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable. A null tab type is still written under its key, and fromBundle reads it back
        // as null.
        if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java)) {
            __result.putParcelable("accountTabType", this.accountTabType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountTabType::class.java)) {
            __result.putSerializable("accountTabType", this.accountTabType as Serializable?)
        }
        __result.putInt("tabPosition", this.tabPosition)
        __result.putBoolean("teldaRia", this.teldaRia)
        // putString stores a null under its key as well, so a null location or rewardId is present
        // in the bundle and reads back as null rather than taking the default.
        __result.putString("location", this.location)
        __result.putBoolean("fromOnboarding", this.fromOnboarding)
        __result.putBoolean("emailMismatch", this.emailMismatch)
        __result.putString("rewardId", this.rewardId)
        __result.putBoolean("appFeedback", this.appFeedback)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountTabHostFragmentArgs {
            // Set before any key is read, so that app classes stored as Parcelable or
            // Serializable, such as the tab type, can be unpacked with this class's loader.
            bundle.classLoader = AccountTabHostFragmentArgs::class.java.classLoader
            val needsLogin: Boolean
            if (bundle.containsKey("needsLogin")) {
                needsLogin = bundle.getBoolean("needsLogin")
            } else {
                needsLogin = false
            }
            val accountTabType : AccountTabType?
            if (bundle.containsKey("accountTabType")) {
                // If the type implemented neither interface, a bundle that holds the key would
                // throw UnsupportedOperationException. A stored value of some other type fails the
                // cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountTabType::class.java)) {
                    accountTabType = bundle.get("accountTabType") as AccountTabType?
                } else {
                    throw UnsupportedOperationException(AccountTabType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                accountTabType = null
            }
            val tabPosition : Int
            if (bundle.containsKey("tabPosition")) {
                tabPosition = bundle.getInt("tabPosition")
            } else {
                tabPosition = 0
            }
            val teldaRia : Boolean
            if (bundle.containsKey("teldaRia")) {
                teldaRia = bundle.getBoolean("teldaRia")
            } else {
                teldaRia = false
            }
            val location : String?
            if (bundle.containsKey("location")) {
                location = bundle.getString("location")
            } else {
                location = null
            }
            val fromOnboarding : Boolean
            if (bundle.containsKey("fromOnboarding")) {
                fromOnboarding = bundle.getBoolean("fromOnboarding")
            } else {
                fromOnboarding = false
            }
            val emailMismatch : Boolean
            if (bundle.containsKey("emailMismatch")) {
                emailMismatch = bundle.getBoolean("emailMismatch")
            } else {
                emailMismatch = false
            }
            val rewardId : String?
            if (bundle.containsKey("rewardId")) {
                rewardId = bundle.getString("rewardId")
            } else {
                rewardId = null
            }
            val appFeedback : Boolean
            if (bundle.containsKey("appFeedback")) {
                appFeedback = bundle.getBoolean("appFeedback")
            } else {
                appFeedback = false
            }
            // Arguments are passed in the constructor's parameter order, so a reordering of the
            // properties must be mirrored here.
            return AccountTabHostFragmentArgs(needsLogin, accountTabType, tabPosition, teldaRia, location, fromOnboarding, emailMismatch, rewardId, appFeedback)
        }
    }
}
