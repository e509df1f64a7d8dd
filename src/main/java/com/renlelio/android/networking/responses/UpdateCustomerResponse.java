/*
 * Ignores the body of a customer update response; parseSuccess reads nothing.
 */
package com.renlelio.android.networking.responses;

import network.BaseResponse;

public class UpdateCustomerResponse extends BaseResponse {

    @Override
    public void parseSuccess(String response) throws Exception {
    }
}
