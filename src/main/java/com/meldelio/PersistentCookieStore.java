/*
 * Keeps OkHttp cookies in a concurrent in-memory map and mirrors them to SharedPreferences. Each
 * cookie is stored under "cookie_" plus its key as a hex string of its Java-serialized
 * SerializableCookie form. A comma-joined "names" entry lists the keys. The constructor reads that
 * list back, decodes each cookie and then removes expired ones. saveCookie and removeExpired
 * rewrite the list from the current map keys.
 */
package com.meldelio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;

public class PersistentCookieStore {
    public final SharedPreferences prefs;
    public final ConcurrentHashMap<String, Cookie> cookies;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", 0);
        cookies = new ConcurrentHashMap<String, Cookie>();

        // Load any previously stored cookies into the store
        String prefsCookieNames = prefs.getString("names", null);

        if(prefsCookieNames != null) {
            // Names are split on commas, so each stored key must match a "cookie_" entry; a
            // missing or undecodable entry is skipped and not loaded.
            String[] uniqueNames = TextUtils.split(prefsCookieNames, ",");
            for (String name : uniqueNames) {
                String encodedCookie = prefs.getString("cookie_" + name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = this.deserializeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        this.cookies.put(name, decodedCookie);
                    }
                }
            }

            // Clear out expired cookies
            this.removeExpired(new Date());
        }
    }

    //saves a cookie to persistent store
    public void saveCookie(Cookie cookie) {
        // The key joins name and domain with no separator; cookie "sid" on domain "host" is stored
        // as "sidhost", so the same name on another domain gets its own entry.
        String name = cookie.name() + cookie.domain();

        // Save cookie into local store, or remove if expired
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            this.cookies.put(name, cookie);
        } else {
            this.cookies.remove(name);
        }

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = this.prefs.edit();
        // The names list is rebuilt from the map after the put or remove above, so a cookie that
        // has just expired drops out of it.
        prefsWriter.putString("names", TextUtils.join(",", this.cookies.keySet()));
        prefsWriter.putString("cookie_" + name, this.serializeCookie(new SerializableCookie(cookie)));
        prefsWriter.commit();
    }

    /**
     * Reads pairs of hex digits into bytes; "0A" gives a high nibble of 0 and a low digit of 10,
     * so the byte is 10.
     */
    public byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] buffer = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(str.charAt(i), 16) << 4;
            buffer[i / 2] = (byte) (Character.digit(str.charAt(i + 1), 16) + high);
        }

        return buffer;
    }

    //removes expired cookies from store, returns true if any were removed
    public boolean removeExpired(Date date) {
        boolean removed = false;
        SharedPreferences.Editor prefsWriter = this.prefs.edit();

        // ConcurrentHashMap iterators tolerate removal during the loop, so entries can be removed
        // while iterating. A cookie is removed only when it expires strictly before the given
        // time.
        for (Map.Entry<String, Cookie> entry : this.cookies.entrySet()) {
            String name = entry.getKey();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < date.getTime()) {
                removed = true;
                this.cookies.remove(name);
                prefsWriter.remove("cookie_" + name);
            }
        }

        if(removed) {
            prefsWriter.putString("names", TextUtils.join(",", this.cookies.keySet()));
        }

        // Commits even when nothing was removed; the names list is rewritten only when something
        // was.
        prefsWriter.commit();

        return removed;
    }

    public List<Cookie> getCookies() {
        // Returns a snapshot copy, so later changes to the store do not show up in the list the
        // caller holds.
        return new ArrayList<Cookie>(this.cookies.values());
    }

    //
    // Storage Serialization and Deserialization
    //

    public String serializeCookie(SerializableCookie cookie) {
        String result;

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // Any failure while writing makes this return null instead of a hex string.
            new ObjectOutputStream(out).writeObject(cookie);
        } catch (Exception e) {
            return null;
        }

        byte[] bytes = out.toByteArray();

        result = this.bytesToHex(bytes);

        return result;
    }

    public Cookie deserializeCookie(String stringBytes) {
        byte[] bytes = this.hexToBytes(stringBytes);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Any decoding or cast failure leaves the cookie null; the constructor skips null
            // results.
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (Exception e) {
            if (MeldelioLogger.i()) {
                MeldelioLogger.a("Unable to decode cookie.", e);
            }
        }

        return cookie;
    }

    public String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length * 2);

        for (byte b : bytes) {
            // Masking makes the byte unsigned, so -1 becomes 255 and prints as "ff".
            int unsignedByte = b & 255;

            // Values below 16 get a leading zero, keeping two digits per byte; 5 becomes "05",
            // which hexToBytes relies on to read digits in pairs.
            if (unsignedByte < 16) {
                buffer.append('0');
            }

            buffer.append(Integer.toHexString(unsignedByte));
        }

        // The output is upper-cased; hexToBytes reads either case through Character.digit.
        return buffer.toString().toUpperCase();
    }
}
