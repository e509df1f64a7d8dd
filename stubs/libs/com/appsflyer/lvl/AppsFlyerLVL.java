/*
 * Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl), which no registry serves here. The AppsFlyer
 * SDK calls checkLicense and names resultListener; without the class the JVM refuses to load the SDK's tracker. Like
 * any licence-server stand-in it always refuses: every check ends in onLvlFailure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String response, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
