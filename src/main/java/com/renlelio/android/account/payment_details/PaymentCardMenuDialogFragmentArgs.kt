/*
 * Carries the menu dialog's two navigation arguments: the card model and the top offset in pixels.
 * toBundle writes both, and fromBundle reads them back. fromBundle requires both keys and a
 * non-null model and throws IllegalArgumentException otherwise, so a bundle produced by toBundle
 * reads back into equal arguments.
 */
package com.renlelio.android.account.payment_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import java.io.Serializable

data class PaymentCardMenuDialogFragmentArgs(
        val uiPaymentDetailsModel: PaymentDetailsUiModel,
        val marginTop: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("uiPaymentDetailsModel", uiPaymentDetailsModel)
        putInt("marginTop", marginTop)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentCardMenuDialogFragmentArgs {
            // The bundle needs this class's loader to unparcel the model class.
            bundle.setClassLoader(PaymentCardMenuDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("uiPaymentDetailsModel")) {
                // Runtime check of the model's type: it throws UnsupportedOperationException if
                // the class is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PaymentDetailsUiModel::class.java)
                        && !Serializable::class.java.isAssignableFrom(PaymentDetailsUiModel::class.java)) {
                    throw UnsupportedOperationException(PaymentDetailsUiModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                var param = bundle.get("uiPaymentDetailsModel") as PaymentDetailsUiModel?
                if (param == null) {
                    throw IllegalArgumentException("Argument \"uiPaymentDetailsModel\" is marked as non-null but was passed a null value.")
                }
                // Checked only after the model, so a bundle lacking both keys reports the missing
                // model first.
                if (bundle.containsKey("marginTop")) {
                    return PaymentCardMenuDialogFragmentArgs(param, bundle.getInt("marginTop"))
                }
                throw IllegalArgumentException("Required argument \"marginTop\" is missing and does not have an android:defaultValue")
            } else {
                throw IllegalArgumentException("Required argument \"uiPaymentDetailsModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
