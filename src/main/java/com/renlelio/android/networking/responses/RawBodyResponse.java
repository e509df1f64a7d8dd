/*
 * Keeps the response body as an unparsed string for getBody, which returns null until parseSuccess
 * runs.
 */
package com.renlelio.android.networking.responses;

import network.BaseResponse;

public class RawBodyResponse extends BaseResponse {

    public String body;

    @Override
    public void parseSuccess(String json) throws Exception {
        body = json;
    }

    public String getBody() {
        return body;
    }
}
