/*
 * Converts a web content screen's arguments between a Bundle or SavedStateHandle and a typed
 * object. toBundle writes each property under a key equal to its name, and fromBundle and
 * fromSavedStateHandle read those same keys back, so a key renamed in one place must be renamed in
 * all three. contentUrl is required, the four flags fall back to false and fragmentConfiguration
 * to null when their keys are absent. FragmentConfiguration is stored as Parcelable or
 * Serializable depending on which of the two its class implements, checked by reflection at run
 * time.
 */
package com.renlelio.android.content

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * WebViewContentViewModel tests the flags in the order useUrlWithoutConvert, showWebPage,
 * searchRedirect, so an earlier true flag overrides the later ones.
 */
data class WebViewContentFragmentArgs(
  val contentUrl: String,
  val useUrlWithoutConvert: Boolean = false,
  val showWebPage: Boolean = false,
  val searchRedirect: Boolean = false,
  val shouldPopBackStack: Boolean = false,
  val fragmentConfiguration: FragmentConfiguration?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contentUrl", this.contentUrl)
    result.putBoolean("useUrlWithoutConvert", this.useUrlWithoutConvert)
    result.putBoolean("showWebPage", this.showWebPage)
    result.putBoolean("searchRedirect", this.searchRedirect)
    result.putBoolean("shouldPopBackStack", this.shouldPopBackStack)
    // Parcelable is checked first, so a class implementing both interfaces goes through
    // putParcelable; if it implements neither, the key is never written and reading it back yields
    // null.
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewContentFragmentArgs {
      // Bundle needs this class loader to resolve the app's own FragmentConfiguration class when
      // it unparcels that value.
      bundle.setClassLoader(WebViewContentFragmentArgs::class.java.classLoader)
      val __contentUrl : String
      // A missing key and a key holding null both throw, each with its own message, because
      // contentUrl has no default.
      if (bundle.containsKey("contentUrl")) {
        __contentUrl = bundle.getString("contentUrl")
            ?: throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
      }
      val __useUrlWithoutConvert : Boolean
      // Without a stored key the flag takes false, which is also the constructor default.
      if (bundle.containsKey("useUrlWithoutConvert")) {
        __useUrlWithoutConvert = bundle.getBoolean("useUrlWithoutConvert")
      } else {
        __useUrlWithoutConvert = false
      }
      val __showWebPage : Boolean
      if (bundle.containsKey("showWebPage")) {
        __showWebPage = bundle.getBoolean("showWebPage")
      } else {
        __showWebPage = false
      }
      val __searchRedirect : Boolean
      if (bundle.containsKey("searchRedirect")) {
        __searchRedirect = bundle.getBoolean("searchRedirect")
      } else {
        __searchRedirect = false
      }
      val __shouldPopBackStack : Boolean
      if (bundle.containsKey("shouldPopBackStack")) {
        __shouldPopBackStack = bundle.getBoolean("shouldPopBackStack")
      } else {
        __shouldPopBackStack = false
      }
      val __fragmentConfiguration : FragmentConfiguration?
      if (bundle.containsKey("fragmentConfiguration")) {
        // A present key whose type is neither Parcelable nor Serializable throws instead of
        // returning null; either storage form is read back by the same get and cast.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          __fragmentConfiguration =
              bundle.get("fragmentConfiguration") as FragmentConfiguration?
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fragmentConfiguration = null
      }
      return WebViewContentFragmentArgs(__contentUrl, __useUrlWithoutConvert, __showWebPage,
          __searchRedirect, __shouldPopBackStack, __fragmentConfiguration)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewContentFragmentArgs {
      // A SavedStateHandle holds boxed values, so a key can be present with a null value; that is
      // checked explicitly.
      val __contentUrl : String?
      if (savedStateHandle.contains("contentUrl")) {
        __contentUrl = savedStateHandle["contentUrl"]
        if (__contentUrl == null) {
          throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
      }
      val __useUrlWithoutConvert : Boolean?
      if (savedStateHandle.contains("useUrlWithoutConvert")) {
        __useUrlWithoutConvert = savedStateHandle["useUrlWithoutConvert"]
        // A present flag key holding null throws; only an absent key falls back to false.
        if (__useUrlWithoutConvert == null) {
          throw IllegalArgumentException("Argument \"useUrlWithoutConvert\" of type boolean does not support null values")
        }
      } else {
        __useUrlWithoutConvert = false
      }
      val __showWebPage : Boolean?
      if (savedStateHandle.contains("showWebPage")) {
        __showWebPage = savedStateHandle["showWebPage"]
        if (__showWebPage == null) {
          throw IllegalArgumentException("Argument \"showWebPage\" of type boolean does not support null values")
        }
      } else {
        __showWebPage = false
      }
      val __searchRedirect : Boolean?
      if (savedStateHandle.contains("searchRedirect")) {
        __searchRedirect = savedStateHandle["searchRedirect"]
        if (__searchRedirect == null) {
          throw IllegalArgumentException("Argument \"searchRedirect\" of type boolean does not support null values")
        }
      } else {
        __searchRedirect = false
      }
      val __shouldPopBackStack : Boolean?
      if (savedStateHandle.contains("shouldPopBackStack")) {
        __shouldPopBackStack = savedStateHandle["shouldPopBackStack"]
        if (__shouldPopBackStack == null) {
          throw IllegalArgumentException("Argument \"shouldPopBackStack\" of type boolean does not support null values")
        }
      } else {
        __shouldPopBackStack = false
      }
      val __fragmentConfiguration : FragmentConfiguration?
      if (savedStateHandle.contains("fragmentConfiguration")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          // The typed get casts the stored value; a null stored under this key gives a null
          // configuration without an error.
          __fragmentConfiguration = savedStateHandle.get<FragmentConfiguration?>("fragmentConfiguration")
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fragmentConfiguration = null
      }
      // The contentUrl null check above lets the String? be passed where the constructor needs a
      // String.
      return WebViewContentFragmentArgs(__contentUrl, __useUrlWithoutConvert, __showWebPage,
          __searchRedirect, __shouldPopBackStack, __fragmentConfiguration)
    }
  }
}
