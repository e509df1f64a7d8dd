/*
 * Draws the results header row of a product list. The delegate matches items of its own type key
 * and binds a PlpHeaderUiModel into a view-binding holder to show a formatted result count. When
 * showLayoutToggle was true at construction, it also hosts a Compose layout toggle. The toggle's
 * state, tooltip flag and tracking all come from the lambdas passed in, and they are read at bind
 * or compose time, so the caller owns the current single or grid choice.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.compose.ViewToggle
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.plp.model.PlpHeaderUiModel
import app.ui.stub.ViewTypes
import com.renlelio.android.plp.databinding.ItemHeaderPlpProductsListBinding
import product.gallery.TypedItem

class HeaderResultsDelegate(
        val showLayoutToggle: Boolean,
        val onSwitchLayoutChange: (Boolean) -> Unit,
        val isSingleView: () -> Boolean,
        val trackOnSingleViewToggleClick: () -> Unit,
        val trackOnGridViewToggleClick: () -> Unit,
        val hasSeenTooltip: () -> Boolean,
        val onTooltipClicked: () -> Unit,
    ) : TypedItem<ViewTypes>("HEADER_RESULTS_ITEM") {

    override fun isForViewType(position: Int, item: ViewTypes): Boolean = item.type == this.type

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HeaderViewHolder(ItemHeaderPlpProductsListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        item: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as HeaderViewHolder
        item as PlpHeaderUiModel
        // GONE rather than INVISIBLE, so an empty result set leaves no blank space where the count
        // would be.
        holder.binding.headerText.apply {
            visibility = if (item.hasItems) View.VISIBLE else View.GONE
        }
        // The count is set even while hidden, so the text is already correct if a later bind makes
        // it visible.
        holder.binding.headerText.text =
                holder.itemView.resources.getString(R.string.plp_results_count, item.text)
        if (showLayoutToggle) {
            // isSingleView() is called inside the content lambda, so the selected state is
            // whatever the caller reports each time this content composes.
            holder.binding.headerComposeView.setLambdaContent {
                ViewToggle(
                    selected = isSingleView(),
                    hasSeenTooltip = hasSeenTooltip,
                    onTooltipClicked = onTooltipClicked,
                    onSwitchLayoutChange = onSwitchLayoutChange,
                    trackOnSingleViewToggleClick = trackOnSingleViewToggleClick,
                    trackOnGridViewToggleClick = trackOnGridViewToggleClick
                )
            }
        }
    }

    class HeaderViewHolder(
        val binding: ItemHeaderPlpProductsListBinding
      ) : RecyclerView.ViewHolder(binding.root)
}
