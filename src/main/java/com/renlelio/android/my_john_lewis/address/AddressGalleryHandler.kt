/*
 * A kind-selected single-argument callback, built like the address form handler. Kind 0 forwards
 * field text changes, and kind 1 shows a captured phone number and SMS text on the PLP view. Any
 * other kind adds the UGC gallery items to a lazy list scope.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName
import com.renlelio.android.plp.PlpView
import com.renlelio.android.ugc.presentation.gallery.component.UgcGalleryListContent

class AddressGalleryHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(p1: Any?): Any = when (kind) {
        // Same as kind 0 of AddressFieldChangeHandler: the text from p1 goes to onChange with the
        // captured field name.
        0 -> {
            val onChange = first as Function2<AddressFieldName, String, Any?>
            val field = second as AddressFieldName
            onChange.invoke(field, p1 as String)
            Unit
        }
        1 -> {
            val phoneNumber = first as String
            val smsText = second as String
            (p1 as PlpView).showDeliveryMessage(phoneNumber, smsText)
            Unit
        }
        // UGC gallery list.
        else -> {
            val ugcGalleryItems = first as LazyPagingItems<*>
            val onUgcImageClick = second as Function1<*, *>
            val scope = p1 as LazyListScope
            // The item count comes from the snapshot list size when the lazy list is built, so the
            // scope gets exactly that many entries.
            val size = (ugcGalleryItems.d.value as ItemSnapshotList<*>).size
            val itemContent = UgcGalleryListContent(ugcGalleryItems, onUgcImageClick)
            // Each item's composable content comes from UgcGalleryListContent, which holds the
            // paging items and the click callback.
            LazyListScope.g(scope, size, ComposableLambdaImpl(-1731707788, itemContent, true))
            Unit
        }
    }
}
