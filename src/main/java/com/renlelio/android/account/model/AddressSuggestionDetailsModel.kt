/*
 * Plain holder for one address suggestion's details; every field is a non-null String, so absent
 * values arrive here as empty strings.
 */
package com.renlelio.android.account.model

class AddressSuggestionDetailsModel(
    val id : String,
    val uniqueDomesticAddressReferenceNumber : String,
    val company :String,
    val line1 :String,
    val line2 :String,
    val line3 :String,
    val town :String,
    val region :String,
    val postalCode :String,
    val country :String,
    val buildingName :String,
    val street: String
)
