/*
 * Builds an OrderReceipt from a JSON object body with OrderReceipt.fromJson and keeps the raw body
 * string on the receipt. A body that is not a JSON object throws before any receipt is set.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.core.models.kd.OrderReceipt;

import network.BaseResponse;

import org.json.JSONObject;

public class OrderReceiptResponse extends BaseResponse {
    public OrderReceipt orderReceipt;

    public OrderReceipt getOrderReceipt() {
        return orderReceipt;
    }

    @Override
    public void parseSuccess(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        orderReceipt = OrderReceipt.fromJson(root);
        // Keep the original json on the receipt.
        orderReceipt.json = json;
    }
}
