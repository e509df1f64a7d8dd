package com.renlelio.android.order.presentation

import app.ui.stub.ViewTypes
import com.renlelio.android.core.db.entities.OrderCache
import com.renlelio.android.core.models.enums.OrderState
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.order.network.response.OrderDetailDTO
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import io.reactivex.rxjava3.functions.Function
import org.json.JSONException
import org.json.JSONObject

internal class CachedOrderListMapper(
  private val viewModel: CachedOrdersViewModel,
) : Function<List<OrderCache>, List<ViewTypes>> {
  /**
   * Produces one item per cache entry, in input order.
   */
  override fun apply(it: List<OrderCache>): List<ViewTypes> {
    return it.map {
      // Retained orders are stored as kitchen drawer items, the rest as order details
      if (it.orderState == OrderState.RETAIN) {
        try {
          // A null rawData, a null parse result or malformed JSON all fall back to an empty
          // CachedObleLixItem, so one bad row does not fail the whole list.
          val parsed = it.rawData?.let { rawData -> CachedObleLixItem.parse(JSONObject(rawData)) }
          return@map parsed ?: CachedObleLixItem()
        } catch (e: JSONException) {
          return@map CachedObleLixItem()
        }
      }

      return@map GsonInstrumentation.fromJson(
        viewModel.mapper.gson, it.rawData, OrderDetailDTO::class.java
      ).run {
        // adapterItemId mirrors the order id, and every non-retained entry gets the same type tag.
        this.adapterItemId = this.id
        this.type = "CACHED_KD_ONLINE"
        return@run this
      }
    }
  }
}
