/*
 * Turns a network preferences DTO into the domain ValriNoPreferences, building one
 * ValriNoInterests per DTO entry and one ValriNoAttribute per attribute entry, keeping the DTO's
 * order.
 */
package account.preferences

import com.renlelio.android.family_life.data.network.dto.ValriNoPreferencesDTO
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import com.renlelio.android.family_life.domain.model.ValriNoInterests

/**
 * A null attributes list inside an entry also becomes an empty list, while every other field,
 * including the attribute dates, is copied across as it is, with no checking or conversion.
 */
internal fun ValriNoPreferencesDTO.toValriNoPreferences(): ValriNoPreferences {
    // A null preferences list becomes an empty list, so hasMarketingOptIn then reads false.
    return ValriNoPreferences(preferences = preferences?.map { valriNoInterestsDto ->
        ValriNoInterests(
            attributes = valriNoInterestsDto.attributes
                ?.map { valriNoAttributeDto ->
                    ValriNoAttribute(
                        id = valriNoAttributeDto.id,
                        dateOfBirth = valriNoAttributeDto.dateOfBirth,
                        dueDate = valriNoAttributeDto.dueDate
                    )
                } ?: emptyList(),
            updatedAt = valriNoInterestsDto.updatedAt,
            optIn = valriNoInterestsDto.optIn,
            preference = valriNoInterestsDto.preference,
            shopperId = valriNoInterestsDto.shopperId,
            createdAt = valriNoInterestsDto.createdAt,
            bannerTypes = valriNoInterestsDto.bannerTypes
        )
    } ?: emptyList())
}
