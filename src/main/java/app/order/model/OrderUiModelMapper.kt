package app.order.model

import app.productformat.BundleItemCounter
import com.renlelio.android.R
import com.renlelio.android.order.network.response.OrderItemDTO
import com.renlelio.android.order.network.response.toBundleMap
import com.renlelio.android.order.network.response.toOrderAdjustmentsUiModel
import com.renlelio.android.order.presentation.component.model.online_order.OrderStatusBadge
import app.support2.DateUtils
import app.analytics.helpers.CurrencyFormatter
import app.ui.stub.ViewTypes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Converts OrderResponseWrapperModel to a list of UI models ready for display.
 *
 * This method handles:
 * - Filtering stock items by back-order state or by the current delivery
 * - Creating OrderItemUiModel for each product
 * - Applying bundle logic
 * - Handling order status updates (cancellations, returns)
 * - Adding the services of each product
 * - Adding the CTA button of the delivery
 *
 * @param priceUtils Price formatter for currency formatting
 * @param dateTimeUtils Date formatter for date calculations
 * @param bundleItemCounter Bundle tracking state
 * @param isBackOrdered If true, only show back-ordered items; if false, only show items of the current delivery
 * that are not back-ordered
 * @return List of UI models ready for RecyclerView display
 */
fun OrderResponseWrapperModel.toUiModels(
    priceUtils: CurrencyFormatter,
    dateTimeUtils: DateUtils,
    bundleItemCounter: BundleItemCounter,
    isBackOrdered: Boolean
): List<ViewTypes> {
    // Early return if order response is not successful
    if (!orderOnlineResponse.isSuccess()) return emptyList()

    // Combine all items: back-ordered items + delivery items
    val allItems = buildList {
        // Add back-ordered items from order section
        addAll(orderOnlineResponse.orderDetailOnlineResponse.backOrderedItems)
        // Add items from delivery section
        delivery?.items?.let { addAll(it) }
    }
    val filteredBackOrderedItems = allItems.filter { orderItemDTO ->
        // Only include STOCK_ITEM types
        if (orderItemDTO.itemType == "STOCK_ITEM") {
            // Filter based on isBackOrdered flag
            if (isBackOrdered) {
                // In back-order mode an item is kept if any of its units is back-ordered,
                // whichever delivery it belongs to.
                return@filter orderItemDTO.unitStates.any { it.status == "BACKORDERED" }
            } else {
                // In delivery mode an item needs a unit in this delivery and a unit that is not
                // back-ordered; each check runs over all units on its own.
                return@filter orderItemDTO.unitStates.any { it.deliveryId == delivery?.id } &&
                    orderItemDTO.unitStates.any { it.status != "BACKORDERED" }
            }
        } else {
            // Only STOCK_ITEM entries pass; every other item type is dropped here.
            return@filter false
        }
    }

    // Get fully cancelled status from order detail
    val isOrderFullyCancelled = orderOnlineResponse.orderDetailOnlineResponse.isOrderFullyCancelled

    // Process each order item and build list of UI models
    return buildList {
            // Items are handled in list order, so the bundle counter only numbers a bundle
            // correctly when its items arrive one after another.
            for (orderItemDTO in filteredBackOrderedItems) {
                val unitPrice = orderItemDTO.unitPrice
                val unitStates = orderItemDTO.unitStates

                // Calculate quantity and total price
                val itemQuantity = priceUtils.sumQuantities(unitStates).toDouble()
                // For example, 3 units at 12.50 give a total of 37.50.
                val itemTotalPrice = itemQuantity * unitPrice.value

                // Create base order item UI model
                val orderItemUiModel = OrderItemUiModel(
                    adapterItemId = orderItemDTO.skuId,
                    name = orderItemDTO.name,
                    imageUrl = orderItemDTO.imageSource,
                    unitStates = unitStates,
                    webPimItemId = orderItemDTO.webPimItemId,
                    productCode = orderItemDTO.productCode,
                    unitPrice = priceUtils.formatCurrency(unitPrice.currency, unitPrice.value),
                    quantityPrice = priceUtils.formatCurrency(unitPrice.currency, itemTotalPrice),
                    quantity = itemQuantity.toInt().toString(),
                    quantityDouble = itemQuantity,
                    bundleCount = bundleItemCounter.addBundleText(
                        filteredBackOrderedItems.toBundleMap(),
                        orderItemDTO
                    ),
                    orderStatusBadge = when {
                        // Order of checks matters: no units gives no badge, and a return section
                        // wins over shipped or cancelled. Units that mix SHIPPED and CANCELLED
                        // fall through to no badge.
                        unitStates.isEmpty() -> null
                        this@toUiModels.returnSection -> OrderStatusBadge.RETURN_REQUESTED
                        unitStates.map { it.status }.let {
                            it.contains("SHIPPED") && !it.contains("CANCELLED")
                        } -> OrderStatusBadge.DISPATCHED
                        unitStates.map { it.status }.let {
                            !it.contains("SHIPPED") && it.contains("CANCELLED")
                        } -> OrderStatusBadge.CANCELLED
                        else -> null
                    }
                )

                val currencyCode = unitPrice.currency
                // Without units, priceState keeps whatever the model starts with.
                if (orderItemDTO.units.isNotEmpty()) {
                    val adjustments = orderItemDTO.units.toOrderAdjustmentsUiModel(priceUtils)
                    val rawTotalAdjustment = adjustments.orderSum
                    // Only a positive adjustment rewrites the total, e.g. 37.50 - 5.00 = 32.50;
                    // zero or negative adjustments leave it as built.
                    if (rawTotalAdjustment > 0) {
                        adjustments.rawOrderTotal = itemTotalPrice - rawTotalAdjustment
                        adjustments.orderTotal = priceUtils.formatCurrency(
                            currencyCode = currencyCode,
                            amount = adjustments.rawOrderTotal
                        )
                    }
                    orderItemUiModel.priceState = adjustments
                }

                // A fully cancelled order skips the per-item cancelled and returned amounts.
                if (!isOrderFullyCancelled) {
                    // Cancelled amounts are applied before returned ones, and both start from the
                    // same itemTotalPrice.
                    orderItemUiModel.priceState.applyCancelledAmounts(priceUtils, orderItemDTO, itemTotalPrice)
                    orderItemUiModel.priceState.applyReturnedAmounts(priceUtils, orderItemDTO, itemTotalPrice)
                }

                // Add the main order item UI model
                add(orderItemUiModel)

                // Create and add service items UI model if services exist
                val orderServices = OrderServices(
                    orderItems = allItems,
                    productId = orderItemDTO.id.toInt(),
                    productPriceCurrency = orderItemDTO.unitPrice.currency,
                    isOrderFullyCancelled = isOrderFullyCancelled
                )

                orderServices.toServiceItemsModel(priceUtils)?.let {
                    add(it)
                }

                // Add the first CTA of the delivery, moving it to the end of the list if already present
                if (!isOrderFullyCancelled && showCTA && delivery != null) {
                    val deliveryCta = DeliveryCTA(orderItemDTO, delivery, orderDate)
                    val ctaUiModels = deliveryCta.buildCTAUiModel(dateTimeUtils)
                    // Only the first CTA is used. Removing an equal entry and adding it again
                    // leaves one copy of the CTA, after the latest item of the delivery.
                    if (ctaUiModels.isNotEmpty()) {
                        val ctaUiModel = ctaUiModels[0]
                        remove(ctaUiModel)
                        add(ctaUiModel)
                    }
                }
            }
    }
}

