/*
 * Converts address-suggestion DTOs one by one into domain suggestions with the same id, type,
 * label and description, keeping order and length.
 */
package app.customer.mapping

import address.model.AddressSuggestion
import com.renlelio.android.my_john_lewis.data.network.dto.AddressSuggestionDTO
import io.reactivex.rxjava3.functions.Function

object AddressSuggestionListMapper : Function<List<AddressSuggestionDTO>, List<AddressSuggestion>> {
    override fun apply(dtoList: List<AddressSuggestionDTO>): List<AddressSuggestion> =
        dtoList.map { dto ->
            AddressSuggestion(dto.id, dto.type, dto.label, dto.description)
        }
}
