/*
 * Shows a product's colour swatches in a RecyclerView, caps how many are listed, highlights the
 * selected one, and draws each swatch's cross and background from its stock availability.
 * setProduct must run before binding, because it stores the product, the visible slice and the
 * selected index that onBindViewHolder reads. A tap on a row's cross view goes through the
 * holder's callback to the adapter. The adapter then records the new selection, redraws every row
 * and hands the chosen ColourSpec to onColourSelected.
 */
package com.renlelio.android.product_common.common_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.util2.withHttpsScheme
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.views.CrossView
import com.renlelio.android.ui.views.JLTextView

class ColorPdpAdapter(
        private val onColourSelected: (ColourSpec) -> Unit,
        rows: Int,
        private val picassoImageLoader: PicassoImageLoader,
        private val invertCross: Boolean
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var visibleCount = -1
    var thresholdCount = -1

    private var product: NewProductDetails? = null
    private var selectedIndex = -1
    var allColourSpecs: List<ColourSpec> = emptyList()
    var visibleColourSpecs: List<ColourSpec> = emptyList()

    init {
        setHasStableIds(true)
        // With rows = 2, visibleCount is 6 and thresholdCount is 8. Lists of up to 8 colours show
        // in full, while longer lists are cut to their first 6.
        visibleCount = rows * 3
        thresholdCount = visibleCount + rows
    }

    fun setProduct(product: NewProductDetails) {
        this.product = product
        // The product must carry a non-null colour list, or this throws a NullPointerException.
        allColourSpecs = product.colourSpecs!!
        visibleColourSpecs =
                if (thresholdCount < allColourSpecs.size)
                    // subList returns a view backed by allColourSpecs, not a separate list.
                    allColourSpecs.subList(0, visibleCount)
                else allColourSpecs
        val colourSpec = product.selectedColourSpec
        // With no selected colour on the product, selectedIndex keeps its previous value, which is
        // -1 on first use, so no row is highlighted.
        if (colourSpec != null)
            selectedIndex = allColourSpecs.indexOf(colourSpec)
    }

    override fun getItemCount(): Int {
        return visibleColourSpecs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).run {
            val colourSpec = visibleColourSpecs[position]
            // The selection is matched by adapter position, so selectedIndex and position must
            // refer to the same ordering.
            val selected = selectedIndex == position
            val colour = colourSpec.description
            // A null description counts as unavailable. Otherwise the product decides, and
            // setProduct must already have run for the non-null assertion to hold.
            var available = colour?.let { product?.isProductWithColourAndSizeAvailable(it)!! } ?: false
            val swatchUrl: String = colourSpec.swatchurl ?: ""
            val s = swatchUrl.withHttpsScheme()
            // Loading is skipped entirely when the swatch URL is empty.
            if (s.isNotEmpty()) {
                val im = picassoImageLoader
                im.loadImage(s, null, swatchImage, shouldFitIntoBounds = false, transformations = false)
            }

            // invertCross flips the availability used for the cross and background
            if (invertCross)
                available = !available
            // The cross shows only when the swatch is unavailable, after any inversion.
            crossView.crossHidden = available
            // The two flags, selected and available, pick one of four backgrounds. For example, a
            // selected swatch that is out of stock uses colour_selected_out_of_stock.
            val backgroundRes =
                    if (selected) {
                        if (available) R.drawable.colour_selected
                        else R.drawable.colour_selected_out_of_stock
                    } else {
                        if (available) R.drawable.colour_not_selected
                        else R.drawable.colour_not_selected_out_of_stock
                    }

            crossView.setBackgroundResource(backgroundRes)
            colour.let { nameLabel.setText(colour) }
            nameLabel.setTextAppearance(R.style.Jl_Reg4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.row_color_pdp, parent, false)
                .let {
                    // The holder reports its adapter position, which becomes the new
                    // selectedIndex.
                    ColorViewHolder(it, product, picassoImageLoader) { index ->
                        selectedIndex = index

                        // A full refresh redraws both the previously selected row and the newly
                        // selected one.
                        notifyDataSetChanged()

                        // The reported colour is looked up in visibleColourSpecs, the same list
                        // that rows are bound from.
                        onColourSelected(visibleColourSpecs[selectedIndex])
                    }
                }
    }

    inner class ColorViewHolder(
            itemView: View,
            val product: NewProductDetails?,
            val picassoImageLoader: PicassoImageLoader,
            val selectCallback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        val swatchImage = itemView.findViewById<ImageView>(R.id.imageView)
        val nameLabel = itemView.findViewById<JLTextView>(R.id.tvColorName)
        val crossView = itemView.findViewById<CrossView>(R.id.crossView)
        val crossSize = itemView.context.resources.getDimensionPixelSize(R.dimen.zeplin_grid_space_15)

        init {
            // Taps on the cross view, not on the whole row, trigger selection.
            crossView.setOnClickListener { selectCallback(adapterPosition) }
        }
    }
}
