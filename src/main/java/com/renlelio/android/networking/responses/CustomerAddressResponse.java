/*
 * Reads the id of a created or updated customer address and the isCRMAvailable flag from a JSON
 * object body. Missing keys leave 0 and false.
 */
package com.renlelio.android.networking.responses;

import network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAddressResponse extends BaseResponse {
    public static final String CUSTOMER_ADDRESS_ID = "CustomerAddressId";
    public static final String IS_CRM_AVAILABLE_ID = "isCRMAvailable";

    public int customerAddressId;
    public boolean isCrmAvailable;

    public int getCustomerAddressId() {
        return customerAddressId;
    }
    public void setCustomerAddressId(int customerAddressId) {
        this.customerAddressId = customerAddressId;
    }
    public boolean isCrmAvailable() {
        return isCrmAvailable;
    }

    @Override
    public void parseSuccess(String response) throws Exception {
        try {
            JSONObject root = new JSONObject(response);

            // optInt also accepts a numeric string, and yields 0 when the key is absent or not
            // numeric.
            customerAddressId = root.optInt(CUSTOMER_ADDRESS_ID);
            isCrmAvailable = root.optBoolean(IS_CRM_AVAILABLE_ID);

        } catch (JSONException e) {
            // A body that is not a JSON object reaches the caller as the same JSONException.
            throw e;
        }
    }
}
