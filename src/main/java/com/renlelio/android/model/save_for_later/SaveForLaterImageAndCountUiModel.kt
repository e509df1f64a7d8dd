/*
 * Pairs save-for-later images with a message; both default to empty.
 */
package com.renlelio.android.model.save_for_later

data class SaveForLaterImageAndCountUiModel(
    val images: List<SaveForLaterImageUiModel> = listOf(),
    val emptyListMessage: String = ""
)
