/*
 * Reports the ship-from-store dialog opening or closing, with the product's department category.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.shipFromStoreDialog(show: Boolean) {
    trackShipFromStoreDialogUseCase(
        expanded = show,
        departmentCategoryName = productData.departmentCategoryName
    )
}
