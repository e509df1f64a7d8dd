/*
 * Parcelable UI model for one payment card's display fields. Every field defaults to empty, and
 * type defaults to "PAYMENT_ITEM".
 */
package com.renlelio.android.core.models.payment

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contains payment information UI model
 */
@Parcelize
data class PaymentDetailsUiModel(
    val cardTypeResources : Pair<Int,Int> = Pair<Int,Int>(0,0),
    val cardNumber: String = "",
    val expireDate: String = "",
    val nameOnCard: String = "",
    val address: String = "",
    val postcode: String = "",
    override val adapterItemId: String = "",
    override val type: String = "PAYMENT_ITEM"
) : ViewTypes(true),Parcelable{
    /**
     * This is a body property, so Parcelize, equals, hashCode and copy all ignore it, and it goes
     * back to false after unparceling.
     */
    var editMenuOpened: Boolean = false

}
