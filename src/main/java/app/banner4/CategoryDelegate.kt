/*
 * Binds facet category rows in a refinement list. Each item is cast to FacetUiModel and each
 * holder to CategoryViewHolder. bindModel sets the click handler, subtitle, title spacing, icon,
 * divider and accessibility text from the model's expanded flags. A full bind also writes the
 * title and count text, while a bind with payloads only re-runs bindModel.
 */
package app.banner4

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.plp.model.FacetUiModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

class CategoryDelegate(
    val listener: (id: String, selection: Boolean) -> Unit,
) : AdapterDelegate<List<ViewTypes>>("REFINEMENT_CATEGORY_ITEM") {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as CategoryViewHolder

        val facetItem = items[position] as FacetUiModel
        when {
            // With payloads only the parts driven by the expanded state are refreshed, and title
            // and count keep the text from the last full bind.
            payloads.isNotEmpty() -> viewHolder.bindModel(facetItem, listener)
            else -> {
                viewHolder.titleView.text = facetItem.title
                viewHolder.countView.text = facetItem.detailsAmount
                viewHolder.bindModel(facetItem, listener)
            }
        }
    }

    override fun onCreateViewHolder(container: ViewGroup): RecyclerView.ViewHolder =
        CategoryViewHolder(container.inflate(R.layout.card_plp_refinement_category_item))

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.requireViewById(R.id.facetTitle)
        val subtitleView: TextView = itemView.requireViewById(R.id.facetSubtitle)
        val countView: TextView = itemView.requireViewById(R.id.itemCount)
        val iconView: ImageView = itemView.requireViewById(R.id.icon)
        val dividerView: View = itemView.requireViewById(R.id.topDivider)

        fun bindModel(model: FacetUiModel, onCategoryClick: (String, Boolean) -> Unit) {

            // The listener is replaced on every bind, so a click on a recycled row goes through
            // the model from its latest bind.
            itemView.setOnClickListener(CategoryClickListener(onCategoryClick, model, this))


            subtitleView.text = model.getSubtitle()
            // The subtitle shows only when it is non-empty and the section is collapsed. For
            // example, subtitle "Red" with isExpanded false is visible, but the same model
            // expanded hides it.
            subtitleView.visibility = if (model.getSubtitle().isNotEmpty() && !model.isExpanded) View.VISIBLE else View.GONE

            titleView.updateLayoutParams<MarginLayoutParams> {
                // Expanded gives default_space. Collapsed with a visible subtitle gives 0, so the
                // subtitle sits directly under the title. Collapsed without a subtitle gives
                // default_space again.
                bottomMargin = when {
                    subtitleView.isVisible || model.isExpanded
                    -> when {
                        model.isExpanded -> titleView.resources.getDimensionPixelSize(R.dimen.default_space)
                        else -> 0
                    }
                    else -> titleView.resources.getDimensionPixelSize(R.dimen.default_space)
                }
            }

            val icon = when {
                model.isExpanded -> R.drawable.ic_plc_arrow
                else -> R.drawable.ic_plc_plus
            }
            iconView.setImageResource(icon)

            // The divider hides when either isExpanded or expanded is true, and shows only when
            // both are false.
            dividerView.visibility = if (model.isExpanded || model.expanded) View.GONE else View.VISIBLE

            // The spoken description matches the icon: the collapse text while expanded, the
            // expand text otherwise.
            iconView.contentDescription = when {
                model.isExpanded -> iconView.resources.getString(R.string.plp_facet_accessibility_collapse_section)
                else -> iconView.resources.getString(R.string.plp_facet_accessibility_expand_section)
            }
        }
    }
}
