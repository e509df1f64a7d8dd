/*
 * Holds one address as plain values; every property defaults to empty or false, so callers can
 * pass any subset by name.
 */
package com.renlelio.android.account.network.result

/**
 * Identifier and the three flags are fixed at construction; the other fields stay writable.
 */
class AddressResult(

        val identifier: String = "",
        var domesticId: String = "",
        var title: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var street1: String = "",
        var street2: String = "",
        var street3: String = "",
        var country: String = "",
        var townOrCity: String = "",
        var postcode: String = "",
        var mobileNumber: String = "",
        var alternativeNumber: String = "",
        var county: String = "",
        val isContact: Boolean = false,
        val isDefaultDelivery: Boolean = false,
        val isPayment: Boolean = false

)
