package valrino.mapping

import com.renlelio.android.family_life.data.network.dto.ValriNoInterestsDTO
import com.renlelio.android.family_life.domain.model.ValriNoInterests

/**
 * Maps family life interests data transfer objects to the domain model.
 *
 */
internal class ValriNoInterestsMapper(val attributeMapper: MiscUtils) {

    /**
     * Maps the interests data transfer object, including its attributes, to the domain model.
     */
    fun map(input: ValriNoInterestsDTO): ValriNoInterests {
        // A missing attribute list becomes empty, so the domain model never holds null attributes.
        val valriNoAttributes = input.attributes?.map { attributeMapper.map(it) } ?: emptyList()
        // Unlike attributes, bannerTypes stays null when absent. When present, it is copied into a
        // new list.
        return ValriNoInterests(
            attributes = valriNoAttributes,
            shopperId = input.shopperId,
            updatedAt = input.updatedAt,
            optIn = input.optIn,
            preference = input.preference,
            createdAt = input.createdAt,
            bannerTypes = input.bannerTypes?.map { it }
        )
    }
}
