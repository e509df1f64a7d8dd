/*
 * Records a quantity, a delivery id and a status string for units as Gson reads them; status is
 * tagged with UnitStateStatus, whose companion lists the expected status values.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class UnitState {
    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("deliveryId")
    var deliveryId = ""

    @SerializedName("status")
    @UnitStateStatus
    var status: String = ""

    /**
     * Source retention drops the annotation at compile time, so it documents the allowed values,
     * but nothing checks status at runtime and Gson stores any string.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UnitStateStatus {
        companion object {
            const val UNKNOWN = "UNKNOWN"
            const val PENDING = "PENDING"
            const val RETURN_RAISED = "RETURN_RAISED"
            const val PROCESSING = "PROCESSING"
            const val PROCESSED = "PROCESSED"
            const val RETURN_COMPLETED = "RETURN_COMPLETED"
            const val CANCELLED = "CANCELLED"
            const val SHIPPED = "SHIPPED"
            const val BACKORDERED = "BACKORDERED"
        }
    }
}
