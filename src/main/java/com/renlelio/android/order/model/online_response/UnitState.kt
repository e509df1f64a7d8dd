/*
 * Gson model of the state of a group of units: a quantity, delivery and batch ids, and a status
 * string that the UnitStateStatus annotation limits to a fixed set of constants at compile time.
 */
package com.renlelio.android.order.model.online_response

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

class UnitState {

    @SerializedName("quantity") var quantity = 0
    @SerializedName("deliveryId") var deliveryId = ""
    /**
     * The annotation only lets lint check assignments in code; Gson writes whatever string
     * arrives, so the empty default and values outside the set can still occur.
     */
    @SerializedName("status") @UnitStateStatus var status = ""
    @SerializedName("deliveryBatchId") var deliveryBatchId = ""

    /**
     * Lists the nine allowed values; a new status needs both a constant in the companion and an
     * entry here.
     */
    @StringDef(
            UnitStateStatus.PENDING,
            UnitStateStatus.PROCESSING,
            UnitStateStatus.PROCESSED,
            UnitStateStatus.BACKORDERED,
            UnitStateStatus.SHIPPED,
            UnitStateStatus.RETURN_RAISED,
            UnitStateStatus.RETURN_COMPLETED,
            UnitStateStatus.CANCELLED,
            UnitStateStatus.UNKNOWN
    )
    /**
     * SOURCE retention drops the annotation after compilation, so nothing checks the value at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UnitStateStatus {
        companion object {
            const val PENDING = "PENDING"
            const val PROCESSING = "PROCESSING"
            const val PROCESSED = "PROCESSED"
            const val BACKORDERED = "BACKORDERED"
            const val SHIPPED = "SHIPPED"
            const val RETURN_RAISED = "RETURN_RAISED"
            const val RETURN_COMPLETED = "RETURN_COMPLETED"
            const val CANCELLED = "CANCELLED"
            const val UNKNOWN = "UNKNOWN"
        }
    }
}
