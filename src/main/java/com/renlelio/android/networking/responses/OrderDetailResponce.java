/*
 * Holds the OrderDetail that OrderDetailSpecParser builds from a JSON response. getOrderDetailSpec
 * returns null until parseSuccess has been called on this instance.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.parsers.OrderDetailSpecParser;

import app.shop.modules.core.models.orders.OrderDetail;
import app.shop.modules.core.network.responses.StringResponse;

@SuppressWarnings("serial")
public class OrderDetailResponce extends StringResponse {


	public OrderDetail orderDetailsSpec;

	@Override
	public void parseSuccess(String json) throws Exception {
		orderDetailsSpec = OrderDetailSpecParser.parse(json);
	
	}

	public OrderDetail getOrderDetailSpec() {
		return orderDetailsSpec;
	}

}
