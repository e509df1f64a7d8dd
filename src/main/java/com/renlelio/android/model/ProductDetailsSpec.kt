/*
 * Stores raw product-detail texts and passes each one through TextFormatter.format every time it
 * is read. Setters and constructor arguments store the text unformatted, so formatting is applied
 * again on each read rather than stored.
 */
package com.renlelio.android.model

import java.io.Serializable
import text.TextFormatter

class ProductDetailsSpec(
        mProductInfo: String?,
        mReturns: String?,
        offers: String, services: String,
        features: String,
        notes: String) : Serializable {

    /**
     * Raw values behind productInfo and returns. toString prints these fields directly, so its
     * output is unformatted.
     */
    private var mProductInfo = mProductInfo

    private var mReturns = mReturns

    var productInfo: String?
        get() = TextFormatter.format(mProductInfo)
        set(value) {
            mProductInfo = value
        }

    var returns: String?
        get() = TextFormatter.format(mReturns)
        set(value) {
            mReturns = value
        }

    /**
     * Uses the backing field, so assigning a new value stores the raw text and the getter formats
     * it when read.
     */
    var offers: String? = offers
        get() = TextFormatter.format(field)

    var services: String? = services
        get() = TextFormatter.format(field)

    var features: String? = features
        get() = TextFormatter.format(field)

    var notes: String? = notes
        get() = TextFormatter.format(field)

    /**
     * Lists only product info and returns. The other four texts are left out.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ProductDetails [")
        builder.append("mProductInfo=")
        builder.append(mProductInfo)
        builder.append(", mReturns=")
        builder.append(mReturns)
        builder.append("]")
        return builder.toString()
    }

    companion object {

        private const val serialVersionUID = -8018429721738632704L
    }
}
