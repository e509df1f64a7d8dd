/*
 * Builds typed check-stock screen arguments from a Bundle or a SavedStateHandle, and rejects
 * incomplete input. fromSavedStateHandle copies every saved key and value into a new Bundle and
 * passes it to fromBundle, so both entry points share the same validation. fromBundle reads the
 * five required keys in a fixed order and throws IllegalArgumentException at the first one that is
 * missing or, for the strings, null. It then reads the optional configuration.
 */
package com.renlelio.android.instore.presentation.check_stock

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * Navigation arguments for the check-stock screen; only fragmentConfiguration may be absent, in
 * which case it defaults to null.
 */
data class CheckStockFragmentArgs(
  val productId: String,
  val productSku: String,
  val analyticCategory: String,
  val storeType: Boolean,
  val hideStorePhone: Boolean,
  val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {

  companion object {
    /** The same arguments, read from a view model's saved state (the fragment's arguments). */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckStockFragmentArgs =
      fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckStockFragmentArgs {
      // Whether product_id is present is checked through ArgumentsValidator, while the later keys
      // use a plain containsKey check.
      if (!ArgumentsValidator.hasArgument(
          bundle,
          "bundle",
          CheckStockFragmentArgs::class.java,
          "product_id"
        )
      ) {
        throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
      }
      val productId: String = bundle.getString("product_id")
        ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("product_sku")) {
        throw IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue")
      }
      val productSku: String = bundle.getString("product_sku")
        ?: throw IllegalArgumentException("Argument \"product_sku\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("analytic_category")) {
        throw IllegalArgumentException("Required argument \"analytic_category\" is missing and does not have an android:defaultValue")
      }
      val analyticCategory: String = bundle.getString("analytic_category")
        ?: throw IllegalArgumentException("Argument \"analytic_category\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("store_type")) {
        throw IllegalArgumentException("Required argument \"store_type\" is missing and does not have an android:defaultValue")
      }
      // The containsKey check above is what makes this argument required: getBoolean alone returns
      // false for a missing key, so a missing key would look the same as false.
      val storeType: Boolean = bundle.getBoolean("store_type")
      if (!bundle.containsKey("hide_store_phone")) {
        throw IllegalArgumentException("Required argument \"hide_store_phone\" is missing and does not have an android:defaultValue")
      }
      val hideStorePhone: Boolean = bundle.getBoolean("hide_store_phone")
      val fragmentConfiguration: FragmentConfiguration?
      if (bundle.containsKey("fragmentConfiguration")) {
        // This tests the FragmentConfiguration class itself, not the stored value, so the same
        // branch is taken on every call; a stored value of another type fails the cast with
        // ClassCastException, and a stored null yields null.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
          Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
        ) {
          fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the same null as the constructor default.
        fragmentConfiguration = null
      }
      return CheckStockFragmentArgs(
        productId,
        productSku,
        analyticCategory,
        storeType,
        hideStorePhone,
        fragmentConfiguration
      )
    }
  }

}
