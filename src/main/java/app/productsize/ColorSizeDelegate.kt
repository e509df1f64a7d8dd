/*
 * Binds an expandable product section that holds a colour grid, a size grid, a title and a
 * show-more toggle for long colour lists. ColorSizeViewHolder builds both nested RecyclerViews
 * once and wires their adapters to the click callbacks. Taps on the top layout go to
 * openCloseListener with the requested open state. onBindViewHolder reads a ColorSizeModel:
 * isExpanded drives visibility and the arrow, the colourSpecs count decides whether colours
 * appear, and sizeData fills the size grid. The size grid gets its layout manager and decorations
 * only on the first non-empty bind of a holder.
 */
package app.productsize

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.analytics.helpers.ResourceLookup
import app.imageloading.PicassoImageLoader
import app.product.decoration.CellTypeSpacingDecoration
import app.product.decoration.ProductSizeSpacingDecoration
import app.ralreno.GridSpacingDecoration
import com.renlelio.android.product_common.common_adapter.ColorPdpAdapter
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.ui.views.ShowMoreView
import product.gallery.CellItemAdapter
import product.sizes.SizeAdapterDelegate

class ColorSizeDelegate(
    val spanCount: Int,
    val cellSizeProvider: ResourceLookup,
    val onSizeClick: (ProductSizeModel) -> Unit,
    val onColourSelected: (ColourSpec) -> Unit,
    val openCloseListener: (Boolean) -> Unit,
    val picassoImageLoader: PicassoImageLoader
) : AdapterDelegate<List<Any>>("COLOR_SIZE_ITEM") {

    class ColorSizeViewHolder(
        itemView: View,
        spanCount: Int,
        openCloseListener: (Boolean) -> Unit,
        onSizeClick: (ProductSizeModel) -> Unit,
        onColourSelected: (ColourSpec) -> Unit,
        picassoImageLoader: PicassoImageLoader
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val DEFAULT_EXPANDED = 0
        }

        val showMoreView: ShowMoreView = itemView.findViewById<ShowMoreView>(R.id.show_more)
        val colorList: RecyclerView = itemView.findViewById(R.id.product_detail_color_list)
        val colorHeader: TextView = itemView.findViewById(R.id.colour_header)
        val sizeList: RecyclerView = itemView.findViewById(R.id.shoe_sizes)
        val emptyText: TextView = itemView.findViewById(R.id.empty_list_text)
        val colorSection: View = itemView.findViewById(R.id.colorSection)
        val sizeRow: ConstraintLayout = itemView.findViewById(R.id.sizeCellItems)
        val expandArrow: ImageView = itemView.findViewById(R.id.expand_arrow)
        val colorAndSizeDataLayout: ConstraintLayout = itemView.findViewById(R.id.color_size_data)
        val titleText: TextView = itemView.findViewById(R.id.sizeTitle)
        /**
         * Created on first access, which is the adapter assignment in init; with NONE there is no
         * synchronisation, so it must only be touched from one thread.
         */
        val colorAdapter: ColorPdpAdapter by lazy(LazyThreadSafetyMode.NONE) {
            ColorPdpAdapter(onColourSelected, spanCount, picassoImageLoader, false)
        }
        val sizeAdapter: CellItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
            // The click hands back a cell item that is cast to ProductSizeModel; any other type
            // throws.
            CellItemAdapter({ onSizeClick(it as ProductSizeModel) }, false)
        }

        init {
            colorList.layoutManager = GridLayoutManager(itemView.context, spanCount)
            colorList.setHasFixedSize(true)
            colorList.isNestedScrollingEnabled = false
            colorList.addItemDecoration(GridSpacingDecoration(spanCount))
            colorList.adapter = colorAdapter

            sizeList.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = sizeAdapter
            }
            // The callback gets the requested state, true (open) when the content is currently
            // GONE. This holder never toggles visibility itself; that happens on a later bind,
            // from item.isExpanded.
            itemView.findViewById<ConstraintLayout>(R.id.topLayoutPdp)
                .setOnClickListener { openCloseListener.invoke(colorAndSizeDataLayout.visibility == View.GONE) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        AdapterDelegate.inflate(parent, R.layout.view_product_details_colour_size).run {
            ColorSizeViewHolder(this, spanCount, openCloseListener, onSizeClick, onColourSelected,picassoImageLoader)
        }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as ColorSizeViewHolder) {
            val item = items[position] as ColorSizeModel
            val expanded = item.isExpanded
            colorAndSizeDataLayout.visibility = if (expanded) View.VISIBLE else View.GONE
            expandArrow.rotation = if (expanded) 45f else 0f
            // The count is -1 when product or colourSpecs is null, so a missing list and a single
            // colour both fall into the hidden branch.
            val colourCount = item.product?.colourSpecs?.size ?: -1
            if (colourCount > 1) {
                colorHeader.visibility = View.VISIBLE
                colorSection.visibility = View.VISIBLE
                colorList.visibility = View.VISIBLE
                item.product?.let {
                    colorAdapter.setProduct(it)
                    colorAdapter.notifyDataSetChanged()
                }
                // Show-more applies only above the adapter's thresholdCount; for example, 12
                // colours with a threshold of 8 shows the toggle. Otherwise visibleColourSpecs is
                // not touched here.
                if (colourCount > colorAdapter.thresholdCount) {
                    showMoreView.visibility = View.VISIBLE
                    val sectionParams = colorSection.layoutParams as ViewGroup.MarginLayoutParams
                    sectionParams.setMargins(0, showMoreView.resources.getDimensionPixelSize(R.dimen.very_small_inline), 0, 0)
                    colorSection.requestLayout()
                    // The lambda ignores the new state and flips the flag on this bind's item; it
                    // is replaced on every bind, so it always targets the current model.
                    showMoreView.onStateChanged = { _: Boolean -> onColorShowMoreToggled(item) }
                    showMoreView.setState(item.isMoreColorsShown)
                    colorAdapter.let {
                        // When collapsed, only the first visibleCount specs show. subList throws
                        // IndexOutOfBoundsException if visibleCount is larger than allColourSpecs.
                        it.visibleColourSpecs = when (!item.isMoreColorsShown) {
                            true -> it.allColourSpecs.subList(0, it.visibleCount)
                            false -> it.allColourSpecs
                        }
                        it.notifyDataSetChanged()
                    }
                }
            } else {
                colorHeader.visibility = View.GONE
                colorSection.visibility = View.GONE
                colorList.visibility = View.GONE
                showMoreView.visibility = View.GONE
            }

            val uiModels = item.sizeData
            val cellType = item.cellSize

            val currentSize = item.product?.currentSize
            sizeList.apply {
                if (!uiModels.isNullOrEmpty()) {
                    // Layout manager and decorations are set up only once per recycled view
                    if (itemDecorationCount == 0) {
                        // Because itemDecorationCount is the marker, the column count for cellType
                        // is fixed at the first non-empty bind. A later item with a different
                        // cellSize reuses these columns and spacings.
                        val cols = cellSizeProvider.getIntegerForCode(cellType)
                        layoutManager = GridLayoutManager(context, cols).apply {
                            spanSizeLookup = SpanSizeLookup(cellSizeProvider, this@with)
                        }
                        resources.run {
                            val w = cellSizeProvider.getDimensionForCode(cellType)
                            val h = getDimension(R.dimen.spacing_8dp).toInt()
                            addItemDecoration(CellTypeSpacingDecoration(w, h, cellType))

                            val hSpacing = getDimension(R.dimen.spacing_default).toInt()
                            val vSpacing = getDimension(R.dimen.spacing_8dp).toInt()
                            addItemDecoration(ProductSizeSpacingDecoration(hSpacing, vSpacing, cellType))
                            // The negative top and right padding (minus spacing_8dp, minus the
                            // cell dimension for cellType) shifts the grid's content up and to the
                            // right.
                            setPadding(
                                paddingLeft,
                                (-getDimension(R.dimen.spacing_8dp)).toInt(),
                                -cellSizeProvider.getDimensionForCode(cellType),
                                paddingBottom)
                        }
                    }
                    // Set before submitItems and the full notify, so the redraw sees the current
                    // size's sku. It is null when product or currentSize is missing.
                    sizeAdapter.sizeDelegate.selectedSku = currentSize?.sku
                    sizeAdapter.submitItems(uiModels)
                    sizeAdapter.notifyDataSetChanged()
                    emptyText.visibility = View.GONE
                    visibility = View.VISIBLE
                    // Re-applied because the size branch controls the section too: it shows only
                    // when there are sizes and more than one colour.
                    colorSection.visibility = if (colourCount > 1) View.VISIBLE else View.GONE
                } else {
                    emptyText.visibility = View.VISIBLE
                    visibility = View.GONE
                    // With no size data the colour section is hidden even when several colours
                    // exist.
                    colorSection.visibility = View.GONE
                }
            }

            titleText.setText(item.titleOfAccordionView)
        }
    }

    /**
     * Changes only the model flag; the colour filtering in onBindViewHolder reads it on the next
     * bind.
     */
    private fun onColorShowMoreToggled(product: ColorSizeModel) {
        product.isMoreColorsShown = !product.isMoreColorsShown
    }
}
