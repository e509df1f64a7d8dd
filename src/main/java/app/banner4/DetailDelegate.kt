/*
 * Binds facet detail rows in a refinement list. Each item is cast to FacetDetailsUiModel, and a
 * click reports the detail's id. The isSelected flag decides the check icon and the text styles of
 * title and subtitle. The holder keeps the four views found once when the row is created, and
 * every bind overwrites all of them.
 */
package app.banner4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.plp.model.FacetDetailsUiModel
import app.ui.compose2.setVisibleIf
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

class DetailDelegate(
    val onDetailClick: (id: String) -> Unit,
) : AdapterDelegate<List<ViewTypes>>("REFINEMENT_DETAIL_ITEM") {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as DetailViewHolder

        val detailModel = items[position] as FacetDetailsUiModel
        // The listener is set on each bind, so a recycled row reports the id of the model it
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            onDetailClick(detailModel.id)
        }
        viewHolder.dividerView.setVisibleIf { detailModel.isBottomElement }

        // Selected gives a visible icon and the Emphasized Subhead style for both texts. Otherwise
        // the icon is gone and both use plain Subhead. Title and subtitle always share one style.
        val (iconVisibility, titleAppearance, subtitleAppearance) = when {
            detailModel.isSelected -> Triple(true, R.style.TextAppearance_AppCompat_Subhead_Emphasized, R.style.TextAppearance_AppCompat_Subhead_Emphasized)
            else -> Triple(false, R.style.TextAppearance_AppCompat_Subhead, R.style.TextAppearance_AppCompat_Subhead)
        }

        viewHolder.iconView.visibility = if (iconVisibility) View.VISIBLE else View.GONE
        viewHolder.titleView.text = detailModel.label
        // Both styles are reapplied on every bind, so a recycled row that was selected does not
        // keep the emphasized look.
        viewHolder.titleView.setTextAppearance(titleAppearance)
        viewHolder.subtitleView.text = detailModel.quantity
        viewHolder.subtitleView.setTextAppearance(subtitleAppearance)
    }

    override fun onCreateViewHolder(container: ViewGroup): RecyclerView.ViewHolder {
        val layoutRes = R.layout.card_plp_refinement_detail_item
        val view = container.inflate(layoutRes)
        return DetailViewHolder(view)
    }

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.requireViewById(R.id.detailTitle)
        val subtitleView: TextView = itemView.requireViewById(R.id.detailSubtitle)
        val dividerView: View = itemView.requireViewById(R.id.bottomDivider)
        /**
         * requireViewById throws if the layout lacks the id, so a layout mismatch fails when the
         * holder is created rather than later.
         */
        val iconView: ImageView = itemView.requireViewById(R.id.selectedIcon)
    }
}
