/*
 * Declares the Retrofit endpoints for orders: the recent order comes back as an RxJava Single,
 * while a VAT receipt is a suspend call.
 */
package app.orders

import com.renlelio.android.order.network.response.RecentOrderContainerDTO
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface OrdersApi {
    @GET("mobile-apps/api/v1/orders/recent-order")
    fun getRecentOrder(): Single<RecentOrderContainerDTO>

    /**
     * The orderId and receiptId arguments fill the matching path segments, so both must be
     * non-null strings.
     */
    @GET("mobile-apps/api/v2/orders/{orderId}/vatReceipts/{receiptId}")
    suspend fun getVatReceipt(
        @Path("orderId") orderId: String,
        @Path("receiptId") receiptId: String
    ): VATReceiptDTO
}
