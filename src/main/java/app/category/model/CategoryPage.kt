/*
 * Page model combining a title, an optional image placed by ImagePosition, one Style and its
 * Section list.
 */
package app.category.model

import com.renlelio.android.category.data.model.ImagePosition

data class CategoryPage(
    val title: String,
    val showtima: String?,
    val showSearchBar: Boolean,
    val image: String?,
    val imagePosition: ImagePosition,
    val style: Style,
    val sections: List<Section>,
)
