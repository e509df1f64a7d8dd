package promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.renlelio.android.wishlist.R

/**
 * The buyers' promotion row of a wish list: a gift-card button, which the list's delegate wires to
 * the promotion link.
 */
class PromoBuyersWishlistView(context: Context) : FrameLayout(context) {

    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.view_promo_buyers_wishlist, this, true))

    class Binding(root: View) {
        val btnGiftcard: Button = root.findViewById(R.id.btnGiftcard)
    }
}
