/*
 * Holds phone and tablet image URLs for a category banner list item; the phone URL also serves as
 * its adapter item id, so two banners with the same phone image get the same id.
 */
package category.model

import app.ui.stub.ViewTypes

data class CategoryBannerUiModel(
    val categoryPhoneImageUrl: String,
    val categoryTabletImageUrl: String,
    override val type: String = "CATEGORY_BANNER",
    override val adapterItemId: String = categoryPhoneImageUrl
) : ViewTypes(true)
