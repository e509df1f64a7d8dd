/*
 * Bundles a customer's identity, discount, addresses and membership data.
 */
package com.renlelio.android.core.models.account

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.network.body.Customer

data class CustomerModel(
    val id: String,
    val email: String,
    val dateOfBirth: String?,
    val partnerDiscount: PartnerDiscountModel,
    val addresses: List<AddressModel>,
    val myRenleLio: MyRenleLioModel
) {
    /**
     * Declared outside the constructor, so equals and copy skip it, and reading it before
     * assignment throws.
     */
    lateinit var customer: Customer
}
