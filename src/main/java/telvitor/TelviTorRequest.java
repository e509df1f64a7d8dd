/*
 * Mutable input for TelviTorClient.start: the target URI, the request code and the return URL
 * scheme.
 */
package telvitor;

import android.net.Uri;

public final class TelviTorRequest {
    public Uri uri;
    public int requestCode;
    public String returnUrlScheme;
}
