/*
 * Immutable pairing of a request code with the URI it targets.
 */
package telvitor;

import android.net.Uri;

public final class RequestTarget {
    public final int requestCode;
    public final Uri uri;

    public RequestTarget(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }
}
