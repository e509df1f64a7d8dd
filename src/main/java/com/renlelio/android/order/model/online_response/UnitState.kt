package com.renlelio.android.order.model.online_response

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName as b_2

class UnitState {

    @b_2("quantity") var quantity = 0
    @b_2("deliveryId") var deliveryId = ""
    /**
     * Defaults to an empty string, which is not one of the listed statuses.
     */
    @b_2("status") @UnitStateStatus var status = ""
    @b_2("deliveryBatchId") var deliveryBatchId = ""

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
     * Source retention means only lint checks this, so status can hold any string at runtime,
     * including one from the payload.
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
