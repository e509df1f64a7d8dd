/*
 * Groups a customer's personal details: identity fields plus the account models for cards, partner
 * discount, preferences, addresses and MyRenleLio.
 */
package com.renlelio.android.account.network.result

import com.renlelio.android.account.model.AddressModel
import com.renlelio.android.account.model.CustomerPreferencesModel
import com.renlelio.android.account.model.MyRenleLioModel
import com.renlelio.android.account.model.PartnerDiscountModel
import com.renlelio.android.account.model.PaymentCardModel

/**
 * Only dateOfBirth may be null; every property is required at construction and read-only
 * afterwards.
 */
class CustomerPersonalDetailsResult(
        val id: String,
        val email: String,
        val dateOfBirth: String?,
        val paymentCards: List<PaymentCardModel>,
        val partnerDiscount: PartnerDiscountModel,
        val customerPreferences: CustomerPreferencesModel,
        val addresses: List<AddressModel>,
        val myRenleLio: MyRenleLioModel)
