/*
 * Gathers the orders tab's paging position, flags, loaded rows, sort options and chosen sort into
 * one immutable value with data-class equality and copy.
 */
package com.renlelio.android.order.presentation

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel

data class ObleLixTabOrdersData(
    val offset: Int,
    val isHasMore: Boolean,
    val isFirstLoadingPerformed: Boolean,
    val isClearAdapter: Boolean,
    val isEmptyOrders: Boolean,
    val ordersList: List<ViewTypes>,
    val filterOptions: List<BaseBottomSheetUiModel>,
    val selectedFilterOption: OrdersSortingTypeItemModel
)
