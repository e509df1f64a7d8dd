package com.renlelio.android.model

import java.io.Serializable

/**
 * Model with the data for the summary of the Delivery options page.
 */
class DeliverySumSpec(title: String?, price: String?, deliveryType: Int, summary: String?) : Serializable {

    /**
     * These properties have no initialisers and are assigned in the init block below. deliveryType
     * is a val, so it is fixed at construction, while title, price and summary can change later.
     */
    var title: String?

    var price: String?

    var summary: String?

    val deliveryType: Int
    /**
     * Model with the data for the summary of the Delivery options page.
     *
     * @param title Current Selected Option's Title
     * @param price Current Selected Option's price
     * @param deliveryType Current Selected Option's type
     * @param summary Current Selected Option's summary
     */
    init {
        this.title = title
        this.price = price
        this.summary = summary
        this.deliveryType = deliveryType
    }

    /**
     * For example: DeliverySumSpec [mTitle=Standard, mPrice=null, mSummary=null, mDeliveryType=0].
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("DeliverySumSpec [mTitle=")
        builder.append(title)
        builder.append(", mPrice=")
        builder.append(price)
        builder.append(", mSummary=")
        builder.append(summary)
        builder.append(", mDeliveryType=")
        builder.append(deliveryType)
        builder.append(']')
        return builder.toString()
    }

    companion object {
        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = 7500599894315807612L
    }
}
