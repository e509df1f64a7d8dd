/*
 * Turns a gallery data model into content for a lazy list. The class is itself a function that
 * takes a LazyListScope, so an instance can be passed wherever a lazy-list content lambda is
 * expected. Calling it adds one UgcGalleryItem for each image.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

internal class UgcGalleryRowContent(
    private val model: UgcComponentDataModel,
    private val itemSpacing: Dp,
    private val backgroundColor: Color,
    private val onUgcImageClick: (UgcComponentItemModel) -> Unit,
    private val onViewUgcGalleryClick: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each tile gets its index and the whole model along with its image, plus the same spacing,
     * colour and click callbacks. An empty image list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        val images: List<UgcComponent> = model.images
        // One gallery tile per image
        scope.itemsIndexed(images) { index, image ->
            UgcGalleryItem(
                index = index,
                image = image,
                model = model,
                itemSpacing = itemSpacing,
                backgroundColor = backgroundColor,
                onUgcImageClick = onUgcImageClick,
                onViewUgcGalleryClick = onViewUgcGalleryClick
            )
        }
    }
}
