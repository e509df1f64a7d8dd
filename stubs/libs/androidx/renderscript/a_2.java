/*
 * Stand-in for the class the code names androidx.renderscript.a_2 (RenderScript support has no Maven artifact):
 * written from its one caller, which stores a string setting through it.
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
