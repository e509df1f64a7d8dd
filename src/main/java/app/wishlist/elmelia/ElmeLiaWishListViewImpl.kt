/*
 * Implements the wish-list view calls by relaying each one through withView from the base class to
 * the same method on the attached view.
 */
package app.wishlist.elmelia

import elmelia.ElmeLiaPickerPresenterBase

class ElmeLiaWishListViewImpl : ElmeLiaPickerPresenterBase<ElmeLiaWishListView>(), ElmeLiaWishListView {
  override fun addSkuToWishList(childSku: String, color: String, size: String) {
    withView { it.addSkuToWishList(childSku, color, size) }
  }

  override fun updateTitle() {
    withView { it.updateTitle() }
  }

  override fun showContent() {
    withView { it.showContent() }
  }
}
