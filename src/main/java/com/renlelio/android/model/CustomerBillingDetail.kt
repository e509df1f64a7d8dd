/*
 * Holds one saved payment card or billing address for an account holder and rebuilds it from a
 * JSONObject through the companion parse, which reads each field by a fixed key and passes the
 * values to the constructor. The instance is Serializable, so it can travel as a whole, and all
 * its properties stay mutable after parsing.
 */
package com.renlelio.android.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * This class represents a saved netcard against a given account holder. It can also represent
 * the default billing address that the customer account holder has set.
 */
class CustomerBillingDetail(
    var customerBillingDetailId: Long,
    var title: String?,
    var firstName: String?,
    var lastName: String?,
    var company: String?,
    var houseNumber: Int,
    var houseName: String?,
    var street1: String?,
    var street2: String?,
    var street3: String?,
    var street4: String?,
    var city: String?,
    var county: String?,
    var postcode: String?,
    var country: String?,
    var phone: String?,
    var paymentMethod: Int,
    var cardName: String?,
    var cardNumber: String?,
    var cardIssueNumber: String?,
    var cardExpiryMonth: Int,
    var cardExpiryYear: Int,
    var isDefault: Boolean,
) : Serializable {
    /**
     * The string constants are the JSON key names that parse reads; serialVersionUID is pinned
     * because Java deserialization rejects a stream whose UID differs from the class's.
     */
    companion object {
        private const val serialVersionUID = 4237260711821572616L
        private var CUSTOMER_BILLING_DETAIL_ID = "CustomerBillingDetailId"
        private var TITLE = "Title"
        private var FIRST_NAME = "FirstName"
        private var LAST_NAME = "LastName"
        private var HOUSE_NUMBER = "HouseNumber"
        private var HOUSE_NAME = "HouseName"
        private var STREET1 = "Street1"
        private var STREET2 = "Street2"
        private var STREET3 = "Street3"
        private var STREET4 = "Street4"
        private var CITY = "City"
        private var COUNTY = "County"
        private var POSTCODE = "Postcode"
        private var COUNTRY = "Country"
        private var COMPANY = "Company"
        private var PHONE = "Phone"
        private var PAYMENT_METHOD = "PaymentMethod"
        private var CARD_NAME = "CardName"
        private var CARD_NUMBER = "CardNumber"
        private var CARD_ISSUE_NUMBER = "CardIssueNumber"
        private var CARD_EXPIRY_MONTH = "CardExpiryMonth"
        private var CARD_EXPIRY_YEAR = "CardExpiryYear"
        private var DEFAULT = "Default"

        /**
         * returns a netcard or billing address based on the [JSONObject]
         * parameter that gets passed in
         */
        @Throws(JSONException::class)
        fun parse(`object`: JSONObject): CustomerBillingDetail {
            // The id uses getLong, so a missing or non-numeric value throws JSONException and
            // aborts the whole parse.
            val customerBillingDetailId = `object`.getLong(CUSTOMER_BILLING_DETAIL_ID)
            // optString yields an empty string rather than throwing when the key is absent, so the
            // nullable address strings never come out null from parse.
            val title = `object`.optString(TITLE)
            val firstName = `object`.optString(FIRST_NAME)
            val lastName = `object`.optString(LAST_NAME)
            val company = `object`.optString(COMPANY)
            // optInt returns 0 for a missing or unconvertible value, so a houseNumber of 0 cannot
            // tell absence from a real zero; the payment method and expiry fields behave the same
            // way.
            val houseNumber = `object`.optInt(HOUSE_NUMBER)
            val houseName = `object`.optString(HOUSE_NAME)
            val street1 = `object`.optString(STREET1)
            val street2 = `object`.optString(STREET2)
            val street3 = `object`.optString(STREET3)
            val street4 = `object`.optString(STREET4)
            val city = `object`.optString(CITY)
            val county = `object`.optString(COUNTY)
            val country = `object`.optString(COUNTRY)
            val postcode = `object`.optString(POSTCODE)
            val phone = `object`.optString(PHONE)
            val paymentMethod = `object`.optInt(PAYMENT_METHOD)
            // Unlike the address fields, the three card strings and Default use strict getters, so
            // each of these keys must be present or JSONException is thrown.
            val cardName = `object`.getString(CARD_NAME)
            val cardNumber = `object`.getString(CARD_NUMBER)
            val cardIssueNumber = `object`.getString(CARD_ISSUE_NUMBER)
            val cardExpMonth = `object`.optInt(CARD_EXPIRY_MONTH)
            val cardExpYear = `object`.optInt(CARD_EXPIRY_YEAR)
            val `default` = `object`.getBoolean(DEFAULT)
            // Arguments are positional: postcode is passed before country to match the
            // constructor, even though country is read first, and swapping them would silently
            // exchange the two values.
            return CustomerBillingDetail(
                customerBillingDetailId,
                title,
                firstName,
                lastName,
                company,
                houseNumber,
                houseName,
                street1,
                street2,
                street3,
                street4,
                city,
                county,
                postcode,
                country,
                phone,
                paymentMethod,
                cardName,
                cardNumber,
                cardIssueNumber,
                cardExpMonth,
                cardExpYear,
                `default`
            )
        }
    }
}
