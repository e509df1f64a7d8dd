/*
 * Converts facet details into UI rows in input order. Each quantity is wrapped in parentheses, so
 * 12 becomes "(12)".
 */
package app.plp.mapping

import app.plp.model.FacetDetailsUiModel
import com.renlelio.android.product_common.models.FacetDetails

class FacetDetailsMapper {

    fun toDetailModels(input: List<FacetDetails>) =
        ArrayList<FacetDetailsUiModel>().apply {
            // Only the item at index size - 1 gets isBottomElement, so with three details only the
            // third is flagged. Empty input gives an empty list.
            input.forEachIndexed { index, details ->
                add(
                    FacetDetailsUiModel(
                        id = details.id,
                        isBottomElement = index == input.size - 1,
                        isSelected = details.isSelected,
                        label = details.label,
                        quantity = "(${details.quantity})"
                    )
                )
            }
        }
}
