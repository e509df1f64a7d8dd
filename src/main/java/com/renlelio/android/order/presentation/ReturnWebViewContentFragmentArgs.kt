/*
 * Carries the return web-view screen's arguments to and from a Bundle, storing each field under a
 * key with the same name. toBundle writes every field, while fromBundle applies a separate rule to
 * each key: contentUrl must be present and non-null, orderId may be absent, the three flags fall
 * back to false, and fragmentConfiguration is read back by cast. Both methods must use the same
 * key strings.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class ReturnWebViewContentFragmentArgs(
  val contentUrl: String,
  val orderId: String,
  val useUrlWithoutConvert: Boolean = true,
  val showWebPage: Boolean = false,
  val searchRedirect: Boolean = false,
  val fragmentConfiguration: FragmentConfiguration? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Every key is written on each call, so a bundle made here never reaches fromBundle's
    // missing-key fallbacks.
    result.putString("orderId", this.orderId)
    result.putString("contentUrl", this.contentUrl)
    result.putBoolean("useUrlWithoutConvert", this.useUrlWithoutConvert)
    result.putBoolean("showWebPage", this.showWebPage)
    result.putBoolean("searchRedirect", this.searchRedirect)
    // Parcelable is checked first, so a type implementing both interfaces goes through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnWebViewContentFragmentArgs {
      val __orderId : String
      // If the validator reports orderId absent, it falls back to an empty string instead of
      // failing; if the key is present but holds null, it still throws.
      if (ArgumentsValidator.containsArgument(bundle, "bundle", ReturnWebViewContentFragmentArgs::class.java, "orderId")) {
        __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      val __contentUrl : String
      // contentUrl has no fallback: a missing key or a stored null both throw
      // IllegalArgumentException.
      if (bundle.containsKey("contentUrl")) {
        __contentUrl = bundle.getString("contentUrl") ?: throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
      }
      // Each flag becomes false when its key is absent; for example, a bundle holding only
      // contentUrl and orderId yields false, false and false.
      val __useUrlWithoutConvert : Boolean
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
      val __fragmentConfiguration : FragmentConfiguration?
      if (bundle.containsKey("fragmentConfiguration")) {
        // If FragmentConfiguration implements neither interface, a present key throws
        // UnsupportedOperationException; an absent key gives null without this check.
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
      // The constructor takes contentUrl before orderId, the reverse of the order they are read
      // in, so this positional call must keep contentUrl first.
      return ReturnWebViewContentFragmentArgs(__contentUrl, __orderId, __useUrlWithoutConvert,
          __showWebPage, __searchRedirect, __fragmentConfiguration)
    }
  }
}
