/*
 * Holds a customer's account data as a data class; the network Customer is attached after
 * construction and, being outside the constructor, is left out of equals, hashCode and copy.
 */
package com.renlelio.android.account.model

import com.renlelio.android.core.network.body.Customer

internal data class CustomerModel(
    val id: String,
    val email: String,
    val dateOfBirth: String?,
    val paymentCards: List<PaymentCardModel>,
    val partnerDiscount: PartnerDiscountModel,
    val customerPreferences: CustomerPreferencesModel,
    val addresses: List<AddressModel>,
    val myRenleLio: MyRenleLioModel
) {
    // Set after construction; reading it before then throws
    lateinit var customer: Customer
}
