/*
 * Immutable card record with value equality, separate Int expiry month and year, and a nullable
 * card type.
 */
package com.renlelio.android.account.model

import com.renlelio.android.core.models.AddressModel

data class PaymentCardModel(
    val identifier: String,
    val isDefault: Boolean,
    val cardNumber: String,
    val cardExpiryMonth: Int,
    val cardExpiryYear: Int,
    val address: AddressModel,
    val cardName: String,
    val cardType: String?
)
