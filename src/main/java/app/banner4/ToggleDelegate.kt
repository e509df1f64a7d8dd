/*
 * Binds a two-tab toggle row for a FacetToggleUiModel. Each bind restyles the tabs' text views and
 * clears the ripple. It then removes earlier tab listeners, selects the tab that matches
 * isChecked, and only then attaches a new TabSelectionListener for this model.
 */
package app.banner4

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.renlelio.android.ui.views.JLTextView
import app.plp.model.FacetToggleUiModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

class ToggleDelegate(
    val listener: (id: String) -> Unit,
) : AdapterDelegate<List<ViewTypes>>("REFINEMENT_TOGGLE_ITEM") {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as ToggleViewHolder
        val facetItem = items[position] as FacetToggleUiModel
        viewHolder.card.setBackgroundResource(R.drawable.card_tan_background)

        val tabGroup = viewHolder.tabLayout

        (0 until tabGroup.tabCount).mapNotNull {
            tabGroup.getTabAt(it)?.customView
        }.forEach {
            when (it) {
                is JLTextView -> it.setTextAppearance(R.style.TextAppearance_Text_Medium)
            }
        }

        // Passing null turns off the tab ripple.
        tabGroup.setTabRippleColor(null)
        // Clearing first stops a recycled row from reporting to a previously bound model. Because
        // the new listener is added after the select call below, that programmatic selection does
        // not call the callback.
        tabGroup.clearOnTabSelectedListeners()

        when {
            // Checked selects the tab at index 1, unchecked the tab at index 0. getTabAt returns
            // null for a missing index, so with too few tabs nothing is selected.
            facetItem.isChecked -> tabGroup.getTabAt(1)?.select()
            else -> tabGroup.getTabAt(0)?.select()
        }

        tabGroup.addOnTabSelectedListener(TabSelectionListener(facetItem, listener))
    }

    override fun onCreateViewHolder(container: ViewGroup): RecyclerView.ViewHolder {
        val layoutRes = R.layout.card_plp_refinement_toggle_item
        val view = container.inflate(layoutRes)
        return ToggleViewHolder(view)
    }

    class ToggleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabLayout: TabLayout = itemView.requireViewById(R.id.toggleTabs)
        val card: MaterialCardView = itemView.requireViewById(R.id.toggleItem)
    }
}
