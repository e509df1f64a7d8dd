/*
 * Holds one customer address as mutable fields and converts it to and from JSON. `parse` reads a
 * JSON object whose keys are capitalised (`Title`, `Street1` …) and builds an instance through the
 * full constructor. The `json` property writes the fields back under lower-case keys (`title`,
 * `street1` …), so the two formats are not interchangeable. `equals` and `hashCode` compare
 * address content rather than identity, and `clone` gives a shallow field copy.
 */
package com.renlelio.android.model

import app.ui.stub.ViewTypes
import java.io.Serializable
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents address associated with customer.
 */
class CustomerAddress : ViewTypes, Serializable, Cloneable {

    /**
     * Read by `parse` from `CustomerAddressId` but not written by `json` and not compared by
     * `equals`, so two addresses with different ids can be equal.
     */
    var customerAddressId: Int = 0

    var title: String? = null

    var firstName: String? = null

    var lastName: String? = null

    var companyName: String? = null

    /**
     * Zero means no house number: `parse` yields 0 when the key is missing, and `json` then leaves
     * the key out.
     */
    var houseNumber: Int = 0

    var street1: String? = null

    var street2: String? = null

    var street3: String? = null

    var street4: String? = null

    var town: String? = null

    var county: String? = null

    var country: String? = null

    var postcode: String? = null

    var email: String? = null

    var phone: String? = null

    var phoneAlternative: String? = null

    var isContactAddress: Boolean = false

    /**
     * Filled only by `parse`, from `HasBeenUsedForDelivery`; neither `json` nor `equals` uses it.
     */
    var isHasBeenUsedForDelivery: Boolean = false

    var houseName: String? = null

    constructor(
        customerAddressId: Int, title: String, firstName: String, lastName: String, companyName: String,
        houseNumber: Int, street1: String, street2: String, street3: String, street4: String,
        town: String, county: String, country: String, postcode: String, email: String, phone: String,
        phoneAlternative: String, contactAddress: Boolean, hasBeenUsedForDelivery: Boolean, houseName: String
    ) : super(true) {
        // Copies each argument as given; when called from `parse`, the string arguments come from
        // `optString`, so they are empty rather than null for missing keys.
        this.customerAddressId = customerAddressId
        this.title = title
        this.firstName = firstName
        this.lastName = lastName
        this.companyName = companyName
        this.houseNumber = houseNumber
        this.street1 = street1
        this.street2 = street2
        this.street3 = street3
        this.street4 = street4
        this.town = town
        this.county = county
        this.country = country
        this.postcode = postcode
        this.email = email
        this.phone = phone
        this.phoneAlternative = phoneAlternative
        this.isContactAddress = contactAddress
        this.isHasBeenUsedForDelivery = hasBeenUsedForDelivery
        this.houseName = houseName
    }

    /**
     * Leaves every field at its default, meaning null strings, 0 numbers and false flags, for
     * callers that set fields one by one.
     */
    constructor() : super(true) {
    }

    /**
     * Both this id and `type` are the same fixed text for every instance, so they tell nothing
     * about a particular address.
     */
    override val adapterItemId: String get() {
        return "CUSTOMER_ADDRESS"
    }

    override val type: String get() {
        return "CUSTOMER_ADDRESS"
    }

    /**
     * `Object.clone` copies field values, and the strings are shared rather than duplicated. The
     * declared exception does not occur because the class implements `Cloneable`.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Compares `houseNumber` and all 16 string fields. It ignores `customerAddressId`,
     * `isContactAddress` and `isHasBeenUsedForDelivery`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks the exact runtime class, so an instance of a subclass never equals a plain
        // `CustomerAddress`.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as CustomerAddress?

        if (houseNumber != that!!.houseNumber) return false
        if (houseName != that.houseName) return false
        if (companyName != that.companyName) return false
        if (country != that.country) return false
        if (county != that.county) return false
        if (email != that.email) return false
        if (firstName != that.firstName) return false
        if (lastName != that.lastName) return false
        if (phone != that.phone) return false
        if (phoneAlternative != that.phoneAlternative) return false
        if (postcode != that.postcode) return false
        if (street1 != that.street1) return false
        if (street2 != that.street2) return false
        if (street3 != that.street3) return false
        if (street4 != that.street4) return false
        if (title != that.title) return false
        if (town != that.town) return false

        return true
    }

    /**
     * Hashes only `title`, `firstName`, `lastName`, `street1`, `postcode` and `email`. All six are
     * also compared by `equals`, so equal objects get equal hashes. Adding a field here that
     * `equals` skips would break that rule.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (street1?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a new object on each read. With org.json, `put` with a null value removes the key, so
     * null fields do not appear in the output.
     */
    val json: JSONObject
        get() {
            val json = JSONObject()

            // A `JSONException` is swallowed, and the object is returned with only the keys put
            // before the failure.
            try {
                json.put(TITLE, title)
                json.put(FIRST_NAME, firstName)
                json.put(LAST_NAME, lastName)
                json.put(COMPANY_NAME, companyName)

                // Example: `houseNumber` 0 leaves out the `houseNumber` key, while 12 writes
                // `"houseNumber": 12`.
                if (houseNumber != 0) {
                    json.put(HOUSE_NUMBER, houseNumber)
                }

                json.put(STREET1, street1)
                json.put(STREET2, street2)
                json.put(STREET3, street3)
                json.put(STREET4, street4)
                json.put(TOWN, town)
                json.put(COUNTY, county)
                json.put(COUNTRY, country)
                json.put(POSTCODE, postcode)
                json.put(EMAIL, email)

                json.put(PHONE, phone)
                json.put(PHONE_ALTERNATIVE, phoneAlternative)

                json.put(CONTACT_ADDRESS, isContactAddress)
                json.put(HOUSE_NAME, houseName)
                // Written as true for every address, whatever the field values are.
                json.put(SAVED_TO_ADDRESS_BOOK, true)
            } catch (ignored: JSONException) {
            }

            return json
        }

