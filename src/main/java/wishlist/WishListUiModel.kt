/*
 * Describes one wishlist card in a list adapter, with its adapter id taken from the wishlist id
 * and a mutable selection flag. Equality and hashing are hand-written over the constructor fields
 * plus type and adapterItemId.
 */
package wishlist

import app.ui.stub.ViewTypes

class WishListUiModel(
    val id: String,
    val name: String,
    val newName: String,
    val productsCount: Int,
    val stateIcon: Int,
    val stateText: String,
    val imageUrl: String,
    val wishListColor: Int
) : ViewTypes(true) {
    override val type = "WISH_LIST"
    override val adapterItemId = id
    /**
     * Selection state is left out of equals, hashCode and toString, so toggling it never changes
     * equality or hash, and two cards that differ only in selection compare equal.
     */
    var isSelected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishListUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (newName != other.newName) return false
        if (productsCount != other.productsCount) return false
        if (stateIcon != other.stateIcon) return false
        if (stateText != other.stateText) return false
        if (imageUrl != other.imageUrl) return false
        if (wishListColor != other.wishListColor) return false
        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + newName.hashCode()
        // Int fields are folded in directly rather than through hashCode, and any overflow in the
        // 31-multiply chain simply wraps around in Int arithmetic.
        result = 31 * result + productsCount
        result = 31 * result + stateIcon
        result = 31 * result + stateText.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + wishListColor
        result = 31 * result + type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishListUiModel(id=$id, name=$name, newName=$newName, productsCount=$productsCount, stateIcon=$stateIcon, stateText=$stateText, imageUrl=$imageUrl, wishListColor=$wishListColor, type=$type, adapterItemId=$adapterItemId)"
    }
}
