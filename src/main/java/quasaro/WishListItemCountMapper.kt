/*
 * Builds the wish list header model from the size of a list, using a plural string upper-cased in
 * the default locale.
 */
package quasaro

import com.renlelio.android.R
import android.content.Context

import java.util.Locale

import app.transform.ItemTransformer
import wishlist.WishListsHeaderUiModel

/**
 * Class used to transform a list of wish list titles.
 */
class WishListItemCountMapper(
    private val context: Context
) : ItemTransformer<Any?, Any>() {

    override fun transform(item: Any?, position: Int, items: List<Any?>): Any {
        val wishLists = item as List<*>?
        val itemCount: Int = wishLists?.size ?: 0
        // A null list gives zero, and the count both picks the plural form and fills in its format
        // argument.
        val countMessage: String = context.resources.getQuantityString(R.plurals.total_wishlists, itemCount, itemCount)
        return WishListsHeaderUiModel(countMessage.uppercase(Locale.getDefault()))
    }
}
