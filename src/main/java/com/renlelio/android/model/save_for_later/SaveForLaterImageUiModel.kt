/*
 * Image adapter item whose adapterItemId defaults to its imageUrl.
 */
package com.renlelio.android.model.save_for_later

import app.ui.stub.ViewTypes

data class SaveForLaterImageUiModel(
    val imageUrl: String,
    override val type: String = "ITEM_SAVE_FOR_LATER_IMAGE",
    override val adapterItemId: String = imageUrl
) : ViewTypes(false) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore count.
     */
    var count: String = ""
}
