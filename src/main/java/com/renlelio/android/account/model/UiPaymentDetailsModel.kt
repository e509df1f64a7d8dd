/*
 * Holds one saved payment card and its billing address as a list row, typed "PAYMENT_ITEM" unless
 * another type is passed.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

/**
 * As a data class, two rows are equal only when all fields, adapterItemId included, match.
 */
data class UiPaymentDetailsModel(
    val cardType: String,
    val cardNumber: String,
    val expireDate: String,
    val nameOnCard: String,
    val street1: String,
    val street2: String,
    val street3: String,
    val city: String,
    val county: String,
    val postcode: String,
    val country: String,
    override val adapterItemId: String,
    override val type: String = "PAYMENT_ITEM"
) : ViewTypes(true)
