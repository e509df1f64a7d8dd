/*
 * Runs one of three actions on its argument, selected by an id stored with five slots whose
 * meaning depends on the id. Id 0 sets a door's content description from its type, and id 1 calls
 * showWishLists on a ProductView. Any other id adds search result items to a LazyListScope. Each
 * branch casts the slots back, so the stored values must match the id.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.search.presentation.component.`SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$1`
import com.renlelio.android.search.presentation.component.`SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$3`
import com.renlelio.android.search.presentation.component.`SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$4`
import app.productview.ProductView

// One action class shared by several screens; `id` selects the behaviour.
class DoorSemanticsAndListAction private constructor(
    private val id: Int,
    private val subject: Any?,
    private val text: String?,
    private val firstDetail: Any?,
    private val secondDetail: Any?,
    private val thirdDetail: Any?) : Function1<Any?, Unit> {

  /**
   * Values keep their order. For id 0, subject is the door type, text is the entered description,
   * and the three details are the redeemed, expired and activated descriptions.
   */
  constructor(subject: Any?, text: String?, firstDetail: String?, secondDetail: String?, thirdDetail: String?, id: Int) :
      this(id, subject, text, firstDetail, secondDetail, thirdDetail)

  /**
   * The id is fixed at 2. The keyword goes into text and the item, list and second item callbacks
   * go into the three detail slots, matching the reads in the else branch.
   */
  constructor(searchItems: List<*>?, itemCallback: Function1<*, *>?, listCallback: Function0<*>?,
      secondItemCallback: Function1<*, *>?, keyword: String?) :
      this(2, searchItems, keyword, itemCallback, listCallback, secondItemCallback)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?) {
    when(id) {
      0 -> {
        val doorType = subject as AdventDoorType
        // All four descriptions are read before the type is checked, so a null text or a null or
        // non-String detail throws even when the door is in another state.
        val enteredDescription = text!!
        val redeemedDescription = firstDetail as String
        val expiredDescription = secondDetail as String
        val activatedDescription = thirdDetail as String
        val receiver = p1 as SemanticsPropertyReceiver
        // PLACEHOLDER_DOOR, UNLOCK_DOOR and DOOR_ACTIVE fall to the else case and get an empty
        // description.
        val description = when (doorType) {
          AdventDoorType.DOOR_ENTERED -> enteredDescription
          AdventDoorType.DOOR_REDEEMED -> redeemedDescription
          AdventDoorType.DOOR_EXPIRED -> expiredDescription
          AdventDoorType.DOOR_ACTIVATED -> activatedDescription
          else -> ""
        }
        receiver.contentDescription = description
      }
      1 -> {
        val wishLists = subject as List<*>
        val sku = text!!
        val productId = firstDetail as String
        val price = secondDetail as String
        val pageType = thirdDetail as String
        val view = p1 as ProductView
        view.showWishLists(wishLists, sku, productId, price, pageType)
      }
      else -> {
        val searchItems = subject as List<*>
        val itemCallback = firstDetail as Function1<Any?, Unit>
        val listCallback = secondDetail as Function0<Unit>
        val secondItemCallback = thirdDetail as Function1<Any?, Unit>
        val scope = p1 as LazyListScope
        val keyword = text!!
        val defaultContentType = `SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$1`.INSTANCE
        val size = searchItems.size
        val contentType = `SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$3`(
            defaultContentType, searchItems)
        val itemContent = `SearchResultsKt$SearchResultsComposable$lambda$7$lambda$6$$inlined$items$default$4`(
            searchItems, itemCallback, listCallback, secondItemCallback, keyword)
        androidx.compose.runtime.internal.a_2.a
        // Passing null as the key lets the lazy list key each item by its position. contentType
        // and itemContent both read the same searchItems list.
        scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
      }
    }
  }
}
