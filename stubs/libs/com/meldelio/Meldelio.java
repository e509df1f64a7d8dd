/*
 * Stand-in for the Meldelio tag-management SDK's entry point (com.meldelio), which no registry serves here.
 * Tag management is not rebuilt: events and page views go nowhere; bootstrap marks the SDK initialized and
 * the settings are the app tree's own com.meldelio.settings.Settings.
 */
package com.meldelio;

import android.content.Context;

import com.meldelio.settings.Settings;

import java.util.Map;

public final class Meldelio {

    private static final Meldelio INSTANCE = new Meldelio();
    private static final Settings SETTINGS = new Settings();
    private static final PerformanceCollectionManager PERFORMANCE = new PerformanceCollectionManager();

    private boolean initialized;

    private Meldelio() {
    }

    public static Meldelio getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void bootstrap(Context context, String accountId, String appId) {
        INSTANCE.initialized = true;
    }

    public static void restartActivity() {
    }

    public static void trackEvent(String event, Map<String, ?> data) {
    }

    public static void trackPageView(String page, Map<String, ?> data) {
    }

    /** No tag container web view is loaded, so there is no network manager. */
    public static NetworkManager getNetworkManager() {
        return null;
    }

    public static PerformanceCollectionManager getPerformanceCollectionManager() {
        return PERFORMANCE;
    }

    public static final class NetworkManager {
        public void enableNativeBridge() {
        }

        public void disableNativeBridge() {
        }
    }

    public static final class PerformanceCollectionManager {
        public void startCollection() {
        }

        public void stopCollection() {
        }
    }
}
