/*
 * Holds the CustomerSpec that CustomerSpecParser builds from the response body. getCustomerSpec
 * returns null until parseSuccess has run.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.model.CustomerSpec;
import com.renlelio.android.parsers.CustomerSpecParser;

import network.BaseResponse;

public class CustomerResponse  extends BaseResponse {

    public CustomerSpec customerSpec;

    public CustomerResponse() {
    }

    public CustomerSpec getCustomerSpec() {
        return customerSpec;
    }

    @Override
    public void parseSuccess(String response) throws Exception {
            customerSpec = CustomerSpecParser.parse(response);
    }
}
