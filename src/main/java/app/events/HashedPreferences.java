/*
 * Stores ints and booleans in a named SharedPreferences file under keys replaced by the hex digest
 * from TaskDispatcher's string constructor. Reads return the default, and writes do nothing, when
 * h_2.b returns true for the key. The same key always hashes to the same stored key, so readers
 * and writers agree.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.solraren.android.core.utils.h_2;

/**
 * A wrapper around {@link SharedPreferences} that hashes every key with MD5 before storing
 * or retrieving values.
 */
public class HashedPreferences {

    @NonNull
    public final SharedPreferences prefs;

    public HashedPreferences(@NonNull Context context, @NonNull String filename) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(filename, 0);
    }

    /**
     * Returns null when TaskDispatcher left its payload unset, which happens when h_2.b is true
     * for the key or hashing threw.
     */
    public static String hashKey(String key) {
        return (String) new TaskDispatcher(key).payload;
    }

    /**
     * The default comes first here but last in getBoolean; because int and String differ, swapped
     * arguments fail to compile.
     */
    public final int getInt(int defaultValue, @NonNull String key) {
        if (h_2.b(key)) {
            return defaultValue;
        }
        return this.prefs.getInt(hashKey(key), defaultValue);
    }

    public final boolean containsKey(@NonNull String key) {
        return !h_2.b(key) && this.prefs.contains(hashKey(key));
    }

    public final boolean getBoolean(@NonNull String key, boolean defaultValue) {
        if (h_2.b(key)) {
            return defaultValue;
        }
        return this.prefs.getBoolean(hashKey(key), defaultValue);
    }

    public final void putInt(int value, @NonNull String key) {
        if (h_2.b(key)) {
            return;
        }
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        editorEdit.putInt(hashKey(key), value);
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        editorEdit.apply();
    }

    public final void putBoolean(@NonNull String key, boolean value) {
        if (h_2.b(key)) {
            return;
        }
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        editorEdit.putBoolean(hashKey(key), value);
        editorEdit.apply();
    }

    public final void remove(@NonNull String key) {
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        // remove has no h_2.b guard, so for a key that check rejects, hashKey yields null and null
        // is passed to remove.
        editorEdit.remove(hashKey(key));
        editorEdit.apply();
    }
}
