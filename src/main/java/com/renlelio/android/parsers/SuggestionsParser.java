/*
 * Parses search suggestion JSON into Suggest objects. parse() finds the suggestions array and
 * hands it to parseSuggestAray, which builds each entry through parseSuggest and keeps only
 * entries with a non-empty term.
 */
package com.renlelio.android.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.renlelio.android.model.Suggest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionsParser {

    public static final String TAG = SuggestionsParser.class.getName();

    public static final String SUGGESTIONS = "suggestions";
    public static final String TERM = "term";
    public static final String IMAGE = "image";
    public static final String TITLE = "title";
    public static final String ATG_CODE = "atgCode";

    /**
     * Never throws JSONException: if the text is not a JSON object or has no suggestions array,
     * the error is logged, the array stays null and the finally block returns an empty list.
     */
    public static List<Suggest> parse(String content) {
        JSONArray suggestionsArray = null;
        try {
            JSONObject rootObject = new JSONObject(content);
            suggestionsArray = rootObject.getJSONArray(SUGGESTIONS);
        } catch (JSONException ex) {
            Log.e(TAG, ex.toString());
        } finally {
            return parseSuggestAray(suggestionsArray);
        }
    }

    public static Suggest parseSuggest(JSONObject suggestObject) throws JSONException {
        // The null fallback makes absent fields null rather than empty strings.
        Suggest suggest = new Suggest(suggestObject.optString(TERM, null), suggestObject.optString(IMAGE, null),
                suggestObject.optString(TITLE, null), suggestObject.optString(ATG_CODE, null));
        return suggest;

    }

    public static List<Suggest> parseSuggestAray(JSONArray suggestAray) {
        final List<Suggest> suggests = new ArrayList<Suggest>();
        if (suggestAray == null) {
            return suggests;
        }
        for (int i = 0; i < suggestAray.length(); i++) {
            // Bad elements are logged and skipped one at a time, e.g. [{"term":"tv"}, 5,
            // {"title":"x"}] yields one Suggest, because 5 is not an object and the third entry
            // has no term.
            try {
                Suggest suggest = parseSuggest(suggestAray.getJSONObject(i));
                if (suggest != null && !TextUtils.isEmpty(suggest.getTerm())) {
                    suggests.add(suggest);
                }
            } catch (JSONException exception) {
                Log.e(TAG, exception.toString());
            }
        }
        return suggests;
    }

}
