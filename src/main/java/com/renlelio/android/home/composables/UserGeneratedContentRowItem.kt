/*
 * Adds one lazy-list item for each image in a UGC component, handing each item the component, a
 * fixed width and both click callbacks.
 */
package com.renlelio.android.home.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import app.navigation.ClickDestination

class UserGeneratedContentRowItem(
    private val model: UgcComponentDataModel,
    private val itemWidth: Long,
    private val onImageClick: (String) -> Unit,
    private val onItemClick: (ClickDestination) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The index is ignored. An empty images list adds no items, and each image becomes one
        // UgcImageItem with the same width.
        scope.itemsIndexed(model.images) { _, component ->
            UgcImageItem(
                component = component,
                model = model,
                itemWidth = itemWidth,
                onImageClick = onImageClick,
                onItemClick = onItemClick
            )
        }
    }

}
