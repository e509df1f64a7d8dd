/*
 * Holds the two navigation arguments of the account screen and converts them to and from a Bundle
 * or a SavedStateHandle. Both readers require each argument to be present and throw
 * IllegalArgumentException otherwise. toBundle writes the same two keys that fromBundle reads.
 * equals and hashCode both cover both fields.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.models.more.MenuData
import java.io.Serializable

class AccountFragmentArgs(
  val menuData: MenuData,
  val needsLogin: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountFragmentArgs {
      val __menuData : MenuData?
      if (ArgumentsValidator.containsArgument(bundle, "bundle", AccountFragmentArgs::class.java, "menuData")) {
        if (Parcelable::class.java.isAssignableFrom(MenuData::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuData::class.java)) {
          __menuData = bundle.get("menuData") as MenuData?
          if (__menuData == null) {
            throw IllegalArgumentException("Argument \"menuData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MenuData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menuData\" is missing and does not have an android:defaultValue")
      }
      val __needsLogin : Boolean
      // needsLogin has no default, so a missing key throws instead of falling back to getBoolean's
      // false.
      if (bundle.containsKey("needsLogin")) {
        __needsLogin = bundle.getBoolean("needsLogin")
      } else {
        throw IllegalArgumentException("Required argument \"needsLogin\" is missing and does not have an android:defaultValue")
      }
      return AccountFragmentArgs(__menuData, __needsLogin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
      // SavedStateHandle lookups treat a missing key and a stored null the same way: both throw.
      val __menuData: MenuData = savedStateHandle["menuData"]
        ?: throw IllegalArgumentException("Required argument \"menuData\" is missing or null")
      val __needsLogin: Boolean = savedStateHandle["needsLogin"]
        ?: throw IllegalArgumentException("Required argument \"needsLogin\" is missing or null")
      return AccountFragmentArgs(__menuData, __needsLogin)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // putParcelable only accepts a Parcelable, so MenuData must implement Parcelable for this to
    // compile.
    result.putParcelable("menuData", menuData)
    result.putBoolean("needsLogin", needsLogin)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AccountFragmentArgs) {
      return false
    }
    if (menuData != other.menuData) {
      return false
    }
    return needsLogin == other.needsLogin
  }

  override fun hashCode(): Int {
    // Combines the fields as menuData's hash times 31 plus needsLogin's hash, matching the fields
    // compared in equals.
    val result = menuData.hashCode() * 31
    return needsLogin.hashCode() + result
  }

  override fun toString(): String {
    return "AccountFragmentArgs(menuData=$menuData, needsLogin=$needsLogin)"
  }
}
