/*
 * Turns a URL-decoded checkout result location into a map of its query parameters, starting from
 * the purchaseID parameter.
 */
package com.renlelio.android.parsers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class CheckoutResultParser {

    public static HashMap<String, String> getDataHashMap(String location) {
        String urlDecodedString = null;
        try {
            urlDecodedString = URLDecoder.decode(location, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }

        // Everything before the first "purchaseID" is dropped, e.g.
        // "...?x=1&purchaseID=42&status=ok" becomes "purchaseID=42&status=ok".
        String queryStr = urlDecodedString.substring(urlDecodedString.indexOf("purchaseID"), urlDecodedString.length());
        String[] dataPair = queryStr.split("&");
        HashMap<String, String> dataHashMap = new HashMap<String, String>();
        for (String data : dataPair) {
            String[] finalData = null;
            try {
                // Splits on the first '=', so "a=b=c" gives key "a", value "b=c"; a segment
                // without '=' makes substring(0, -1) throw and is skipped.
                finalData = new String[] {data.substring(0, data.indexOf("=")),
                        data.substring(data.indexOf("=") + 1, data.length()) };
            } catch (final IndexOutOfBoundsException e) {
                continue;
            }
            // A repeated key keeps its last value.
            dataHashMap.put(finalData[0], finalData[1]);
        }
        return dataHashMap;
    }
}
