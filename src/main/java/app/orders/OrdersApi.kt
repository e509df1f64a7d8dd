package app.orders

import com.renlelio.android.order.network.response.RecentOrderContainerDTO
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import retrofit2.http.GET as Endpoint
import retrofit2.http.Path as PathParam
import io.reactivex.rxjava3.core.Single

interface OrdersApi {
    /**
     * Not suspending; returns a single-value stream.
     */
    @Endpoint("mobile-apps/api/v1/orders/recent-order")
    fun getRecentOrder(): Single<RecentOrderContainerDTO>

    /**
     * Suspending call; orderId and receiptId fill the matching braces in the path.
     */
    @Endpoint("mobile-apps/api/v2/orders/{orderId}/vatReceipts/{receiptId}")
    suspend fun getVatReceipt(
        @PathParam("orderId") orderId: String,
        @PathParam("receiptId") receiptId: String
    ): VATReceiptDTO
}
