/*
 * Runs on each successful add response to send an "add to Wish List" analytics action, then
 * refreshes the saved copy of that list. It finds the saved list with the response's id and treats
 * the first product that is in the response but not in the saved list as the new one. Tracking
 * happens only when such a product is found. The saved products are then replaced with the
 * response's, so the next comparison starts from the new state.
 */
package app.banner4

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.Locale
import wishlist.action.WishListActionPresenter.ActionModel

internal class WishListAddConsumer<T : Any>(
    val presenter: PlpWishListActionPresenter,
    val actionModel: ActionModel
) : Consumer<T> {
    override fun accept(it: T) {
        it as WishListResponse
        // If no saved list has this id, nothing is tracked and the update at the end is skipped.
        val savedWishList = presenter.wishListRepository.wishLists.firstOrNull { wl ->
            wl.id == it.id
        }
        // minus drops every product equal to a saved one. For example, saved [P1] and response
        // [P1, P2] gives P2, while a response that adds nothing new gives null.
        val savedItem = (savedWishList?.products?.let { products ->
            it.products?.minus(products)
        })?.firstOrNull() // Find the saved product after being added to Wish List
        if (savedItem != null) {
            val actionItem = actionModel
            val childSku = actionItem.childSku
            val wishListsTracker = presenter.wlTracker
            val sponsoredProductAdvertId = actionItem.sponsoredProductAdvertId
            val size = actionItem.size
            // A null or empty childSku takes the list-page branch. A set childSku takes the
            // overlay branch, which also records colour and always sends childSku as eVar25.
            if (childSku == null || childSku.isEmpty()) {
                val productId = savedItem.productId ?: ""
                val price = savedItem.price ?: ""
                val map = HashMap<String, String>()
                val builder = StringBuilder()
                // A non-empty advert id adds the click id and the clicked flag and sets the page
                // context to "citrus ad".
                val pageContext = if (!sponsoredProductAdvertId.isNullOrEmpty()) {
                    map["citrusAd.clickId"] = sponsoredProductAdvertId
                    map["citrusAd.spClicked"] = "1"
                    "citrus ad"
                } else {
                    "plp page"
                }
                // For example, productId "12", price "9.99", no advert, size "M" and defaultSku
                // "S1" gives ";12;;;event303=1|event304=9.99;eVar86=plp page|eVar24=M|eVar25=S1".
                builder.append(";$productId;;;event303=1|event304=$price;eVar86=$pageContext")
                if (!size.isNullOrEmpty()) {
                    builder.append("|eVar24=$size")
                }
                val defaultSku = actionItem.defaultSku
                if (!defaultSku.isNullOrEmpty()) {
                    builder.append("|eVar25=$defaultSku")
                }
                map["&&events"] = "event303,event304"
                map["&&products"] = builder.toString()
                map["wishlist.add"] = "1"
                wishListsTracker.analytics.trackAction("add to Wish List", map)
            } else {
                val productId = savedItem.productId ?: ""
                val price = savedItem.price ?: ""
                val map = HashMap<String, String>()
                val pageContext = if (!sponsoredProductAdvertId.isNullOrEmpty()) {
                    map["citrusAd.clickId"] = sponsoredProductAdvertId
                    map["citrusAd.spClicked"] = "1"
                    "citrus ad"
                } else {
                    "plp page overlay"
                }
                // The overlay string starts with the page context, adds colour and size only when
                // they are non-empty, and always ends with childSku.
                val builder = StringBuilder("eVar86=$pageContext")
                val color = actionItem.color
                if (!color.isNullOrEmpty()) {
                    builder.append("|eVar23=")
                    builder.append(color)
                }
                if (!size.isNullOrEmpty()) {
                    builder.append("|eVar24=")
                    builder.append(size)
                }
                builder.append("|eVar25=").append(childSku)
                map["&&events"] = "event303,event304"
                // Same layout as the list branch: product id and price in the event slots, then
                // the eVar string after the last semicolon.
                val products = String.format(
                    Locale.ENGLISH,
                    ";%s;;;event303=1|event304=%s;%s",
                    productId,
                    price,
                    builder.toString()
                )
                // Only this path lowercases the products string; Locale.ROOT keeps a capital I
                // from becoming a dotless i under a Turkish device locale.
                map["&&products"] = products.lowercase(Locale.ROOT)
                map["wishlist.add"] = "1"
                wishListsTracker.analytics.trackAction("add to Wish List", map)
            }
        }
        // This runs whether or not anything was tracked, so the saved list always matches the
        // latest response.
        savedWishList?.products = it.products // add the new response to wish items
    }
}
