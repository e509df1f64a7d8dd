/*
 * Binds recommended-product rows in a RecyclerView. onCreateViewHolder copies the delegate's image
 * loader, multi-line flag, line limit and selection callback into each holder. onBindViewHolder
 * reads them back from the holder while filling the image, title, price and divider. Each bind
 * sets a new click listener that captures the item and its position at that moment. The delegate
 * claims a position only when the list holds more than one element and that element's type matches
 * this delegate's view type.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account3.FirstToBuyDataForwarder
import app.imageloading.PicassoImageLoader
import app.ui.compose2.getColorInt
import app.ui.stub.ViewTypes
import com.renlelio.android.account.R
import com.renlelio.android.ui.model.ListStyleType
import ui.recommendation.RecommendedProductItem

class RecommendationsDelegate(
        val imageLoader: PicassoImageLoader,
        val maxLines: Int,
        onItemSelectionListener: FirstToBuyDataForwarder
) : AdapterDelegate<List<ViewTypes>>("ITEM_RECOMMENDATIONS_PRODUCT") {

    /**
     * Fixed at false and copied into every holder; the divider below is shown only when the
     * holder's copy is true.
     */
    val multiLine: Boolean = false

    /**
     * The forwarder is stored under a plain function type, which compiles only because it is of
     * that type; each holder receives this value.
     */
    val onItemSelectionListener: (item: RecommendedProductItem, position: Int) -> Unit = onItemSelectionListener

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        items as List<*>
        holder as RecommendationsProductViewHolder

        val item = items[position] as RecommendedProductItem
        holder.itemView.let {
            // The listener is replaced on every bind, so a click reports the item and position
            // from the latest bind of this holder.
            it.setOnClickListener(
                    ProductClickListener(
                            holder,
                            item,
                            position
                    )
            )
        }
        holder.imageLoader.loadImage(
                item.imageUrl,
                imageView = holder.imageView,
                placeHolderImage = R.color.placeholder
        )

        holder.apply {

            holder.titleView.let { titleView ->
                titleView.text = item.title
                // setLines gives the title a height of exactly maxLines lines, whatever the
                // title's length.
                titleView.setLines(holder.maxLines)

                //update the colours for the second list style
                val context = holder.itemView.context
                // Only SECONDARY items have their title colour set here.
                if (item.listStyle == ListStyleType.SECONDARY) {
                    titleView.setTextColor(context.getColorInt(R.color.get_color_int))
                }
            }

            holder.subtitleView.let { subTitleView ->
                val price = item.price
                subTitleView.text = price

                // For example, price "9.99" with multiLine true shows the divider; an empty price
                // or multiLine false hides it.
                holder.divider.visibility =
                        if (price.isNotEmpty() && holder.multiLine) View.VISIBLE else View.GONE

                if (price.isNotEmpty()) {
                    subTitleView.visibility =
                            if (price.isNotEmpty()) View.VISIBLE else View.GONE
                }

                //update the colours for the second list style
                val context = holder.itemView.context
                // As with the title, only SECONDARY items have the price colour set.
                if (item.listStyle == ListStyleType.SECONDARY) {
                    subTitleView.setTextColor(context.getColorInt(R.color.get_color_int))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdapterDelegate.inflate(parent, R.layout.item_recommendations)

        return RecommendationsProductViewHolder(
                view,
                imageLoader,
                multiLine,
                maxLines,
                onItemSelectionListener
        )
    }

    /**
     * Here item is the whole list, not one row. For a one-element list this delegate is never
     * chosen, whatever the element's type.
     */
    override fun isForViewType(position: Int, item: List<ViewTypes>): Boolean =
            item.size > 1 && (item[position] as ViewTypes).type == viewType

    class RecommendationsProductViewHolder(
            itemView: View,
            val imageLoader: PicassoImageLoader,
            val multiLine: Boolean,
            val maxLines: Int,
            val onItemSelectionListener: (item: RecommendedProductItem, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is made, so each bind reuses them without
         * searching the layout again.
         */
        val imageView: ImageView = itemView.findViewById(R.id.recommendations_delegate_image_view)
        val titleView: TextView = itemView.findViewById(R.id.recommendations_delegate_title_view)
        val subtitleView: TextView = itemView.findViewById(R.id.subtitle_view)
        val divider: View = itemView.findViewById(R.id.recommendations_delegate_divider)
    }
}
