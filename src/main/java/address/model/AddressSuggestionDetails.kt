/*
 * Immutable holder for one suggestion's full address fields, such as lines, town, postal code and
 * country.
 */
package address.model

data class AddressSuggestionDetails(
    val id: String,
    val uniqueDomesticAddressReferenceNumber: String,
    val company: String,
    val line1: String,
    val line2: String,
    val line3: String,
    val town: String,
    val region: String,
    val postalCode: String,
    val country: String,
    val buildingName: String,
    val street: String
) {

    /**
     * No-argument constructor that sets every field to an empty string.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "")
}
