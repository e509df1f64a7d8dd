/*
 * Enumerates three order status badges: dispatched, return requested and cancelled.
 */
package com.renlelio.android.order.presentation.component.model.online_order

enum class OrderStatusBadge {
  DISPATCHED, RETURN_REQUESTED, CANCELLED
}
