package com.renlelio.android.model.product_info

/**
 * Size models together with the cell size used to show them
 */
class SizeAndCellModel(val productSizeModels: List<CellItemModel>?,
                       @CellItemModel.CellSize val cellSize:Int) {

    /**
     * False for both a null list and an empty one.
     */
    fun hasSize() = !productSizeModels.isNullOrEmpty()
}
