/*
 * Holds the checkout fragment's navigation arguments and converts them to and from a Bundle.
 * toBundle writes every field under its property name, and fromBundle reads the same keys back.
 * sessionId, nscValue and sso are required, and the four other strings fall back to empty.
 */
package checkout.presenter

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The last four strings default to empty, which is the same value fromBundle uses when their keys
 * are absent.
 */
data class CheckoutFragmentArgs(
    val sessionId: String
, val nscValue: String
, val sso:Boolean
, val email: String = ""
, val dynUserId: String = ""
, val dynUserConfirm: String = ""
, val expressCheckoutBasketId: String = ""
) : NavArgs {
    /**
     * Writes all seven fields, including empty defaults, so passing the result to fromBundle gives
     * back an equal instance.
     */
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

    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // Sets the class loader before any read so the bundle unpacks its contents with this class's
      // loader.
      bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
      // Presence and null are checked separately, so a missing key and a key mapped to null raise
      // different IllegalArgumentException messages.
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __nscValue : String?
      if (bundle.containsKey("nscValue")) {
        __nscValue = bundle.getString("nscValue")
        if (__nscValue == null) {
          throw IllegalArgumentException("Argument \"nscValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nscValue\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Optional strings become empty only when the key is absent; a key present with a null
        // value still throws.
        __email = ""
      }
      val __dynUserId : String?
      if (bundle.containsKey("dynUserId")) {
        __dynUserId = bundle.getString("dynUserId")
        if (__dynUserId == null) {
          throw IllegalArgumentException("Argument \"dynUserId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __dynUserId = ""
      }
      val __dynUserConfirm : String?
      if (bundle.containsKey("dynUserConfirm")) {
        __dynUserConfirm = bundle.getString("dynUserConfirm")
        if (__dynUserConfirm == null) {
          throw IllegalArgumentException("Argument \"dynUserConfirm\" is marked as non-null but was passed a null value.")
        }
      } else {
        __dynUserConfirm = ""
      }
      val sso : Boolean
      if (bundle.containsKey("sso")) {
        // getBoolean never returns null, so sso needs only the presence check.
        sso = bundle.getBoolean("sso")
      } else {
        throw IllegalArgumentException("Required argument \"sso\" is missing and does not have an android:defaultValue")
      }
      val __expressCheckoutBasketId : String?
      if (bundle.containsKey("expressCheckoutBasketId")) {
        __expressCheckoutBasketId = bundle.getString("expressCheckoutBasketId")
        if (__expressCheckoutBasketId == null) {
          throw IllegalArgumentException("Argument \"expressCheckoutBasketId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __expressCheckoutBasketId = ""
      }
      // Arguments follow the constructor order, where sso comes third even though it is read
      // sixth.
      return CheckoutFragmentArgs(__sessionId, __nscValue, sso, __email, __dynUserId,
          __dynUserConfirm, __expressCheckoutBasketId)
    }
  }
}
