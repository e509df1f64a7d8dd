/*
 * Forwards a tab selection to a callback with the toggle model's id. Unselect and reselect do
 * nothing, so tapping the already selected tab sends nothing.
 */
package app.banner4

import app.plp.model.FacetToggleUiModel
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(val model: FacetToggleUiModel, val onTabClick: (id: String) -> Unit) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabClick(model.id)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
