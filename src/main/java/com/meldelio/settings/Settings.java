/*
 * Holds runtime configuration: a first-party domain, a tag container base URL and HTML, flags for
 * method-call opcodes, the JavaScript native bridge and performance metrics, and two nested groups
 * for notification and global metric flags. Most setters only store a value. The bridge and
 * performance-metric toggles also pass the change to the network manager or the performance
 * collection manager, both reached through Meldelio's static accessors. The URL and domain setters
 * check input with Utils.isValidUrl and log a warning instead of storing a rejected value.
 */
package com.meldelio.settings;

import com.meldelio.Meldelio;
import com.meldelio.MeldelioLogger;
import com.meldelio.utils.Utils;

public class Settings {
    /**
     * Stays null until setFirstPartyDomain accepts a domain.
     */
    private String mFirstPartyDomain;
    private String mTagContainerBaseUrl;
    private String mTagContainerBaseHtml;

    private boolean mMethodCallOpcodesEnabled = true;
    private boolean mJavascriptInterfaceNativeBridgeEnabled = true;
    private boolean mPerformanceMetricsEnabled = false;
    private FeatureSettings mFeatureSettings = new FeatureSettings();
    private PerformanceSettings mPerformanceSettings = new PerformanceSettings();

    public class FeatureSettings {
        private boolean mNotificationsEnabled = true;

        /**
         * @return whether or not notifications are enabled
         */
        public boolean areNotificationsEnabled() {
            return mNotificationsEnabled;
        }

        /**
         * Disable notifications
         */
        public void disableNotifications() {
            mNotificationsEnabled = false;
        }

        /**
         * Enable notifications
         */
        public void enableNotifications() {
            mNotificationsEnabled = true;
        }
    }

    /**
     * This flag is separate from mPerformanceMetricsEnabled, and nothing here keeps the two in
     * step.
     */
    public class PerformanceSettings {
        private boolean mGlobalMetricCollectionEnabled = true;

        public void disableGlobalMetricCollection() {
            mGlobalMetricCollectionEnabled = false;
        }

        public void enableGlobalMetricCollection() {
            mGlobalMetricCollectionEnabled = true;
        }

        /**
         * @return whether global metric collection is enabled.
         */
        public boolean isGlobalMetricCollectionEnabled() {
            return mGlobalMetricCollectionEnabled;
        }
    }

    public boolean areMethodCallOpcodesEnabled() {
        return mMethodCallOpcodesEnabled;
    }

    public boolean arePerformanceMetricsEnabled() {
        return mPerformanceMetricsEnabled;
    }

    public void disableJavascriptInterfaceNativeBridge() {
        // The guard stops a repeated disable from notifying the network manager again. The flag
        // still flips when the manager is null, and nothing here tells a manager created later.
        if (mJavascriptInterfaceNativeBridgeEnabled) {
            if (Meldelio.getNetworkManager() != null) {
                Meldelio.getNetworkManager().disableNativeBridge();
            }

            mJavascriptInterfaceNativeBridgeEnabled = false;
        }
    }

    public void disableMethodCallOpcodes() {
        mMethodCallOpcodesEnabled = false;
    }

    public void disablePerformanceMetrics() {
        mPerformanceMetricsEnabled = false;

        // Before initialization only the flag is recorded and no collection is stopped.
        if (Meldelio.getInstance().isInitialized()) {
            Meldelio.getPerformanceCollectionManager().stopCollection();
        }
    }

    public void enableJavascriptInterfaceNativeBridge() {
        if (!mJavascriptInterfaceNativeBridgeEnabled) {
            if (Meldelio.getNetworkManager() != null) {
                Meldelio.getNetworkManager().enableNativeBridge();
            }

            mJavascriptInterfaceNativeBridgeEnabled = true;
        }
    }

    public void enableMethodCallOpcodes() {
        mMethodCallOpcodesEnabled = true;
    }

    public void enablePerformanceMetrics() {
        mPerformanceMetricsEnabled = true;

        // Collection starts right away only once the instance is initialized; before that, only
        // the flag changes.
        if (Meldelio.getInstance().isInitialized()) {
            Meldelio.getPerformanceCollectionManager().startCollection();
        }
    }

    public String getBaseHtml() {
        return mTagContainerBaseHtml;
    }

    public FeatureSettings getFeatureSettings() {
        return mFeatureSettings;
    }

    public String getFirstPartyDomain() {
        return mFirstPartyDomain;
    }

    public PerformanceSettings getPerformanceSettings() {
        return mPerformanceSettings;
    }

    public String getTagContainerBaseUrl() {
        return mTagContainerBaseUrl;
    }

    public boolean isJavascriptInterfaceNativeBridgeEnabled() {
        return mJavascriptInterfaceNativeBridgeEnabled;
    }

    /**
     * @param domain the first party domain
     */
    public void setFirstPartyDomain(String domain) {
        if (!Utils.isValidUrl("https://" + domain)) {
            MeldelioLogger.warn("The specified first-party domain " + domain  +  " is not a valid url. Falling back to nexus.meldelio.com.");
            return;
        }

        mFirstPartyDomain = domain;
    }

    public void setTagContainerBaseUrl(String baseUrl) {
        // Passing null here also clears any base HTML set earlier.
        setTagContainerBaseUrl(baseUrl, null);
    }

    public void setTagContainerBaseUrl(String baseUrl, String baseHtml) {
        if (Utils.isValidUrl(baseUrl)) {
            mTagContainerBaseUrl = baseUrl;
        } else {
            MeldelioLogger.warn("Unable to set the base URL of the Meldelio Web View. The url " + baseUrl + " is not valid.");
        }

        // The HTML is stored even when the URL was rejected, so it can pair with an older base
        // URL.
        mTagContainerBaseHtml = baseHtml;
    }
}
