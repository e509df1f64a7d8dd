/*
 * Builds the lambda the single-column gallery calls for each index. It draws a header, single item
 * or double item by the runtime type of the paging item, then a fixed dimen_2 spacer beneath it.
 * Unlike the grid builder, it wraps the click callback before handing it down.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentHeaderModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import androidx.compose.ui.res.dimensionResource

fun UgcGalleryListContent(
    lazyItems: LazyPagingItems<UgcComponent>,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->

    when (val uiItem = lazyItems[index]) {
        is UgcComponentHeaderModel -> {
            // A null title or subtitle becomes an empty string. A null placeholder or unknown type
            // skips every branch but still gets the spacer below.
            UgcComponentHeader(
                title = uiItem.title ?: "",
                description = uiItem.subtitle ?: ""
            )
        }

        is UgcComponentItemModel -> {
            // The wrapper always reports this row's uiItem to the callback.
            singleItem(
                ugcComponentItemModel = uiItem,
                onUgcImageClick = { onUgcImageClick(uiItem) }
            )
        }

        is UgcComponentDoubleItemModel -> {
            // remember keyed on the callback keeps the same wrapper across recompositions of this
            // row and rebuilds it only when a different callback arrives. Unlike the single-item
            // case, this wrapper forwards whichever item doubleItem passes to it.
            doubleItem(
                ugcComponentDoubleItemModel = uiItem,
                onUgcImageClick = remember(onUgcImageClick) {
                    { item: UgcComponentItemModel -> onUgcImageClick(item) }
                }
            )
        }

        else -> {

        }

    }
    Spacer(
        modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_2))
    )
}
