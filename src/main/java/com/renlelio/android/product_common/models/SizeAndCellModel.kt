/*
 * Pairs a list of cell items with one shared cell size.
 */
package com.renlelio.android.product_common.models

data class SizeAndCellModel(val productSizeModels: List<CellItemModel>, val cellSize: Int)
