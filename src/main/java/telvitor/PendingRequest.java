/*
 * Holds one request that is saved before launch and read back later: request code, target URL,
 * optional metadata, return URL scheme and a notify flag. toJson and fromJson use the same keys,
 * so a saved request round-trips through its JSON string. shouldNotify is the only mutable field.
 */
package telvitor;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class PendingRequest {
    public final Uri url;
    public final int requestCode;
    public final JSONObject metadata;
    public final String returnUrlScheme;
    public boolean shouldNotify;

    public PendingRequest(int requestCode, Uri url, JSONObject metadata, String returnUrlScheme, boolean shouldNotify) {
        this.url = url;
        this.requestCode = requestCode;
        this.metadata = metadata;
        this.returnUrlScheme = returnUrlScheme;
        this.shouldNotify = shouldNotify;
    }

    /**
     * requestCode, url and returnUrlScheme are required, and a missing key throws JSONException. A
     * missing metadata key gives null, and a missing shouldNotify defaults to true.
     */
    public static PendingRequest fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        int requestCode = object.getInt("requestCode");
        String url = object.getString("url");
        String returnUrlScheme = object.getString("returnUrlScheme");
        return new PendingRequest(requestCode, Uri.parse(url), object.optJSONObject("metadata"), returnUrlScheme, object.optBoolean("shouldNotify", true));
    }

    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("requestCode", this.requestCode);
        object.put("url", this.url.toString());
        object.put("returnUrlScheme", this.returnUrlScheme);
        object.put("shouldNotify", this.shouldNotify);
        JSONObject metadata = this.metadata;
        // Null metadata is left out of the JSON rather than written, so fromJson restores it as
        // null.
        if (metadata != null) {
            object.put("metadata", metadata);
        }
        return JSONObjectInstrumentation.toString(object);
    }
}
