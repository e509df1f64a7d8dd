package model

import app.analytics.helpers.CurrencyFormatter
import app.order.model.OrderResponseWrapperModel
import app.order.model.toUiModels
import app.productformat.BundleItemCounter
import app.support2.DateUtils
import app.ui.stub.ViewTypes
import com.renlelio.android.order.network.response.OrderOnlineResponse

/**
 * The order whose items are listed outside its deliveries.
 */
class OrderItemsParams(val response: OrderOnlineResponse)

/**
 * The rows of the order's items that belong to no delivery: the back-ordered ones when
 * isBackOrdered is set.
 */
fun toOrderItemUiModels(
    params: OrderItemsParams,
    priceUtils: CurrencyFormatter,
    dateTimeUtils: DateUtils,
    bundleItemCounter: BundleItemCounter,
    isBackOrdered: Boolean
): List<ViewTypes> = OrderResponseWrapperModel(params.response)
    .toUiModels(priceUtils, dateTimeUtils, bundleItemCounter, isBackOrdered)
