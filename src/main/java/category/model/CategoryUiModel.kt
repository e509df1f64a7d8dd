/*
 * Describes a category list item whose id becomes the adapter item id; isFullScreen is true unless
 * set and is passed on to ViewTypes.
 */
package category.model

import app.ui.stub.ViewTypes

data class CategoryUiModel(
    val id: String,
    val title: String,
    val isBrandPage: Boolean,
    val imageUrl: String = "",
    val isFullScreen: Boolean = true,
    override val type: String = "CATEGORY",
    override val adapterItemId: String = id
) : ViewTypes(isFullScreen)
