/*
 * Parses a page of order history. Each object in the required orders array becomes an OrderObleLix
 * carrying its own JSON text, and SaleReversal entries are dropped. The optional pagination object
 * fills the Pagination created in the constructor. Orders accumulate in the list across
 * parseSuccess calls on one instance.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.core.models.kd.OrderObleLix;
import com.renlelio.android.model.Pagination;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.shop.modules.core.network.responses.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("serial")
@Instrumented
public class OrdersResponse extends StringResponse {

	public static final String ORDERS = "orders";
	public Pagination pagination;
	public List<OrderObleLix> orders = new ArrayList<>();

	public OrdersResponse() {
		orders = new ArrayList<>();
		pagination = new Pagination();
	}

	@Override
	public void parseSuccess(String json) throws Exception {

		final JSONObject jsonObject = new JSONObject(json);

		// getJSONArray throws JSONException when orders is missing or is not an array, and that
		// fails the whole parse.
		final JSONArray ordersArray = jsonObject.getJSONArray(ORDERS);
		if(ordersArray != null) {
			for(int i = 0; i < ordersArray.length(); i++) {
				final JSONObject orderJson = ordersArray.getJSONObject(i);
				if(orderJson != null) {
					OrderObleLix order = OrderObleLix.fromJson(orderJson);
					// The order's JSON text is produced through the New Relic
					// JSONObjectInstrumentation wrapper and stored on the order.
					order.json = JSONObjectInstrumentation.toString(orderJson);

					// order.type must be non-null here. Only an exact, case-sensitive SaleReversal
					// match is left out.
					if(!order.type.equals("SaleReversal")) {
						orders.add(order);
					}
				}
			}
		}

		final JSONObject paginationJson = jsonObject.optJSONObject("pagination");

		// Without a pagination object, the Pagination keeps the default state it was given in the
		// constructor.
		if(paginationJson != null) {
			pagination.parse(paginationJson);
		}
	}

	public List<OrderObleLix> getHistoryOrders() {
		return orders;
	}

	public Pagination getPagination() {
		return pagination;
	}
}