/**
 * Returns the bundle position text ("item x of y") for the order item, or an empty string
 * when the item is not part of a bundle. Items of the same bundle are expected one after another.
 */
private fun BundleItemCounter.addBundleText(bundleItemCount: Map<Int, Int>, orderItem: OrderItemDTO): String {
    // A header id of 0 marks an item outside any bundle and leaves the counter state untouched.
    if (orderItem.bundleHeaderId == 0) return ""
    if (orderItem.bundleHeaderId == bundleHeaderId) {
        bundleItemPosition++
    } else {
        // A new bundle restarts at position 1 with its size from the map, or 0 if the map lacks
        // it. A bundle of 3 reads 1 of 3, 2 of 3, 3 of 3.
        bundleSize = bundleItemCount[orderItem.bundleHeaderId] ?: 0
        bundleHeaderId = orderItem.bundleHeaderId
        bundleItemPosition = 1
    }
    return context.getString(R.string.order_ui_model_mapper_get_string, bundleItemPosition, bundleSize)
}

/**
 * Builds the services attached to the product, or null when the product has none.
 */
private fun OrderServices.toServiceItemsModel(priceUtils: CurrencyFormatter): OrderItemServicesUiModel? {
    // Returns null when there are no items or the currency is empty.
    if (orderItems.isEmpty() || productPriceCurrency.isEmpty()) return null

    val services = ArrayList<ServiceUiModel>()
    var totalPrice = 0f
    var totalReturnPrice = 0f
    var totalCanceledPrice = 0f
    var totalQuantity = 0
    // A service belongs to this product when its type is a service type and its parentOrderItemId
    // equals productId.
    for (orderItem in orderItems) {
        val service = if (orderItem.itemType in ServiceItemTypes.serviceTypes &&
            orderItem.parentOrderItemId == productId
        ) {
            val quantity = priceUtils.sumQuantities(orderItem.unitStates)
            val itemPrice = quantity * orderItem.unitPrice.value
            val adjustments = OrderAdjustmentsUiModel()
            if (!isOrderFullyCancelled) {
                adjustments.applyCancelledAmounts(priceUtils, orderItem, itemPrice)
                adjustments.applyReturnedAmounts(priceUtils, orderItem, itemPrice)
            }
            totalQuantity += quantity
            // Running totals are kept as Float and converted back to Double for formatting.
            totalPrice += itemPrice.toFloat()
            totalCanceledPrice += adjustments.rawCanceledPrice.toFloat()
            totalReturnPrice += adjustments.rawReturnedPrice.toFloat()
            ServiceUiModel(
                title = orderItem.name,
                rawCanceledPrice = adjustments.rawCanceledPrice,
                quantity = quantity.toString(),
                priceTotal = priceUtils.formatAmount(
                    productPriceCurrency,
                    abs(itemPrice),
                    if (itemPrice < 0.0) "-%s%.2f" else "%s%.2f",
                    true
                ),
                canceledPrice = adjustments.canceledPrice,
                rawReturnPrice = adjustments.rawReturnedPrice,
                returnPrice = adjustments.returnedPrice
            )
        } else {
            null
        }
        if (service != null) {
            services.add(service)
        }
    }

    // Returns null when the matched services add up to zero units.
    if (totalQuantity == 0) return null
    return OrderItemServicesUiModel(
        totalQuantity.toString(),
        priceUtils.formatCurrency(productPriceCurrency, (totalPrice - totalCanceledPrice - totalReturnPrice).toDouble()),
        services,
        priceUtils.formatAmount(productPriceCurrency, totalCanceledPrice.toDouble(), "-%s%.2f", true),
        priceUtils.formatAmount(productPriceCurrency, totalReturnPrice.toDouble(), "-%s%.2f", true),
        totalCanceledPrice,
        totalReturnPrice
    )
}

