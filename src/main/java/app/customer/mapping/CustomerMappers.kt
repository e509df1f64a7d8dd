/*
 * Converts customer network DTOs into core account models: toAddressModels copies each address,
 * and toCustomerModel builds the customer from id, e-mail, birth date, partner discount, addresses
 * and loyalty data. CustomerAddressListMapper and the customer DTO mappers call into it, so
 * changes here reach all of them.
 */
package app.customer.mapping

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.core.models.account.MyRenleLioModel
import com.renlelio.android.core.models.account.PartnerDiscountModel
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerAddressDTO
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerDTO

object CustomerMappers {

    fun toAddressModels(list: List<CustomerAddressDTO>): ArrayList<AddressModel> {
        // Presized to the input length, so the loop never grows it; an empty input gives an empty
        // list.
        return ArrayList<AddressModel>(list.size).apply {
            for (dto in list) {
                // Arguments are positional, so their order must match the AddressModel constructor
                // parameters exactly.
                add(
                    AddressModel(
                        dto.identifier,
                        dto.domesticId,
                        dto.title,
                        dto.firstName,
                        dto.lastName,
                        dto.street1,
                        dto.street2,
                        dto.street3,
                        dto.country,
                        dto.townOrCity,
                        dto.postcode,
                        dto.mobileNumber,
                        dto.alternativeNumber,
                        dto.county,
                        dto.isContact,
                        dto.isDefaultDelivery,
                        dto.isPayment
                    )
                )
            }
        }
    }

    fun toCustomerModel(dto: CustomerDTO): CustomerModel {
        // A missing birth date becomes an empty string. The address sort is stable, so [billing,
        // contact, other] with only contact flagged becomes [contact, billing, other].
        return CustomerModel(
            dto.id,
            dto.email,
            dto.dateOfBirth ?: "",
            dto.partnerDiscount.let {
                PartnerDiscountModel(it.number, it.isEligible)
            },
            // contact addresses first
            toAddressModels(dto.addresses).sortedByDescending { it.isContact },
            dto.myRenleLio.let {
                MyRenleLioModel(
                    it.myJLMembershipNumber,
                    it.voucherType,
                    it.myJLBarcode,
                    it.canChangeVoucherPreference,
                    it.accountType,
                    it.isCRMAvailable,
                    it.isPendingStatus
                )
            }
        )
    }
}
