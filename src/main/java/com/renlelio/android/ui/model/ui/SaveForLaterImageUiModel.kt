/*
 * Carries one image URL as a list item whose adapter id defaults to that URL.
 */
package com.renlelio.android.ui.model.ui

import adapter.AdapterItemModel

data class SaveForLaterImageUiModel(
    val imageUrl: String,
    override val type: String = "ITEM_SAVE_FOR_LATER_IMAGE",
    override val adapterItemId: String = imageUrl,
) : AdapterItemModel(false) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts empty.
     */
    var count: String = ""
}