    companion object {

        /**
         * Fixes the version of the serialized form used by `Serializable`.
         */
        const val serialVersionUID = 2250069592489368719L
        const val CUSTOMER_ADDRESS_ID = "CustomerAddressId"

        /**
         * These lower-case keys are used only by `json` when writing.
         */
        const val TITLE = "title"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val COMPANY_NAME = "companyName"
        const val HOUSE_NUMBER = "houseNumber"
        const val STREET1 = "street1"
        const val STREET2 = "street2"
        const val STREET3 = "street3"
        const val STREET4 = "street4"
        const val TOWN = "town"
        const val COUNTY = "county"
        const val COUNTRY = "country"
        const val POSTCODE = "postcode"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val PHONE_ALTERNATIVE = "phoneEvening"
        const val CONTACT_ADDRESS = "contactAddress"
        const val HOUSE_NAME = "houseName"
        const val SAVED_TO_ADDRESS_BOOK = "savedToAddressBook"

        /**
         * Read only by `parse`; `json` has no matching key.
         */
        const val HAS_BEEN_USED_FOR_DELIVERY = "HasBeenUsedForDelivery"

        /**
         * These capitalised keys are read only by `parse`.
         */
        const val TITLE2 = "Title"
        const val FIRST_NAME2 = "FirstName"
        const val LAST_NAME2 = "LastName"
        const val COMPANY_NAME2 = "CompanyName"
        const val HOUSE_NUMBER2 = "HouseNumber"
        const val STREET2_1 = "Street1"
        const val STREET2_2 = "Street2"
        const val STREET2_3 = "Street3"
        const val STREET2_4 = "Street4"
        const val TOWN2 = "Town"
        const val COUNTY2 = "County"
        const val COUNTRY2 = "Country"
        const val POSTCODE2 = "Postcode"
        const val EMAIL2 = "Email"
        const val PHONE2 = "Phone"
        const val PHONE2_ALTERNATIVE = "PhoneEvening"
        const val CONTACT_ADDRESS2 = "ContactAddress"
        const val HOUSE_NAME2 = "HouseName"

        @Throws(JSONException::class)
        fun parse(json: JSONObject): CustomerAddress {
            // `getInt` throws `JSONException` if the id is missing or not an int, and `parse`
            // passes that to the caller.
            val customerAddressId = json.getInt(CUSTOMER_ADDRESS_ID)

            // `optString` returns an empty string for a missing key instead of null, so every
            // parsed string field is non-null.
            val title = json.optString(TITLE2)
            val firstName = json.optString(FIRST_NAME2)
            val lastName = json.optString(LAST_NAME2)
            val companyName = json.optString(COMPANY_NAME2)
            // `optInt` gives 0 when the key is missing or not numeric.
            val houseNumber = json.optInt(HOUSE_NUMBER2)
            val street1 = json.optString(STREET2_1)
            val street2 = json.optString(STREET2_2)
            val street3 = json.optString(STREET2_3)
            val street4 = json.optString(STREET2_4)
            val town = json.optString(TOWN2)
            val county = json.optString(COUNTY2)
            val country = json.optString(COUNTRY2)
            val postcode = json.optString(POSTCODE2)
            val email = json.optString(EMAIL2)
            // Phone numbers are stored without any whitespace
            val phone = Pattern.compile("\\s+").matcher(json.optString(PHONE2)).replaceAll("")
            val phoneAlternative = Pattern.compile("\\s+").matcher(json.optString(PHONE2_ALTERNATIVE)).replaceAll("")
            // Unlike the optional keys above, these two flags are required: a missing or
            // non-boolean value throws `JSONException`.
            val contactAddress = json.getBoolean(CONTACT_ADDRESS2)
            val hasBeenUsedForDelivery = json.getBoolean(HAS_BEEN_USED_FOR_DELIVERY)
            val houseName = json.optString(HOUSE_NAME2)

            return CustomerAddress(
                customerAddressId,
                title,
                firstName,
                lastName,
                companyName,
                houseNumber,
                street1,
                street2,
                street3,
                street4,
                town,
                county,
                country,
                postcode,
                email,
                phone,
                phoneAlternative,
                contactAddress,
                hasBeenUsedForDelivery,
                houseName
            )
        }
    }
}
