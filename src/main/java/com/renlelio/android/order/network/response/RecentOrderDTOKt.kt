/*
 * Maps the network recent-order container to its presentation model, copying each field unchanged.
 * The public converter calls the private per-order mapper for the nested order.
 */
@file:JvmName("RecentOrderDTOKt")

package com.renlelio.android.order.network.response

import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrderContainer

private fun RecentOrderDTO.toDomain(): RecentOrder = RecentOrder(
    total = total,
    id = id,
    date = date,
    imagesUrlList = imagesUrlList,
    returnURL = returnURL
)

/**
 * A null recent order maps to a container with a null recent order.
 */
fun RecentOrderContainerDTO.toDomain(): RecentOrderContainer {
    return RecentOrderContainer(
        recentOrder = recentOrder?.let { recentOrder -> recentOrder.toDomain() }
    )
}
