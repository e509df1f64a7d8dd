/*
 * Wraps the MyJLSpec parsed from the response string by MyJLSpec.Companion.parse. The spec stays
 * null until parseSuccess runs, and setMyJLSpec can replace it directly.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.model.MyJLSpec;

import app.shop.modules.core.network.responses.StringResponse;

public class MyJLResponse  extends StringResponse {

    public MyJLSpec myJLSpec;

    public MyJLResponse() {
    }

    public MyJLSpec getMyJLSpec() {
        return myJLSpec;
    }

    public void setMyJLSpec(MyJLSpec myJLSpec) {
        this.myJLSpec = myJLSpec;
    }

    @Override
    public void parseSuccess(String response) throws Exception {
            myJLSpec = MyJLSpec.Companion.parse(response);
    }

}
