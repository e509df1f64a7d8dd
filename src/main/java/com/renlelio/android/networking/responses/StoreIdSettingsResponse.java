/*
 * Reads the store id map version and its mapping text from a JSON object. A null object leaves
 * both fields untouched.
 */
package com.renlelio.android.networking.responses;

import org.json.JSONObject;

public class StoreIdSettingsResponse {

    public int stockMapVersion;
    public String stockIdMapJSON;

    public int getStockMapVersion() {
        return stockMapVersion;
    }

    public String getStockIdMap() {
        return stockIdMapJSON;
    }

    public void parse(JSONObject response) {
        if (response != null) {
            // A missing or non-numeric version becomes -1, and a missing mapping becomes an empty
            // string.
            stockMapVersion = response.optInt("storeIdMapVersion", -1);
            stockIdMapJSON = response.optString("storeIdMapping");
        }
    }
}
