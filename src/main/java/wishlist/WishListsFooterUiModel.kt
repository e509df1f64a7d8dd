/*
 * Stands for the footer row of the wishlists list, with the same fixed type and adapter id on
 * every instance.
 */
package wishlist

import app.ui.stub.ViewTypes

class WishListsFooterUiModel : ViewTypes(true) {

    override val type = "WISH_LIST_FOOTER"
    override val adapterItemId = type

    /**
     * Since type and adapterItemId never vary, any two footers compare equal and share one hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishListsFooterUiModel) return false

        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishListsFooterUiModel(type=$type, adapterItemId=$adapterItemId)"
    }
}
