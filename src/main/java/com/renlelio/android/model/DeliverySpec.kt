/*
 * Pairs a delivery type code with its list of options as one Serializable value.
 */
package com.renlelio.android.model

import java.io.Serializable

/**
 * Model with the data for Delivery options.
 */
class DeliverySpec(

    var deliveryType: Int

    , var listOptions: List<OptionsSpec>?) : Serializable {

    /**
     * Builds a debug string such as "DeliverySpec [mDeliveryType=2, mListOptions=null]"; the list
     * part comes from the list's own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("DeliverySpec [mDeliveryType=")
        builder.append(deliveryType)
        builder.append(", mListOptions=")
        builder.append(listOptions)
        builder.append(']')
        return builder.toString()
    }

    companion object {
        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = 103024035609771862L
    }
}
