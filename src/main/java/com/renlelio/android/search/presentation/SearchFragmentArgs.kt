/*
 * Packs the one required search term for the search screen into navigation arguments. It writes
 * the term to a Bundle and reads it back from a Bundle or a SavedStateHandle. Each reader throws
 * IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always holds a non-null term.
 */
package com.renlelio.android.search.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class SearchFragmentArgs(
  val searchTerm: String
) : NavArgs {
  /**
   * Stores the term under the same key both readers look up, so a Bundle made here round-trips
   * through fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("searchTerm", this.searchTerm)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      val __searchTerm : String?
      if (ArgumentsValidator.containsArgument(bundle, "bundle",
          SearchFragmentArgs::class.java, "searchTerm")) {
        __searchTerm = bundle.getString("searchTerm")
        // getString also returns null for a value of another type, so a present key can still fail
        // here.
        if (__searchTerm == null) {
          throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__searchTerm)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      // Absence and null are checked separately so each failure gets its own message.
      if (!savedStateHandle.contains("searchTerm")) {
        throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
      }
      val searchTerm = savedStateHandle.get<String>("searchTerm")
        ?: throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value")
      return SearchFragmentArgs(searchTerm)
    }
  }
}
