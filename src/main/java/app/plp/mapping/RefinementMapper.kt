/*
 * Builds the flat list of filter-panel rows from a facet map, optionally dropping rating facets
 * first. Each facet becomes a stock toggle, a collapsed header, or an expanded header followed by
 * its detail rows from FacetDetailsMapper. The list's last row is then expanded.
 */
package app.plp.mapping

import app.plp.model.FacetToggleUiModel
import app.plp.model.FacetUiModel
import app.plp.model.RefinementItem
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.FacetDetails

class RefinementMapper(
    private val refinementDetailsMapper: FacetDetailsMapper
) {

    /**
     * The expand rule differs by view. In category view, a header expands only when its key is in
     * expandedCategories. Otherwise it also expands when the key equals category. For example,
     * with category "brand" and expanded ["color"], outside category view both brand and color
     * expand and all other facets stay collapsed.
     */
    fun toRefinementModels(
        input: Map<String, Facet>,
        expandedCategories: List<String>,
        category: String,
        isCategoryView: Boolean,
        removeRatings: Boolean
    ) : ArrayList<RefinementItem> {
        val items = ArrayList<RefinementItem>()
        // Rows are built in the map's iteration order.
        input
            .run { // remove rating facets when requested
                if (!removeRatings) this else removeRatingFacets(this)
            }
            .forEach {
                // The stock key is checked first, so that facet always becomes a toggle and never
                // an expanded header. When details is empty, the first-detail fields fall back to
                // their defaults.
                when {
                    // the stock toggle is always placed first
                    it.key == "childSKUs.hideOutOfStock" -> items.add(
                        0,
                        FacetToggleUiModel(
                            id = it.value.details?.firstOrNull()?.id ?: "",
                            title = it.value.name ?: "",
                            itemDescription = it.value.details?.firstOrNull()?.label ?: "",
                            dimensionName = it.key,
                            subtitle = if (isCategoryView) {
                                // In category view, the subtitle shows the first detail's label
                                // whether or not it is selected.
                                it.value.details?.firstOrNull()?.label ?: ""
                            } else {
                                // Outside category view, the label shows only when that first
                                // detail is selected; otherwise the subtitle is empty.
                                it.value.details?.firstOrNull()?.takeIf { detail ->
                                    detail.isSelected
                                }?.label ?: ""
                            },
                            isChecked = it.value.details?.firstOrNull()?.isSelected ?: false
                        )
                    )
                    (isCategoryView && it.key == expandedCategories.find { key -> key == it.key }) ||
                            (!isCategoryView && it.key == category) ||
                            (!isCategoryView && it.key == expandedCategories.find { key -> key == it.key }) -> {
                        // The amount counts all details, so three details give "(3)". The subtitle
                        // lists only the selected labels.
                        items.add(
                            FacetUiModel(
                                title = it.value.name ?: "",
                                subtitle = it.value.details.joinSelectedLabels(),
                                detailsAmount = "(${it.value.details?.size ?: 0})",
                                isExpanded = true,
                                dimensionName = it.key
                            )
                        )
                        // Detail rows follow their header directly. The last detail row of each
                        // group is therefore flagged as that group's bottom element.
                        items.addAll(
                            refinementDetailsMapper.toDetailModels(it.value.details ?: emptyList())
                        )
                    }
                    else -> {
                        // A collapsed header adds no detail rows beneath it.
                        items.add(
                            FacetUiModel(
                                title = it.value.name ?: "",
                                subtitle = it.value.details.joinSelectedLabels(),
                                detailsAmount = "(${it.value.details?.size ?: 0})",
                                isExpanded = false,
                                dimensionName = it.key
                            )
                        )
                    }
                }
            }

        // The final row is forced into its expanded state, and the cast requires that row to be a
        // RefinementItem.
        items.apply {
            // The early return matters when there are no facets, or when every facet was a removed
            // rating: last() would throw on an empty list.
            if (isEmpty()) return@apply
            (last() as RefinementItem).expand()
        }
        return items
    }

    companion object {
        /**
         * Null details give an empty string. Selected labels "Red" and "Blue" give "Red||Blue".
         */
        private fun List<FacetDetails>?.joinSelectedLabels() = this?.filter { it.isSelected }
            ?.map { it.label }
            ?.joinToString("||") ?: ""

        // drops every facet whose key starts with "rating", ignoring case
        private fun removeRatingFacets(map: Map<String, Facet>): Map<String, Facet> {
            // A mutable copy is edited, so the map passed in is left unchanged.
            val mapWithoutRatings = map.toMutableMap()
            // Matching keys are taken from the original map, then removed from the copy's key set,
            // which also removes their entries.
            map.keys
                .mapNotNull { r -> r.takeIf { it.startsWith("rating", true) } }
                .apply { mapWithoutRatings.keys.removeAll(this) }

            return mapWithoutRatings.toMap()
        }
    }
}
