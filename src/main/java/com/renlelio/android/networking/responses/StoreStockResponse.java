/*
 * Deserializes a JSON array body into StoreStock[] with the injected Gson. For a non-null gson
 * this goes through New Relic's GsonInstrumentation. getResponse returns the array, or null before
 * parsing.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.model.StoreStock;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import network.BaseResponse;

@Instrumented
public class StoreStockResponse extends BaseResponse {

    public Gson gson;
    public StoreStock[] response;

    public StoreStockResponse(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void parseSuccess(String response) throws Exception {
        // The field named response is shadowed by the parameter of the same name, so this. is
        // required to assign the field.
        this.response = !(gson instanceof Gson) ? gson.fromJson(response, StoreStock[].class)
                : GsonInstrumentation.fromJson(gson, response, StoreStock[].class);
    }

    public StoreStock[] getResponse() {
        return response;
    }
}
