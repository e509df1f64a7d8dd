/*
 * Stand-in for Google Pay in Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry serves here. Payment is not rebuilt: the client answers "not ready to pay", so no payment sheet opens
 * and no payment data ever comes back.
 */
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient(val context: Context) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(IllegalStateException("Google Pay is not available"))
}

class IsReadyToPayRequest() {
    var json: String = ""
        private set

    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest().apply { this.json = json }
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** No payment sheet exists here, so a result never carries payment data. */
        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = null
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = Activity.RESULT_FIRST_USER

    /** No payment sheet can open, so the activity gets the error result for requestCode at once. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        activity.createPendingResult(requestCode, Intent(), 0).send(RESULT_ERROR)
    }
}
