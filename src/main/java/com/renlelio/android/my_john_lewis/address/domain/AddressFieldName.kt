/*
 * Lists ten address fields: names, three street lines, town, postcode, two phone numbers and
 * county.
 */
package com.renlelio.android.my_john_lewis.address.domain

enum class AddressFieldName {
    FIRST_NAME,
    LAST_NAME,
    STREET_ONE,
    STREET_TWO,
    STREET_THREE,
    TOWN_OR_CITY,
    POSTCODE,
    MOBILE_NUMBER,
    ALTERNATIVE_NUMBER,
    COUNTY
}
