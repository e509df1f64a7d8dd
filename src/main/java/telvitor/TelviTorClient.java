/*
 * Validates a TelviTorRequest and, if it passes, records it as a pending request and opens its URI
 * through a SwitchClient. Checks run in a fixed order: the request code, then that a return URL
 * scheme is present, then that some activity handles that scheme, then that some activity handles
 * an https URL. The first failure becomes the message of a thrown BrowserSwitchException. The
 * request is stored before the URI is opened.
 */
package telvitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.BrowserSwitchException;

import browser.SwitchClient;

public final class TelviTorClient {
    public final ValueProvider pendingStore;
    public final PendingRequestStore switchStore;
    public final SwitchComponents components;

    public TelviTorClient() {
        this.pendingStore = new ValueProvider(0);
        this.switchStore = PendingRequestStore.INSTANCE;
        this.components = new SwitchComponents();
    }

    public final void start(@NonNull FragmentActivity activity, @NonNull TelviTorRequest request) throws BrowserSwitchException {
        final Context applicationContext = activity.getApplicationContext();

        final Uri requestUrl = request.uri;
        int requestCode = request.requestCode;
        String returnUrlScheme = request.returnUrlScheme;
        String errorMessage = null;
        // Only Integer.MIN_VALUE is rejected here, and any other code, including 0 or a negative
        // value, passes this check.
        if (requestCode == Integer.MIN_VALUE) {
            errorMessage = "Request code cannot be Integer.MIN_VALUE";
        } else {
            if (returnUrlScheme != null) {
                pendingStore.getClass();
                String uriScheme = returnUrlScheme + "://";
                Intent checkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriScheme));
                checkIntent.addCategory(Intent.CATEGORY_DEFAULT);
                checkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // An empty match list means nothing on the device accepts the return scheme, so
                // the request fails before any browser check.
                if (applicationContext.getPackageManager().queryIntentActivities(checkIntent, 0).isEmpty()) {
                    errorMessage = "The return url scheme was not set up, incorrectly set up, or more than one Activity on this device defines the same url scheme in it's Android Manifest. See https://github.com/braintree/browser-switch-android for more information on setting up a return url scheme.";
                } else {
                    PackageManager pkgm = applicationContext.getPackageManager();
                    final Intent browserLaunchIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                    // Tests whether any activity can view a plain https URL. The requested URI is
                    // only used in the message, where ": " and the URI are appended when it is
                    // non-null.
                    if (pkgm.queryIntentActivities(browserLaunchIntent2, 0).isEmpty()) {
                        StringBuilder sb = new StringBuilder("No installed activities can open this URL");
                        if (requestUrl != null) {
                            sb.append(": " + requestUrl.toString());
                        }
                        errorMessage = sb.toString();
                    }
                }
            } else {
                errorMessage = "A returnUrlScheme is required.";
            }
        }
        if (errorMessage != null) {
            BrowserSwitchException telviTorException = new BrowserSwitchException(errorMessage);
            throw telviTorException;
        }
        Context context = activity.getApplicationContext();
        final Uri requestUrl2 = request.uri;
        int requestCode2 = request.requestCode;
        String returnUrlScheme2 = request.returnUrlScheme;
        // Every saved request gets null metadata and shouldNotify set to true.
        PendingRequest pendingRequest = new PendingRequest(requestCode2, requestUrl2, null, returnUrlScheme2, true);
        switchStore.getClass();
        // Saved with the application context before the launch below, so the record exists before
        // the URI is opened.
        PendingRequestStore.save(pendingRequest, context);
        // A new SwitchClient is built from the shared builder on every call, and it opens the
        // requested URI from the activity.
        SwitchClient browserRedirector = components.client.build();
        browserRedirector.launch(activity, requestUrl2);
    }
}
