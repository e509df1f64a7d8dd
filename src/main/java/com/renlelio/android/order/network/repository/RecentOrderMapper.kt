package com.renlelio.android.order.network.repository

import com.renlelio.android.order.network.response.RecentOrderContainerDTO
import com.renlelio.android.order.network.response.toDomain

/**
 * The domain result is typed as Any, so subscribers must cast it.
 */
internal object RecentOrderMapper : io.reactivex.rxjava3.functions.Function<RecentOrderContainerDTO, Any> {

    @Throws(Throwable::class)
    override fun apply(recentOrder: RecentOrderContainerDTO): Any {
        return recentOrder.toDomain()
    }
}
