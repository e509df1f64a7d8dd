/*
 * Checks one address form field at a time against format rules and against length limits read from
 * the repository provider, and returns an updated error set. validateField switches on the field
 * name and works out a single message. The message is an empty string when the value passes, or
 * otherwise a string resource looked up through the provider's context. It copies that message
 * into the given errors and leaves every other message as it was. Results for several fields can
 * therefore be built up by passing each returned value into the next call.
 */
package app.address

import address.form.AddressFormFieldsErrors
import address.form.AddressRepositoryProvider
import android.annotation.SuppressLint
import app.support2.PhoneNumberValidator
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName
import java.util.Locale
import java.util.regex.Pattern

/**
 * The constructor parameter supplies both the Android context used for message strings and the
 * repository whose per-field min and max limits every length check reads.
 */
class AddressValidator(private val addressFormFieldsValidator: AddressRepositoryProvider) {

    /**
     * The lint suppression covers the String.format call in the alternative-number branch, which
     * formats the length bounds with the default locale.
     */
    @SuppressLint("DefaultLocale")
    fun validateField(
        field: AddressFieldName,
        address: AddressModel,
        errors: AddressFormFieldsErrors
    ): AddressFormFieldsErrors {
        // Each branch returns directly. Within a branch the checks run top to bottom and the first
        // failing one picks the message, so a blank required value reports missing rather than too
        // short.
        when (field) {
            AddressFieldName.FIRST_NAME -> {
                val firstName = address.firstName
                val firstNameErrorMessage = when {
                    firstName.isBlank() -> addressFormFieldsValidator.context.getString(R.string.address_firstname_missing)
                    // Length counts the raw value's chars, leading and trailing spaces included,
                    // and the same holds for every length check below.
                    firstName.length < addressFormFieldsValidator.addressRepository.nameField.min ->
                        addressFormFieldsValidator.context.getString(R.string.address_firstname_short)
                    firstName.length > addressFormFieldsValidator.addressRepository.nameField.max ->
                        addressFormFieldsValidator.context.getString(R.string.address_firstname_long)
                    else -> ""
                }
                return errors.copy(firstNameErrorMessage = firstNameErrorMessage)
            }
            AddressFieldName.LAST_NAME -> {
                val lastName = address.lastName
                val lastNameErrorMessage = when {
                    lastName.isBlank() -> addressFormFieldsValidator.context.getString(R.string.address_lastname_missing)
                    lastName.length < addressFormFieldsValidator.addressRepository.nameField.min ->
                        addressFormFieldsValidator.context.getString(R.string.address_lastname_short)
                    lastName.length > addressFormFieldsValidator.addressRepository.nameField.max ->
                        addressFormFieldsValidator.context.getString(R.string.address_lastname_long)
                    else -> ""
                }
                return errors.copy(lastNameErrorMessage = lastNameErrorMessage)
            }
            AddressFieldName.MOBILE_NUMBER -> {
                val mobilePhone = address.mobileNumber
                val mobilePhoneLimit = addressFormFieldsValidator.addressRepository.mobileNumberField
                val minPhoneLength = mobilePhoneLimit.min
                val maxPhoneLength = mobilePhoneLimit.max
                val mobileErrorMessage = when {
                    // Only an empty value counts as missing here; a value made only of spaces goes
                    // on to the isNumeric check instead.
                    mobilePhone.isEmpty() -> addressFormFieldsValidator.context.getString(R.string.phone_required_short_version)
                    !PhoneNumberValidator.isNumeric(mobilePhone) -> addressFormFieldsValidator.context.getString(R.string.phone_invalid)
                    // Only the UK mobile prefixes 07 and +447 are accepted; anything else, such as
                    // a number starting 01, gets the format message.
                    !mobilePhone.startsWith("07") &&
                            !mobilePhone.startsWith("+447") ->
                        addressFormFieldsValidator.context.getString(R.string.phone_invalid_format)
                    else -> {
                        // The minimum length is checked without the mobile prefix
                        val formattedNumber = with(mobilePhone) {
                            when {
                                startsWith("07") ->
                                    removePrefix("07")
                                startsWith("+447") ->
                                    removePrefix("+447")
                                else -> this
                            }
                        }

                        when {
                            // With min 9 and max 13, 07123456789 strips to 123456789, which is
                            // nine chars and passes the minimum. The maximum uses the full length
                            // instead: up to max - 2 = 11 chars for an 07 number and 13 for a +447
                            // number, since +447 is two chars longer than 07.
                            formattedNumber.length < minPhoneLength ->
                                addressFormFieldsValidator.context.getString(R.string.phone_invalid_short_limited)
                            (mobilePhone.startsWith("07") &&
                                    mobilePhone.length > maxPhoneLength - 2) ||
                                    (mobilePhone.startsWith("+447")
                                            && mobilePhone.length > maxPhoneLength) ->
                                addressFormFieldsValidator.context.getString(R.string.phone_invalid_long)
                            // Only numbers that pass the prefix and both length checks reach
                            // isUkMobileNumber, which is given the same min and max limits.
                            !PhoneNumberValidator.isUkMobileNumber(
                                mobilePhone,
                                minPhoneLength,
                                maxPhoneLength
                            ) ->
                                addressFormFieldsValidator.context.getString(R.string.phone_invalid_format)
                            else -> ""
                        }
                    }
                }
                return errors.copy(mobilePhoneErrorMessage = mobileErrorMessage)
            }
            AddressFieldName.ALTERNATIVE_NUMBER -> {
                val alternativePhone = address.alternativeNumber
                val alternativePhoneLimit = addressFormFieldsValidator.addressRepository.alternativeNumberField
                val minPhoneLength = alternativePhoneLimit.min
                val maxPhoneLength = alternativePhoneLimit.max
                // The alternative number is optional: a blank value yields an empty message, and
                // only a non-blank value is checked first for its characters and then for length.
                val alternativePhoneErrorMessage = when {
                    alternativePhone.isNotBlank() && !alternativePhone.isNumericWithPlus() ->
                        addressFormFieldsValidator.context.getString(R.string.phone_invalid)
                    alternativePhone.isNotBlank() -> {
                        // The optional plus is matched outside the counted range, so both bounds
                        // drop by one to keep the limits counting the whole string. For example,
                        // with min 10 and max 15, the value +441234567890 (13 chars) builds the
                        // range {9,14}, and its 12 chars after the plus match.
                        val symbolLength = if (alternativePhone[0] == '+') 1 else 0
                        val minLength = minPhoneLength - symbolLength
                        val maxLength = maxPhoneLength - symbolLength
                        // The counted part may hold only spaces, digits, parentheses and hyphens,
                        // and matches() requires the pattern to cover the whole value.
                        val phoneNumberRegex = String.format("^\\+?[ \\d()-]{%d,%d}", minLength, maxLength)
                        if (Pattern.compile(phoneNumberRegex).matcher(alternativePhone)
                                .matches()
                        ) "" else addressFormFieldsValidator.context.getString(R.string.phone_invalid_unknown)
                    }
                    else -> ""
                }
                return errors.copy(alternativePhoneErrorMessage = alternativePhoneErrorMessage)
            }
            AddressFieldName.STREET_ONE -> {
                val street1 = address.street1
                val street1ErrorMessage = when {
                    street1.isBlank() ->
                        addressFormFieldsValidator.context.getString(R.string.address_line1_missing)
                    street1.length < addressFormFieldsValidator.addressRepository.streetField.min ->
                        addressFormFieldsValidator.context.getString(R.string.address_line_too_short)
                    street1.length > addressFormFieldsValidator.addressRepository.streetField.max ->
                        addressFormFieldsValidator.context.getString(R.string.address_line_too_long)
                    else -> {
                        // Whitespace is removed before the number test, so both 12 and 1 2 count
                        // as a bare number, as do -3 and 4.5.
                        val whitespaceRegex = "\\s".toRegex()
                        val strippedLine1 = street1.replace(whitespaceRegex, "")
                        val streetNumberError = strippedLine1.matches("-?[0-9]+(\\.[0-9]+)?".toRegex()) &&
                                address.street2.isBlank() && address.street3.isBlank()
                        // The error fires only when lines two and three are both blank, so a house
                        // number alone on line one is accepted if the street follows on another
                        // line.
                        if (streetNumberError)
                            addressFormFieldsValidator.context.getString(R.string.address_line1_number_only) else ""
                    }
                }
                return errors.copy(addressStreet1ErrorMessage = street1ErrorMessage)
            }
            AddressFieldName.STREET_TWO -> {
                val street2 = address.street2
                val street2ErrorMessage = when {
                    // Unlike line one, a blank line two gets the too-short message rather than a
                    // missing one, so this branch treats the line as required whenever it is asked
                    // to check it.
                    street2.isBlank() || street2.length < addressFormFieldsValidator.addressRepository.streetField.min -> addressFormFieldsValidator.context.getString(R.string.address_line_too_short)
                    street2.length > addressFormFieldsValidator.addressRepository.streetField.max -> addressFormFieldsValidator.context.getString(R.string.address_line_too_long)
                    else -> ""
                }
                return errors.copy(addressStreet2ErrorMessage = street2ErrorMessage)
            }
            AddressFieldName.STREET_THREE -> {
                val street3 = address.street3
                val street3ErrorMessage = when {
                    // Line three follows exactly the same rules as line two.
                    street3.isBlank() || street3.length < addressFormFieldsValidator.addressRepository.streetField.min -> addressFormFieldsValidator.context.getString(R.string.address_line_too_short)
                    street3.length > addressFormFieldsValidator.addressRepository.streetField.max -> addressFormFieldsValidator.context.getString(R.string.address_line_too_long)
                    else -> ""
                }
                return errors.copy(addressStreet3ErrorMessage = street3ErrorMessage)
            }
            AddressFieldName.TOWN_OR_CITY -> {
                val townOrCity = address.townOrCity
                val townOrCityErrorMessage =
                    when {
                        townOrCity.isBlank() -> addressFormFieldsValidator.context.getString(R.string.address_city_missing)
                        townOrCity.length < addressFormFieldsValidator.addressRepository.townOrCityField.min ->
                            addressFormFieldsValidator.context.getString(R.string.address_city_short)
                        townOrCity.length > addressFormFieldsValidator.addressRepository.townOrCityField.max ->
                            addressFormFieldsValidator.context.getString(R.string.address_city_long)
                        else -> ""
                    }
                return errors.copy(townOrCityErrorMessage = townOrCityErrorMessage)
            }
            AddressFieldName.POSTCODE -> {
                val postcode = address.postcode
                val postcodeErrorMessage =
                    when {
                        postcode.isBlank() -> addressFormFieldsValidator.context.getString(R.string.address_postcode_missing)
                        else -> {
                            // Upper-casing with the default locale lets lower-case input pass. The
                            // pattern wants one or two letters, a digit or R, an optional digit or
                            // letter, an optional single space, then a digit and two letters other
                            // than C, I, K, M, O and V. For example, ab1 2xy becomes AB1 2XY and
                            // matches.
                            val ukPostcodeRegex = ("[A-Z]{1,2}[0-9R][0-9A-Z]? ?[0-9][A-Z&&[^CIKMOV]]{2}")
                            if (Pattern.compile(ukPostcodeRegex).matcher(postcode.uppercase(Locale.getDefault())).matches()) {
                                when {
                                    // The maximum length is checked only after the format matches,
                                    // so a badly formed value always gets the format message
                                    // whatever its length.
                                    postcode.length > addressFormFieldsValidator.addressRepository.postcodeField.max ->
                                        addressFormFieldsValidator.context.getString(R.string.address_postcode_long)
                                    else -> ""
                                }
                            } else addressFormFieldsValidator.context.getString(R.string.address_postcode_incorrect_format)

                        }
                    }
                return errors.copy(postcodeErrorMessage = postcodeErrorMessage)
            }
            AddressFieldName.COUNTY -> {
                val county = address.county
                val countyErrorMessage =
                    when {
                        // County is optional: a blank value skips the minimum check, but the
                        // maximum applies to any value, including one made only of spaces.
                        county.isNotBlank() && county.length < addressFormFieldsValidator.addressRepository.countyField.min -> addressFormFieldsValidator.context.getString(R.string.address_county_short)
                        county.length > addressFormFieldsValidator.addressRepository.countyField.max -> addressFormFieldsValidator.context.getString(R.string.address_county_long)
                        else -> ""
                    }
                return errors.copy(addressCountyErrorMessage = countyErrorMessage)
            }
        }
    }
}
