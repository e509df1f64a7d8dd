/*
 * Carries the two required string arguments of the delete-account screen and converts them to and
 * from a Bundle or SavedStateHandle under the keys extras_first_name and extras_email_address.
 * toBundle writes both keys. fromBundle and fromSavedStateHandle read them back and throw
 * IllegalArgumentException when either is absent or null, so a round trip through toBundle then
 * fromBundle yields an equal object. Equality, hashing and toString cover both fields.
 */
package com.renlelio.android.account.delete_account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class DeleteAccountFragmentArgs(
  val extrasFirstName: String,
  val extrasEmailAddress: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteAccountFragmentArgs) return false
    return this.extrasFirstName == other.extrasFirstName &&
        this.extrasEmailAddress == other.extrasEmailAddress
  }

  override fun hashCode(): Int {
    // Combines both field hashes as 31 times the first-name hash plus the email hash, matching the
    // two fields compared in equals.
    var result = extrasFirstName.hashCode()
    result = 31 * result + extrasEmailAddress.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append("DeleteAccountFragmentArgs(")
    append("extrasFirstName=")
    append(extrasFirstName)
    append(", ")
    append("extrasEmailAddress=")
    append(extrasEmailAddress)
    append(")")
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("extras_first_name", this.extrasFirstName)
    result.putString("extras_email_address", this.extrasEmailAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteAccountFragmentArgs {
      // The class loader is set before reading so the bundle unpacks with this module's classes.
      bundle.classLoader = DeleteAccountFragmentArgs::class.java.classLoader
      val __extrasFirstName : String?
      if (bundle.containsKey("extras_first_name")) {
        __extrasFirstName = bundle.getString("extras_first_name")
        if (__extrasFirstName == null) {
          throw IllegalArgumentException("Argument \"extras_first_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extras_first_name\" is missing and does not have an android:defaultValue")
      }
      val __extrasEmailAddress : String?
      if (bundle.containsKey("extras_email_address")) {
        __extrasEmailAddress = bundle.getString("extras_email_address")
        if (__extrasEmailAddress == null) {
          throw IllegalArgumentException("Argument \"extras_email_address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extras_email_address\" is missing and does not have an android:defaultValue")
      }
      return DeleteAccountFragmentArgs(__extrasFirstName, __extrasEmailAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteAccountFragmentArgs {
      // Here one check covers both the missing and the null case, since the handle returns null
      // either way.
      val __extrasFirstName: String = savedStateHandle["extras_first_name"]
        ?: throw IllegalArgumentException("Required argument \"extras_first_name\" is missing or null")
      val __extrasEmailAddress: String = savedStateHandle["extras_email_address"]
        ?: throw IllegalArgumentException("Required argument \"extras_email_address\" is missing or null")
      return DeleteAccountFragmentArgs(__extrasFirstName, __extrasEmailAddress)
    }
  }
}
