package valrino.mapping

import com.renlelio.android.family_life.data.network.dto.ValriNoPreferencesDTO
import com.renlelio.android.family_life.domain.model.ValriNoPreferences

/**
 * Maps the family life preferences response from the API to the domain model.
 */
internal class ValriNoPreferencesMapper(val valriNoInterestsMapper: ValriNoInterestsMapper) {
    /**
     * Maps family life preferences data transfer object to the family life preferences domain model.
     */
    fun map(input: ValriNoPreferencesDTO): ValriNoPreferences {
        // A missing preferences list stays null rather than becoming empty. Each entry is mapped
        // together with its attributes.
        return ValriNoPreferences(
            preferences = input.preferences?.map { valriNoInterestsMapper.map(it) }
        )
    }
}
