/*
 * A reusable view action that passes one SKU with its colour and size to addSkuToWishList.
 */
package app.wishlist.elmelia

class AddSkuToWishListAction(private val childSku: String, private val color: String, private val size: String) :
  Function1<ElmeLiaWishListView, Unit> {
  override fun invoke(view: ElmeLiaWishListView) {
    view.addSkuToWishList(childSku, color, size)
  }
}
