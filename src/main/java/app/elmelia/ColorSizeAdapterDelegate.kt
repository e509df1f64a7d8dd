/*
 * Binds a product list item that holds a colour grid and a size grid, each under a label that can
 * turn into red error text. onBindViewHolder reads a ColorSizeModel and fills the colour section
 * from its product and the size section from its size list. It then sets the two labels from the
 * model's error flags. Whether a long colour list is expanded is kept outside the holder: it is
 * read through isOpenColorStatus on bind and written through setOpenColorStatus when the show-more
 * toggle changes. The holder builds both adapters once. The size grid's layout manager and
 * decorations are set up on the first bind that has sizes.
 */
package app.elmelia

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.analytics.helpers.ResourceLookup
import app.imageloading.PicassoImageLoader
import app.product.decoration.CellTypeSpacingDecoration
import app.product.decoration.ProductSizeSpacingDecoration
import app.ralreno.GridSpacingDecoration
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.product_common.R
import com.renlelio.android.product_common.common_adapter.ColorPdpAdapter
import com.renlelio.android.product_common.databinding.ItemElmeLiaColorAndSizeBinding
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.ProductSizeModel
import product.gallery.CellItemAdapter

/**
 * Serves items under the "COLOR_SIZE_ITEM" key. The expanded state lives in the caller's lambdas,
 * so a recycled holder shows the same state again on rebind.
 */
