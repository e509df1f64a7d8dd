/*
 * Builds lowercase analytics labels from breadcrumbs, titles and filter selections, using
 * Locale.ROOT so output does not vary with device language.
 */
package app.analytics.helpers

import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.FilterAndCategory
import java.util.Locale
import javax.inject.Inject

/** The analytics helpers for crumbs, titles and filters. */
class AnalyticsUtils @Inject constructor() {

/**
 * The separator goes only between items, so ["Home", "Sofas"] with " > " gives "home > sofas", and
 * an empty list gives "".
 */
internal fun joinTitles(separator: String, titleList: List<String>): String {
    val sb = StringBuilder()
    for (i in titleList.indices) {
        sb.append(titleList[i])
        if (i != titleList.size - 1) {
            sb.append(separator)
        }
    }
    return sb.toString().lowercase(Locale.ROOT)
}

internal fun buildFilterSummary(filterAndCategories: List<FilterAndCategory>, facetMap: Map<String, Facet>): String {
    val sb = StringBuilder()

    // Filters whose category has no facet are skipped, and "|" only precedes later entries:
    // "Colour" with "Red", then "Size" with "M", gives "colour:red|size:m".
    filterAndCategories.forEach { filterAndCategory ->
        val facetName = facetMap[filterAndCategory.categoryName]?.name
        if (facetName != null) {
            if (sb.isNotEmpty()) {
                sb.append("|")
            }
            sb.append("$facetName:${filterAndCategory.filterName}")
        }
    }

    return sb.toString().lowercase(Locale.ROOT)
}

internal fun getFirstClickableCrumbName(crumbs: List<Crumbs>): String {
    // Picks the first crumb whose isClickable is false; no match or a null name gives "".
    val firstCrumb = crumbs.firstOrNull { !it.isClickable }
    return firstCrumb?.displayName?.lowercase(Locale.ROOT) ?: ""
}

internal fun getCrumbNames(crumbs: List<Crumbs>): List<String> {
    // Null names become "", so there is one entry per crumb.
    return crumbs.map { it.displayName ?: "" }.toList()
}

internal fun getSecondClickableCrumbName(crumbs: List<Crumbs>): String {
    val clickableCrumbs = crumbs.filter { it.isClickable }
    // Fewer than two clickable crumbs gives "".
    val secondClickableCrumb = if (clickableCrumbs.size > 1) clickableCrumbs[1] else null
    return secondClickableCrumb?.displayName?.lowercase(Locale.ROOT) ?: ""
}
}
