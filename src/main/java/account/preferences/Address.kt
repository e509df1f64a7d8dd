package account.preferences

/**
 * This is a field-for-field domain copy of an address DTO. selected comes from the DTO's
 * selected.
 */
data class Address(
    val identifier: String,
    val domesticId: String,
    val title: String,
    val firstName: String,
    val lastName: String,
    val street1: String,
    val street2: String,
    val street3: String,
    val country: String,
    val townOrCity: String,
    val postcode: String,
    val mobileNumber: String,
    val alternativeNumber: String,
    val county: String,
    val isContact: Boolean,
    val isDefaultDelivery: Boolean,
    val isPayment: Boolean,
    val selected: Boolean,
    val addressLookup: String
)
