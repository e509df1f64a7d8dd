package reservation

import api.ShopService
import com.renlelio.android.core.network.body.ReservationRequestDetails

/** Sends stock reservations to the BFF. */
class ReservationService(val bffApi: ShopService) {
    fun createReservationForProduct(details: ReservationRequestDetails) = bffApi.createStockReservation(details)
}
