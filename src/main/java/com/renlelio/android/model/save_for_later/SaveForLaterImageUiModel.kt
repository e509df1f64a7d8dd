package com.renlelio.android.model.save_for_later

import app.main.core.feature.ui.models.Address

data class SaveForLaterImageUiModel(
    val imageUrl: String,
    private val type: String = "ITEM_SAVE_FOR_LATER_IMAGE",
    private val adapterItemId: String = imageUrl
) : Address(false) {
    /**
     * Declared in the body, so count is left out of equals, hashCode and copy.
     */
    var count: String = ""

    override fun getType() = type

    override fun getAdapterItemId() = adapterItemId
}
