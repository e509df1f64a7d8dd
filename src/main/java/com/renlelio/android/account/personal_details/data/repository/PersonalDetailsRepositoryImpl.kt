/*
 * Fetches customer personal details from PersonalDetailsService and, on success, copies parts of
 * them into MemberCardStore and AccountState before returning the same result. Partner discount,
 * contact name, email and pending status are written on every success. A member card with a
 * derived member type is saved only when the CRM flag is true. The preferences call is a plain
 * pass-through.
 */
package com.renlelio.android.account.personal_details.data.repository

import account.preferences.CustomerPersonalDetailsMapper
import app.account2.AccountState
import app.membercard.MemberCardStore
import com.renlelio.android.account.personal_details.data.service.CustomerPersonalDetailsResult
import com.renlelio.android.account.personal_details.data.service.ValriNoPreferencesResult
import com.renlelio.android.account.personal_details.data.service.PersonalDetailsService
import com.renlelio.android.core.models.MemberData

class PersonalDetailsRepositoryImpl(
    private val personalDetailsService: PersonalDetailsService,
    private val membershipRepository: MemberCardStore,
    private val accountManager: AccountState
) : PersonalDetailsRepository {

    override suspend fun getCustomerPersonalDetails(): CustomerPersonalDetailsResult {
        val result = personalDetailsService.getCustomerPersonalDetails()
        // Only Success triggers writes; any other result is returned with nothing stored.
        when (result) {
            is CustomerPersonalDetailsResult.Success -> {
                val details = result.customerPersonalDetails
                // A missing partnerDiscount block still writes false and an empty barcode.
                membershipRepository.setPartnerDiscount(details.partnerDiscount?.isEligible ?: false)
                membershipRepository.setPartnerDiscountBarcode(details.partnerDiscount?.number ?: "")

                // Only the first address flagged as contact updates the name; with none, no name
                // update is made.
                details.addresses.firstOrNull { it.isContact }?.let { contact ->
                    accountManager.updateName(contact.title, contact.firstName, contact.lastName)
                }
                accountManager.storeAccountEmail(details.email ?: "")

                val myRenleLio = details.myRenleLio
                // Written before the CRM check, so it is set even when no member card is saved.
                membershipRepository.setPendingStatus(myRenleLio?.isPendingStatus ?: false)

                // A null myRenleLio or a false flag skips the member card save.
                if (myRenleLio?.isCRMAvailable == true) {
                    val timeFormat = CustomerPersonalDetailsMapper.dateFormatter

                    // Inside this branch isCRMAvailable is true, so the first case is just a blank
                    // number. Example: number "12345" with accountType "My Partnership" gives
                    // MY_JL_AND_WAITROSE; any other account type gives MY_JL.
                    val memberType = when {
                        (myRenleLio.myJLMembershipNumber.isBlank() && myRenleLio.isCRMAvailable) -> {
                            "NON_JL"
                        }

                        (myRenleLio.myJLMembershipNumber.isNotBlank() && !(myRenleLio.accountType == "My Partnership")) -> {
                            "MY_JL"
                        }

                        (myRenleLio.myJLMembershipNumber.isNotBlank() && (myRenleLio.accountType == "My Partnership")) -> {
                            "MY_JL_AND_WAITROSE"
                        }

                        else -> {
                            "UNDEFINED"
                        }
                    }
                    val memberData = MemberData(
                        memberType,
                        myRenleLio.isCRMAvailable,
                        details.partnerDiscount?.isEligible ?: false


                    )

                    membershipRepository.saveMemberCard(
                        membershipId = myRenleLio.myJLMembershipNumber,
                        barcode = myRenleLio.myJLBarcode,
                        accountType = myRenleLio.accountType,
                        memberData = memberData

                    )

                }
            }

            else -> {}
        }
        return result
    }

    override suspend fun getPersonalDetailsResponse(): ValriNoPreferencesResult {
        // Delegates directly; nothing is stored for this call.
        return personalDetailsService.getValriNoPreferences()
    }

}
