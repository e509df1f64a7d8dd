/*
 * Deserializes an online order details body into an OrderDetailResponse using the Gson supplied at
 * construction. The result is exposed through getOrderDetailOnlineResponce.
 */
package com.renlelio.android.networking.responses;

import com.google.gson.Gson;
import com.renlelio.android.order.model.online_response.OrderDetailResponse;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import network.BaseResponse;

@Instrumented
public class OrderOnlineResponce extends BaseResponse {
	public final Gson gson;
	public OrderDetailResponse responce;


	public OrderOnlineResponce(Gson gson) {
		this.gson = gson;
	}

	@Override
	public void parseSuccess(String response) throws Exception {
		// For a non-null gson, parsing goes through GsonInstrumentation.fromJson, the New Relic
		// agent's wrapper around Gson.fromJson, with OrderDetailResponse as the target type. The
		// field stays null until this runs.
		responce = !(gson instanceof Gson) ? gson.fromJson(response, OrderDetailResponse.class)
				: GsonInstrumentation.fromJson(gson, response, OrderDetailResponse.class);
	}

	public OrderDetailResponse getOrderDetailOnlineResponce() {
		return responce;
	}

}
