/*
 * Pairs an online order response with same-address and collect-from flags.
 */
package app.order.model

import com.renlelio.android.order.network.response.OrderOnlineResponse

data class DeliveryModelWrapper(val orderOnlineResponse: OrderOnlineResponse, val hasSameAddress: Boolean,
                                val isCollectFrom: Boolean)