/**
 * Builds the tracking CTAs of the delivery, one per consignment, as long as the delivery
 * is not made to measure and still has an item that is not fully cancelled.
 */
private fun DeliveryCTA.buildCTAUiModel(dateTimeUtils: DateUtils): List<CTAUiModel> = buildList {
    // Made-to-measure deliveries never get tracking CTAs.
    if (delivery.deliveryProposition != "madeToMeasure") {
        // At least one unit in the delivery must be in a status other than CANCELLED.
        val hasActiveItem = delivery.items.any { item -> item.unitStates.any { it.status != "CANCELLED" } }
        if (hasActiveItem) {
            for (consignment in delivery.consignments) {
                val isExpired = dateTimeUtils.isOlderThanThreeMonths(orderDate)
                val trackingURL = consignment.carrier?.trackingURL ?: ""
                val trackingNumber = consignment.carrier?.trackingNumber ?: ""
                val carrierDescription = consignment.carrier?.carrierDescription ?: ""
                // A CTA is trackable only with a non-blank URL on an order under three months old.
                val isTrackable = !trackingURL.isBlank() && !isExpired
                // Text precedence: expired first, then a URL, then no URL and no number, and
                // otherwise a number without a URL.
                val textRes = when {
                    isExpired -> R.string.is_expired
                    !trackingURL.isBlank() -> R.string.order_ui_model_mapper_string
                    trackingURL.isBlank() && trackingNumber.isBlank() -> R.string.order_ui_model_mapper_string_2
                    else -> R.string.order_ui_model_mapper_string_3
                }
                add(CTAUiModel(carrierDescription, trackingNumber, trackingURL, textRes, isButtonEnabled = isTrackable))
            }
        }
    }
}

/**
 * True when at least three months have passed since the order date, or when the date can't be parsed.
 */
private fun DateUtils.isOlderThanThreeMonths(orderDate: String): Boolean {
    val locale = Locale.ENGLISH
    val date = try {
        // The pattern has no zone, so the device's default time zone applies. Any trailing text
        // after the seconds is ignored, and a null result falls back to now, which counts as not
        // expired.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(orderDate) ?: Date()
    } catch (e: Exception) {
        // An unparseable date counts as expired.
        return true
    }
    val now = Calendar.getInstance(locale).time
    val expiry = Calendar.getInstance(locale).apply {
        time = date
        // Calendar clamps the day, so 30 November plus 3 months gives the last day of February.
        add(Calendar.MONTH, 3)
    }.time
    // Exactly three months counts as expired.
    return now >= expiry
}
