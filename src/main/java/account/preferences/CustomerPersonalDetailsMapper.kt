/*
 * Converts a network customer-details DTO into the domain CustomerPersonalDetails in one stateless
 * pass, copying scalar fields directly and building each nested domain object only when its DTO
 * part is present.
 */
package account.preferences

import com.renlelio.android.account.personal_details.data.network.dto.CustomerPersonalDetailsDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object CustomerPersonalDetailsMapper {

    /**
     * Parses dates written as a four-digit year, month and day joined by hyphens, so "1990-04-07"
     * becomes 7 April 1990; it is exposed as a static field for Java callers.
     */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @JvmStatic
    fun toDomain(dto: CustomerPersonalDetailsDto): CustomerPersonalDetails {
        // A null or empty dateOfBirth maps to null, but any other text that does not match the
        // formatter makes LocalDate.parse throw DateTimeParseException, which fails the whole
        // conversion.
        return CustomerPersonalDetails(
            dateOfBirth = if (dto.dateOfBirth.isNullOrEmpty()) null else LocalDate.parse(dto.dateOfBirth, dateFormatter),
            customerPreferences = dto.customerPreferencesDto?.let {
                // The three opt-in flags are passed by position, so their order must match the
                // CustomerPreferences constructor.
                CustomerPreferences(it.renleLioMarketingOptIn, it.waitroseMarketingOptIn, it.financeMarketingOptIn)
            },
            id = dto.id,
            addresses = dto.addressesDto.map { address ->
                Address(
                    identifier = address.identifier,
                    domesticId = address.domesticId,
                    title = address.title,
                    firstName = address.firstName,
                    lastName = address.lastName,
                    street1 = address.street1,
                    street2 = address.street2,
                    street3 = address.street3,
                    country = address.country,
                    townOrCity = address.townOrCity,
                    postcode = address.postcode,
                    mobileNumber = address.mobileNumber,
                    alternativeNumber = address.alternativeNumber,
                    county = address.county,
                    isContact = address.isContact,
                    isDefaultDelivery = address.isDefaultDelivery,
                    isPayment = address.isPayment,
                    selected = address.selected,
                    addressLookup = address.addressLookup
                )
            },
            partnerDiscount = dto.partnerDiscountDto?.let { PartnerDiscount(it.isEligible, it.number) },
            myRenleLio = dto.myRenleLioDto?.let {
                // A null nested DTO produces a null domain value rather than a default, as with
                // the preferences and the partner discount above.
                MyRenleLio(
                    myJLMembershipNumber = it.myJLMembershipNumber,
                    voucherType = it.voucherType,
                    myJLBarcode = it.myJLBarcode,
                    canChangeVoucherPreference = it.canChangeVoucherPreference,
                    accountType = it.accountType,
                    isPendingStatus = it.isPendingStatus,
                    isCRMAvailable = it.isCRMAvailable
                )
            },
            email = dto.email
        )
    }
}
