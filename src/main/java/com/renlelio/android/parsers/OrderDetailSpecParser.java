/*
 * Parses an order detail response with OrderDetailParser and attaches the raw response text to the
 * returned result.
 */
package com.renlelio.android.parsers;

import app.base.feature.core.orders.detail.OrderDetail;
import app.base.feature.core.orders.detail.OrderDetailParser;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailSpecParser {

    public static OrderDetail parse(final String readBody) throws JSONException {
        JSONObject jsonObject = new JSONObject(readBody);

        final OrderDetailParser orderDetail = OrderDetailParser.parse(jsonObject);
        if (readBody != null) {
            // The returned OrderDetail carries both the parsed fields and this exact response
            // string.
            orderDetail.body = readBody;
            return orderDetail;
        } else {
            throw null;
        }
    }
}
