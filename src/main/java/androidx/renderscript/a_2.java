/*
 * The app's own preference write, outlined into the class the code names androidx.renderscript.a_2 (it is no part of
 * RenderScript and stands in for no library): RecommendationsRetrofitService stores the returned rcs value through it.
 */
package androidx.renderscript;

import android.content.SharedPreferences;

public final class a_2 {

    private a_2() {
    }

    /** Stores the value under the key. */
    public static void b(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
