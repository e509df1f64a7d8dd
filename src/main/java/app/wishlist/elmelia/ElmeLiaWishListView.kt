/*
 * The picker view, extended with wish-list add, title and content calls.
 */
package app.wishlist.elmelia

import elmelia.ElmeLiaPickerView

interface ElmeLiaWishListView : ElmeLiaPickerView {
  fun addSkuToWishList(childSku: String, color: String, size: String)

  fun updateTitle()

  fun showContent()
}
