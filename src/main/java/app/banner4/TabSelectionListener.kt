package app.banner4

import app.plp.model.FacetToggleUiModel
import com.google.android.material.tabs.TabLayout

/**
 * Calls onTabClick with the facet id of the model given at construction. The tab argument is
 * ignored.
 */
class TabSelectionListener(val model: FacetToggleUiModel, val onTabClick: (id: String) -> Unit) :
    TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab?) {
        onTabClick(model.facetId)
    }
}
