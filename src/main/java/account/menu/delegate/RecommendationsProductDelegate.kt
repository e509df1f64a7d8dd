/*
 * Shows RecommendedProductItem rows with the compose_recommended_product_item_list layout. It
 * loads the image through PicassoImageLoader and sets the title, price and promotional text, along
 * with their colors and visibility. The FirstToBuyDataForwarder given to the constructor is also
 * exposed as onItemSelected, and each holder receives it together with imageSizeRes, which the
 * holder stores as lineCount. isForViewType limits this delegate to the first position of a list
 * holding fewer than two items.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.account3.FirstToBuyDataForwarder
import app.imageloading.PicassoImageLoader
import app.ui.compose2.getColorInt
import app.ui.stub.ViewTypes
import com.renlelio.android.R
import com.renlelio.android.ui.model.ListStyleType
import ui.recommendation.RecommendedProductItem

class RecommendationsProductDelegate(
  val picassoImageLoader: PicassoImageLoader,
  val imageSizeRes: Int,
  onItemSelectionListener: FirstToBuyDataForwarder
) : AdapterDelegate<List<ViewTypes>>("ITEM_RECOMMENDATIONS_PRODUCT") {
  /**
   * Assigning the forwarder to a (RecommendedProductItem, Int) -> Unit property requires
   * FirstToBuyDataForwarder to be that function type.
   */
  val onItemSelected: (RecommendedProductItem, Int) -> Unit = onItemSelectionListener

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    (holder as ProductViewHolder).run {
      val model = items[position] as RecommendedProductItem

      itemView.setOnClickListener {
        // The click reports the position captured at bind time, not the adapter position at the
        // time of the click.
        onItemSelectionListener(model, position)
      }

      // The image_placeholder color shows until the image at model.imageUrl loads.
      picassoImageLoader.loadImage(
        src = model.imageUrl,
        imageView = imageView,
        placeHolderImage = R.color.image_placeholder,
      )

      val isSecondaryList = model.listStyle == ListStyleType.SECONDARY

      if (isSecondaryList) {
        titleView.setTextColor(itemView.context.getColorInt(R.color.commerce_text_secondary_style))
        subtitleView.setTextColor(itemView.context.getColorInt(R.color.commerce_text_secondary_style))
      }

      titleView.text = model.title
      // subtitleView receives the price, and priceView receives the promotional message.
      subtitleView.text = model.price
      priceView.text = model.promotionalMessage

      // When the price is non-empty, the subtitle shows and the price view is INVISIBLE without a
      // promotion, so it keeps its space. When the price is empty, the price view shows only when
      // there is a promotion, and the subtitle visibility is left unchanged.
      val user = model.price
      val promotionalMessage = model.promotionalMessage
      if (user.isNotEmpty()) {
        priceView.visibility =
          if (promotionalMessage.isEmpty()) View.INVISIBLE else View.VISIBLE
        subtitleView.visibility = if (user.isEmpty()) View.GONE else View.VISIBLE
      } else {
        priceView.visibility = if (promotionalMessage.isEmpty()) View.GONE else View.VISIBLE
      }

      // The title's line count is the imageSizeRes value given to the delegate, which reaches the
      // holder as lineCount.
      titleView.setLines(lineCount)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = AdapterDelegate.inflate(parent, R.layout.compose_recommended_product_item_list)
    // Every holder shares the delegate's image loader and selection callback.
    return ProductViewHolder(view, picassoImageLoader, imageSizeRes, onItemSelected)
  }

  class ProductViewHolder(
    itemView: View,
    val picassoImageLoader: PicassoImageLoader,
    val lineCount: Int,
    val onItemSelectionListener: (RecommendedProductItem, Int) -> Unit
  ) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.item_image)
    val titleView: TextView = itemView.findViewById(R.id.item_title)
    val subtitleView: TextView = itemView.findViewById(R.id.item_subtitle)
    val priceView: TextView = itemView.findViewById(R.id.item_price)
  }

  /**
   * For example, a one-item list whose item type is "ITEM_RECOMMENDATIONS_PRODUCT" matches at
   * position 0. Any list of two or more items never matches, at any position.
   */
  override fun isForViewType(position: Int, item: List<ViewTypes>): Boolean {
    return position == 0 && item.size < 2
        && item[position].type
        .let { type ->
          viewType == type
        }
  }
}
