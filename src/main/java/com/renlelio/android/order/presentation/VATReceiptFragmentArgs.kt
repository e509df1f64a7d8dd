/*
 * Converts the VAT receipt screen's orderId and receiptId arguments to and from a Bundle under
 * keys of the same names.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

/**
 * Arguments for the VAT receipt screen. Both ids are required.
 */
data class VATReceiptFragmentArgs(
  val orderId: String,
  val receiptId: String,
) : NavArgs {
  /** Written under the keys fromBundle reads. */
  fun toBundle(): Bundle = Bundle().apply {
    putString("orderId", orderId)
    putString("receiptId", receiptId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VATReceiptFragmentArgs {
      val __orderId : String
      // orderId presence is checked through ArgumentsValidator and receiptId through containsKey;
      // in either case a missing key or a stored null throws IllegalArgumentException.
      if (ArgumentsValidator.containsArgument(bundle, "bundle", VATReceiptFragmentArgs::class.java, "orderId")) {
        __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __receiptId : String
      if (bundle.containsKey("receiptId")) {
        __receiptId = bundle.getString("receiptId") ?: throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, orderId then receiptId, so reading back a
      // bundle from toBundle gives an instance equal to the original.
      return VATReceiptFragmentArgs(__orderId, __receiptId)
    }
  }
}
