/*
 * Holds the views of one product carousel row, looked up once by id, plus two mutable swipe flags
 * for its users. syriTraLabel and arBadge are nullable so layouts without those ids still bind.
 */
package product.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class ProductCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imagePager: ViewPager2 = itemView.findViewById(R.id.imagePager)
    val nameLabel: TextView = itemView.findViewById(R.id.nameLabel)
    val brandLabel: TextView = itemView.findViewById(R.id.diorBadge)
    val priceLabel: TextView = itemView.findViewById(R.id.priceLabel)
    val syriTraLabel: TextView? = itemView.findViewById(R.id.syriTraLabel)
    val arBadge: ImageView? = itemView.findViewById(R.id.arBadge)

    var swipeInProgress: Boolean = false
    var swipeTutorialShown: Boolean = false
}