class ColorSizeAdapterDelegate(
    private val cellSizeProvider: ResourceLookup,
    private val onSizeClick: (ProductSizeModel) -> Unit,
    private val onColourSelected: (ColourSpec) -> Unit,
    private val isOpenColorStatus: () -> Boolean,
    private val setOpenColorStatus: (Boolean) -> Unit,
    private val picassoImageLoader: PicassoImageLoader,
    private val showColorTitle: Boolean,
    private val isInteractive: Boolean,
) : AdapterDelegate<List<Any>>("COLOR_SIZE_ITEM") {

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The item at position must be a ColorSizeModel and the holder a ColorSizeViewHolder, or
        // the casts throw.
        val model = items[position] as ColorSizeModel
        holder as ColorSizeViewHolder
        with(holder.binding) {
            // With a null product the colour views keep whatever visibility the previous bind gave
            // them.
            model.product?.let { product ->
                val productSize: Int = product.colourSpecs.size
                when  {
                    productSize > 1 -> {
                        firstTextView.show()
                        innerView.show()
                        firstRecyclerView.show()
                        with(holder.colorAdapter) {
                            setProduct(product)
                            notifyDataSetChanged()
                        }
                        // For example, 10 colours with a threshold of 8 shows the toggle. When the
                        // count is at or below the threshold, the toggle's visibility is not
                        // changed here.
                        if (productSize > holder.colorAdapter.thresholdCount) {
                            showMoreView.show()

                            innerView.also {
                                (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    setMargins(0, showMoreView.resources.getDimensionPixelSize(R.dimen.spacing_10), 0, 0)
                                }
                            }.requestLayout()
                            showMoreView.setState(isOpenColorStatus())
                            // Collapsed state shows only the first visibleCount colours
                            holder.colorAdapter.visibleColourSpecs = if (isOpenColorStatus()) {
                                holder.colorAdapter.allColourSpecs
                            } else {
                                // subList returns a view of the first visibleCount entries; for
                                // example, 12 colours with visibleCount 8 shows 8. It throws if
                                // visibleCount is larger than the list.
                                holder.colorAdapter.allColourSpecs.subList(0, holder.colorAdapter.visibleCount)
                            }
                            holder.colorAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        firstTextView.hide()
                        innerView.hide()
                        firstRecyclerView.hide()
                        showMoreView.hide()
                    }
                }

            }
            // A null size list leaves the size views untouched. An empty list hides them.
            model.sizeData?.let { sizeList ->
                val cellSize = model.cellSize
                // A null product or no current size gives a null selectedSku.
                val selectedSize = model.product?.currentSize

                // This also hides innerView, even when the colour branch above has just shown it.
                if (sizeList.isEmpty()) {
                    secondTextView.visibility = View.GONE
                    secondRecyclerView.visibility = View.GONE
                    innerView.visibility = View.GONE
                } else {
                    // The decoration count acts as a first-time flag, so the setup runs once per
                    // holder. The span and spacing therefore come from the cellSize of the first
                    // model bound with sizes, and a later model with another cellSize keeps them.
                    if (secondRecyclerView.itemDecorationCount == 0) {
                        val cellSizeProvider = holder.cellSizeProvider
                        // The span count is looked up from the cellSize code.
                        val span = cellSizeProvider.getIntegerForCode(cellSize)
                        secondRecyclerView.layoutManager = GridLayoutManager(secondRecyclerView.context, span).apply {
                            spanSizeLookup = CellSpanSizeLookup(holder)
                        }

                        val resources = secondRecyclerView.resources
                        // Adding these decorations makes the count nonzero, which stops this block
                        // from running again.
                        secondRecyclerView.addItemDecoration(
                            CellTypeSpacingDecoration(
                                cellSizeProvider.getDimensionForCode(cellSize),
                                resources.getDimension(R.dimen.cell_size_col_space).toInt(),
                                cellSize
                            )
                        )

                        val verticalSpacing = resources.getDimension(R.dimen.grid_spacing_size_divider).toInt()
                        val topPadding = resources.getDimension(R.dimen.cell_size_col_space).toInt()
                        secondRecyclerView.addItemDecoration(ProductSizeSpacingDecoration(verticalSpacing, topPadding, cellSize))
                        // The top padding is set to minus the column space and the right padding
                        // to minus the cell dimension. Left and bottom padding are kept.
                        secondRecyclerView.setPadding(
                            secondRecyclerView.paddingLeft,
                            -resources.getDimension(R.dimen.cell_size_col_space).toInt(),
                            -cellSizeProvider.getDimensionForCode(cellSize),
                            secondRecyclerView.paddingBottom
                        )
                    }

                    with(holder.sizeAdapter) {
                        // The selected SKU is set before the items are submitted, so the rebinding
                        // cells see the current selection.
                        sizeDelegate.selectedSku = selectedSize?.sku
                        submitItems(sizeList)
                        notifyDataSetChanged()
                    }
                }
            }

            // This runs on every bind and replaces the top margin set in the show-more branch with
            // spacing_20.
            innerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = innerView.resources.getDimensionPixelSize(R.dimen.spacing_20)
            }

            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.cell_size_col_space)
            }

            // A notify-me error puts both labels into their error form.
            val notifyError: Boolean = model.shouldShowSizeError || model.shouldShowNotifyMeError
            val colorError: Boolean = model.shouldShowColorError || model.shouldShowNotifyMeError

            val resources = holder.resources
            // No error gives the plain size label. A size error gives only the red missing-size
            // text. A notify-me error alone gives the size label, a space, then the red pick-size
            // text.
            secondTextView.text = if (!notifyError) {
                resources.getString(R.string.size)
            } else {
                val prefix = if (model.shouldShowSizeError) {
                    null
                } else {
                    resources.getString(R.string.size)
                }
                val errorText = if (model.shouldShowSizeError) {
                    resources.getString(R.string.error_text_missing_size)
                } else {
                    resources.getString(R.string.error_text_pick_size)
                }
                holder.buildErrorText(prefix, errorText)
            }

            // This follows the same three cases as the size label, using the colour flags.
            firstTextView.text = if (!colorError) {
                resources.getString(R.string.color)
            } else {
                val prefix = if (model.shouldShowColorError) {
                    null
                } else {
                    resources.getString(R.string.color)
                }
                val errorText = if (model.shouldShowColorError) {
                    resources.getString(R.string.error_text_missing_color)
                } else {
                    resources.getString(R.string.error_text_pick_size)
                }
                holder.buildErrorText(prefix, errorText)
            }
        }
    }

    /**
     * The constructor's lambdas, image loader and interactivity flag are passed to each new
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_multi_sku_color_and_size)
        return ColorSizeViewHolder(
            view, cellSizeProvider, onSizeClick, onColourSelected, setOpenColorStatus, picassoImageLoader, isInteractive
        )
    }

    inner class ColorSizeViewHolder(
        itemView: View,
        val cellSizeProvider: ResourceLookup,
        onSizeClick: (ProductSizeModel) -> Unit,
        onColourSelected: (ColourSpec) -> Unit,
        private val setOpenColourStatus: (Boolean) -> Unit,
        picassoImageLoader: PicassoImageLoader,
        isInteractive: Boolean,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is bound lazily from itemView on first access.
         */
        val binding by viewBinding(ItemElmeLiaColorAndSizeBinding::class.java)
        val resources: Resources = itemView.resources

        val colorAdapter: ColorPdpAdapter
        val sizeAdapter: CellItemAdapter

        init {
            // The same column count sets both the grid's span and the colour adapter's page size.
            val numberOfColumns = resources.getInteger(R.integer.color_items_in_page)
            val decoration = GridSpacingDecoration(numberOfColumns)
            colorAdapter = ColorPdpAdapter(onColourSelected, numberOfColumns, picassoImageLoader, isInteractive)
            binding.firstRecyclerView.run {
                layoutManager = GridLayoutManager(itemView.context, numberOfColumns)
                setHasFixedSize(true)
                // Nested scrolling is off, so scroll gestures are left to the enclosing scrolling
                // parent rather than consumed by this grid.
                isNestedScrollingEnabled = false
                addItemDecoration(decoration)
                adapter = colorAdapter
            }

            // Only size cells are clickable, so each click carries a ProductSizeModel.
            sizeAdapter = CellItemAdapter({ onSizeClick(it as ProductSizeModel) }, isInteractive)
            binding.secondRecyclerView.run {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = sizeAdapter
            }

            // This repeats the bind-time subset logic for the new state. It then reports the state
            // back so the next bind restores it.
            binding.showMoreView.onStateChanged = {
                colorAdapter.visibleColourSpecs = if (it) {
                    colorAdapter.allColourSpecs
                } else {
                    colorAdapter.allColourSpecs.subList(0, colorAdapter.visibleCount)
                }

                colorAdapter.notifyDataSetChanged()
                setOpenColourStatus(it)
            }
        }

        /**
         * An optional plain prefix plus a space is followed by errorText coloured red over its
         * full length. For example, ("Size", "Pick one") yields "Size " in normal colour and "Pick
         * one" in red.
         */
        fun buildErrorText(selectText: String?, errorText: String): SpannableStringBuilder {
            val spannableErrorText = SpannableString(errorText).apply {
                val context = itemView.context
                val color = context.getColorInt(R.color.red)
                val foregroundColorSpan = ForegroundColorSpan(color)
                // The span is exclusive at both ends, so text appended next to it does not pick up
                // the red colour.
                setSpan(foregroundColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return SpannableStringBuilder().apply {
                selectText?.let {
                    append("$it ")
                }

                append(spannableErrorText)
            }
        }
    }
}
