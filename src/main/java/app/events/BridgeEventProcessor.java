/*
 * Holds state that other classes fill in: a static instance slot, a page name, and a Flutter view
 * reference that FlutterViewFinder sets. It also owns a new R0_2 and a logger tagged
 * "BridgeEventProcessor".
 */
package app.events;

import androidx.annotation.NonNull;

public final class BridgeEventProcessor {
    /**
     * Public and static but not set here, so callers assign and read it.
     */
    public static BridgeEventProcessor instance;
    public String pageName;
    public FlutterViewReference flutterView;

    @NonNull
    public final com.solraren.android.sdk.R0_2 eventSink;

    @NonNull
    public final com.solraren.android.core.features.logging.a_2 logger;

    public BridgeEventProcessor() {
        com.solraren.android.sdk.R0_2 r0_2 = new com.solraren.android.sdk.R0_2();
        this.logger = new com.solraren.android.core.features.logging.a_2("BridgeEventProcessor");
        this.eventSink = r0_2;
    }
}
