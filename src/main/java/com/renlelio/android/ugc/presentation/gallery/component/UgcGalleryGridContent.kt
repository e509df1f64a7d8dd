/*
 * Builds the lambda the staggered grid calls for each index. It reads the paging item at that
 * position and draws a header, a single item or a double item by its runtime type. Reading through
 * LazyPagingItems also reports the accessed index to paging, which can trigger loading of further
 * pages.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentHeaderModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

fun UgcGalleryGridContent(
    lazyItems: LazyPagingItems<UgcComponent>,
    onUgcImageClick: (UgcComponentItemModel) -> Unit,
): @Composable LazyStaggeredGridItemScope.(position: Int) -> Unit = { position ->
    when (val uiItem = lazyItems[position]) {
        is UgcComponentHeaderModel -> {
            // A null title or subtitle becomes an empty string. A null placeholder or any other
            // component type matches none of these branches and draws nothing.
            UgcComponentHeader(
                title = uiItem.title ?: "",
                description = uiItem.subtitle ?: ""
            )
        }

        is UgcComponentItemModel -> {
            singleItem(
                ugcComponentItemModel = uiItem,
                onUgcImageClick = onUgcImageClick
            )
        }

        is UgcComponentDoubleItemModel -> {
            doubleItem(
                ugcComponentDoubleItemModel = uiItem,
                onUgcImageClick = onUgcImageClick
            )
        }

        else ->{

        }
    }
}
