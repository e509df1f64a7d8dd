/*
 * Carries the title for the header row of the wishlists list, with a fixed type used as its
 * adapter id and a fixed placeholder color.
 */
package wishlist

import app.ui.stub.ViewTypes
import com.renlelio.android.R

data class WishListsHeaderUiModel(val title: String) : ViewTypes(true) {

    override val type = "WISH_LIST_HEADER"
    override val adapterItemId = type
    // color resource id
    val color = R.color.placeholder

    /**
     * color is the same resource for every header, so two headers differ only by title, while they
     * still share one adapterItemId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishListsHeaderUiModel) return false

        if (title != other.title) return false
        if (color != other.color) return false
        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + color
        result = 31 * result + type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishListsHeaderUiModel(title=$title, color=$color, type=$type, adapterItemId=$adapterItemId)"
    }
}
