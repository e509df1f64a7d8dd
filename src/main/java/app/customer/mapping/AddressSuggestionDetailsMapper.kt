/*
 * Maps an address-suggestion details DTO to the domain model field by field, as an RxJava Function
 * for use in stream map operators.
 */
package app.customer.mapping

import address.model.AddressSuggestionDetails
import com.renlelio.android.my_john_lewis.data.network.dto.AddressSuggestionDetailsDTO
import io.reactivex.rxjava3.functions.Function

object AddressSuggestionDetailsMapper : Function<AddressSuggestionDetailsDTO, AddressSuggestionDetails> {

    /**
     * id and uniqueDomesticAddressReferenceNumber are copied unchanged; every other text field
     * that is null in the DTO becomes an empty string, so a DTO without line2 yields line2 = "".
     */
    override fun apply(detailsDTO: AddressSuggestionDetailsDTO): AddressSuggestionDetails = AddressSuggestionDetails(
        id = detailsDTO.id,
        uniqueDomesticAddressReferenceNumber = detailsDTO.uniqueDomesticAddressReferenceNumber,
        company = detailsDTO.company ?: "",
        line1 = detailsDTO.line1 ?: "",
        line2 = detailsDTO.line2 ?: "",
        line3 = detailsDTO.line3 ?: "",
        town = detailsDTO.town ?: "",
        region = detailsDTO.region ?: "",
        postalCode = detailsDTO.postalCode ?: "",
        country = detailsDTO.country ?: "",
        buildingName = detailsDTO.buildingName ?: "",
        street = detailsDTO.street ?: ""
    )
}
