package com.renlelio.android.plp_mvvm.presentation.refinements

import com.renlelio.android.product_common.models.Facet

/**
 * The facet id of a selection: the ids of the chosen details of every facet, comma-separated, as
 * the search endpoints take them.
 */
fun List<Facet>.getFacetId(): String =
    flatMap { it.details.orEmpty() }.filter { it.isSelected }.joinToString(",") { it.id }
