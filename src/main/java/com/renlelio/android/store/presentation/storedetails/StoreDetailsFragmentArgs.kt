/*
 * Carries the arguments for the store details screen and converts them to a Bundle and back, or
 * reads them from a SavedStateHandle. Only store is required. Every other field falls back to
 * null, false or 0 when its key is absent, both in fromBundle and in fromSavedStateHandle.
 * toBundle and fromBundle share the same string keys, so a Bundle built by toBundle can be read
 * back by fromBundle; renaming a key on one side only would drop that value. Each object field is
 * stored as Parcelable or Serializable according to what its class implements, checked at run
 * time.
 */
package com.renlelio.android.store.presentation.storedetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.core.models.store_reservation.ProductDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class StoreDetailsFragmentArgs(
    val store: Store,
    val productInfo: ProductInfo?,
    val hideStorePhone: Boolean,
    val isCheckStock: Boolean,
    val inStock: String?,
    val available: Int,
    val branchNumber: String?,
    val productDetails: ProductDetails?,
    val fragmentConfiguration: FragmentConfiguration?
) : NavArgs {
  /**
   * For callers that only have the store and a configuration; the other fields get the same values
   * fromBundle uses for missing keys.
   */
  constructor(
    store: Store,
    fragmentConfiguration: FragmentConfiguration?
  ) : this(store, null, false, false, null, 0, null, null, fragmentConfiguration)

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    // store cannot be left out, so a Store class implementing neither interface makes the call
    // throw.
    if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
      result.putParcelable("store", this.store as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
      result.putSerializable("store", this.store as Serializable)
    } else {
      throw UnsupportedOperationException(Store::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike store, an optional object field whose class implements neither interface is skipped
    // without error, and fromBundle then reads it as null. A null productInfo is still written
    // under its key.
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("product_info", this.productInfo)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("product_info", this.productInfo as Serializable?)
    }
    result.putBoolean("hide_store_phone", this.hideStorePhone)
    result.putBoolean("is_check_stock", this.isCheckStock)
    // A null string is still stored under its key, and fromBundle reads it back as null.
    result.putString("in_stock", this.inStock)
    result.putInt("available", this.available)
    result.putString("branch_number", this.branchNumber)
    if (Parcelable::class.java.isAssignableFrom(ProductDetails::class.java)) {
      result.putParcelable("product_details", this.productDetails)
    } else if (Serializable::class.java.isAssignableFrom(ProductDetails::class.java)) {
      result.putSerializable("product_details", this.productDetails as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreDetailsFragmentArgs {
      // A missing "store" key and a null stored value both throw IllegalArgumentException, each
      // with a message naming the argument.
      val __store: Store?
      if (ArgumentsValidator.hasArgument(bundle, "bundle",
              StoreDetailsFragmentArgs::class.java, "store")) {
        if (!Parcelable::class.java.isAssignableFrom(Store::class.java) &&
            !Serializable::class.java.isAssignableFrom(Store::class.java)) {
          throw UnsupportedOperationException(Store::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // bundle.get returns the stored object whichever put method wrote it, so the cast works
        // for both the Parcelable and the Serializable case.
        __store = bundle.get("store") as Store?
        if (__store == null) {
          throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
      }
      var __productInfo: ProductInfo? = null
      // A key that is present with a null value gives the same result as a missing key. The
      // interface check runs only when the key exists, so a bundle without the key never throws
      // here.
      if (bundle.containsKey("product_info")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          __productInfo = bundle.get("product_info") as ProductInfo?
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      // Example: a bundle holding only "store" gives hideStorePhone false, isCheckStock false,
      // available 0 and null for the other fields, which matches the secondary constructor.
      var __hideStorePhone = false
      if (bundle.containsKey("hide_store_phone")) {
        __hideStorePhone = bundle.getBoolean("hide_store_phone")
      }
      var __isCheckStock = false
      if (bundle.containsKey("is_check_stock")) {
        __isCheckStock = bundle.getBoolean("is_check_stock")
      }
      var __inStock: String? = null
      if (bundle.containsKey("in_stock")) {
        __inStock = bundle.getString("in_stock")
      }
      var __available = 0
      if (bundle.containsKey("available")) {
        __available = bundle.getInt("available")
      }
      var __branchNumber: String? = null
      if (bundle.containsKey("branch_number")) {
        __branchNumber = bundle.getString("branch_number")
      }
      var __productDetails: ProductDetails? = null
      if (bundle.containsKey("product_details")) {
        if (Parcelable::class.java.isAssignableFrom(ProductDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetails::class.java)) {
          __productDetails = bundle.get("product_details") as ProductDetails?
        } else {
          throw UnsupportedOperationException(ProductDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __fragmentConfiguration: FragmentConfiguration? = null
      if (bundle.containsKey("fragmentConfiguration")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          __fragmentConfiguration = bundle.get("fragmentConfiguration") as FragmentConfiguration?
        } else {
          throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return StoreDetailsFragmentArgs(`__store`, __productInfo, __hideStorePhone, __isCheckStock, __inStock,
          __available, __branchNumber, __productDetails, __fragmentConfiguration)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreDetailsFragmentArgs {
      // Same required-store contract as fromBundle, but values are read back by key with no
      // interface checks, and a boolean or int that is absent or null falls back to false or 0.
      require(savedStateHandle.contains("store")) { "Required argument \"store\" is missing and does not have an android:defaultValue" }
      val __store = savedStateHandle.get<Store>("store")
          ?: throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value")
      return StoreDetailsFragmentArgs(`__store`, savedStateHandle.get<ProductInfo>("product_info"),
          savedStateHandle.get<Boolean>("hide_store_phone") ?: false, savedStateHandle.get<Boolean>("is_check_stock") ?: false,
          savedStateHandle.get<String>("in_stock"), savedStateHandle.get<Int>("available") ?: 0,
          savedStateHandle.get<String>("branch_number"), savedStateHandle.get<ProductDetails>("product_details"),
          savedStateHandle.get<FragmentConfiguration>("fragmentConfiguration"))
    }
  }
}
