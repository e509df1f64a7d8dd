/*
 * On click, toggles a facet's expanded flag and updates the icon's accessibility label to match.
 */
package app.banner4

import android.view.View
import app.plp.model.FacetUiModel

class CategoryClickListener (
    private val onCategoryClick: (categoryName: String, expanded: Boolean) -> Unit,
    private val model: FacetUiModel,
    private val holder: CategoryDelegate.CategoryViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The callback gets the state before the toggle: a collapsed facet reports false, becomes
        // expanded, then gets the collapse label.
        onCategoryClick(model.getDimensionName(), model.isExpanded)
        model.isExpanded = !model.isExpanded
        val contentDesc =
            if (model.isExpanded) {
                holder.iconView.resources.getString(R.string.content_desc_facet_collapse)
            } else {
                holder.iconView.resources.getString(R.string.content_desc_facet_expand)
            }
        holder.iconView.contentDescription = contentDesc
    }
}
