/*
 * Connects the app to a privacy gateway object that lives in page Javascript. It reaches that
 * object only by queueing Javascript expressions on the shared queue manager and receiving their
 * values in ValueCallbacks. When Javascript becomes ready, a probe for the gateway sets the status
 * to ENABLED or DISABLED. While the status is DISABLED, most public methods log an error and then
 * return or answer their callback with null. Translation, environment and per-type cookie values
 * are chained into one prepared translation that feeds the banner and modal dialogs, while consent
 * and vendor data come back as JSON through the native bridge to one-shot listeners and are copied
 * into default shared preferences.
 */
package com.meldelio.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.ValueCallback;

import com.meldelio.Meldelio;
import com.meldelio.MeldelioLogger;
import com.meldelio.MeldelioManagerBase;
import com.meldelio.JavascriptBridge;
import com.meldelio.JavascriptRequest;
import com.meldelio.privacy.model.PrivacyConsentData;
import com.meldelio.privacy.model.PrivacyCookie;
import com.meldelio.privacy.model.PrivacyEnvironment;
import com.meldelio.privacy.model.PrivacyTranslation;
import com.meldelio.privacy.model.PrivacyVendorConsents;
import com.meldelio.privacy.ui.PrivacyBannerDialog;
import com.meldelio.privacy.ui.PrivacyModalDialog;
import com.meldelio.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bridges the Meldelio Privacy gateway in the page's Javascript to the app. Calls are queued as
 * Javascript requests, and the answers come back through ValueCallbacks. Consent and vendor data
 * arrive separately, through setConsentData and setVendorConsents.
 */
public class PrivacyManager extends MeldelioManagerBase implements JavascriptBridge.JavascriptReadyListener {

    private Activity mActivity;
    /**
     * Used to reach the default shared preferences when consent values are stored.
     */
    private Context mContext;

    /**
     * Starts as LOADING, which every guard here treats like ENABLED because the guards reject only
     * DISABLED; onJavascriptReady replaces it once the gateway probe answers.
     */
    private Status mStatus = Status.LOADING;

    /**
     * Set through setPrivacyUIManager and only handed back by getUIManager within this class.
     */
    private PrivacyUIManager mPrivacyUIManager;
    /**
     * The banner and modal are created lazily as the default dialogs on first open, unless a
     * custom implementation was set first.
     */
    private PrivacyBanner mPrivacyBanner;
    private PrivacyModal mPrivacyModal;

    /**
     * Pending one-shot consent callbacks; every access synchronizes on the list itself, because
     * responses can arrive on a different thread from registrations.
     */
    private List<ConsentDataChangedListener> mConsentDataChangedListeners = new ArrayList<>();
    private List<VendorConsentsChangedListener> mVendorConsentsChangedListeners = new ArrayList<>();

    /**
     * Only stores the references; nothing is registered until addListeners is called.
     */
    public PrivacyManager(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    // Escapes a value so it can be embedded in a single-quoted Javascript string literal.
    private static String escapeJavascriptString(String value) {
        // A null value passes through, and Java string concatenation at the call sites then puts
        // the four characters null between the quotes.
        if (value == null)
            return null;

        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example it's becomes it\'s and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // Listeners returning false are removed after being notified.
    private void notifyListenersOfConsentDataChanged(PrivacyConsentData privacyConsentData) {
        // The explicit Iterator is needed so iterator.remove can drop a listener mid-loop without
        // a ConcurrentModificationException; every pending listener receives the same data, so
        // when several getConsentData calls are outstanding, the first answer to arrive serves all
        // of them.
        synchronized (mConsentDataChangedListeners) {
            Iterator<ConsentDataChangedListener> iterator = mConsentDataChangedListeners.iterator();

            while (iterator.hasNext()) {
                ConsentDataChangedListener listener = iterator.next();

                if (!listener.onConsentDataChanged(privacyConsentData)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Same one-shot pattern as the consent listeners, applied to vendor consents delivered by
     * setVendorConsents.
     */
    private void notifyListenersOfVendorConsentsChanged(PrivacyVendorConsents privacyVendorConsents) {
        synchronized (mVendorConsentsChangedListeners) {
            Iterator<VendorConsentsChangedListener> iterator = mVendorConsentsChangedListeners.iterator();

            while (iterator.hasNext()) {
                VendorConsentsChangedListener listener = iterator.next();

                if (!listener.onVendorConsentsChanged(privacyVendorConsents)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Called by getConsentData before its script is queued, so the listener is in place before any
     * answer can come back.
     */
    private void registerConsentDataChangedListener(ConsentDataChangedListener listener) {
        synchronized (mConsentDataChangedListeners) {
            mConsentDataChangedListeners.add(listener);
        }
    }

    /**
     * Called by getVendorConsents before its script is queued, for the same reason as the consent
     * registration.
     */
    private void registerVendorConsentsChangedListener(VendorConsentsChangedListener listener) {
        synchronized (mVendorConsentsChangedListeners) {
            mVendorConsentsChangedListeners.add(listener);
        }
    }

    private void unregisterConsentDataChangedListener(ConsentDataChangedListener listener) {
        synchronized (mConsentDataChangedListeners) {
            mConsentDataChangedListeners.remove(listener);
        }
    }

    private void unregisterVendorConsentsChangedListener(VendorConsentsChangedListener listener) {
        synchronized (mVendorConsentsChangedListeners) {
            mVendorConsentsChangedListeners.remove(listener);
        }
    }

    /**
     * Registers for the Javascript-ready event, whose handler is what moves the status out of
     * LOADING in this class.
     */
    public void addListeners() {
        Meldelio.getNetworkManager().addJavascriptReadyListener(this);
    }

    public void closeBanner() {
        // Does nothing when no banner has been opened or set yet.
        if (mPrivacyBanner != null)
            mPrivacyBanner.close();
    }

    /**
     * Unlike the other gateway queries it does not check the status first, and it escapes the id
     * before placing it inside the single quotes.
     */
    public void doesEnvironmentExist(final String environmentId, ValueCallback<Boolean> environmentExistsCallback) {
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.environmentExists('" + escapeJavascriptString(environmentId) + "')", Boolean.class, environmentExistsCallback, false));
    }

    public void getActiveLocale(final ValueCallback<String> activeLocaleCallback) {
        // Returns early with null so the caller's callback is still answered exactly once.
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get active locale. Meldelio Privacy is not enabled for this app.");
            activeLocaleCallback.onReceiveValue(null);
            return;
        }

        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.getActiveLocale()", String.class, activeLocaleCallback, false));
    }

    public void getAvailableLocales(final ValueCallback<List<String>> availableLocalesCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get available locales. Meldelio Privacy is not enabled for this app.");
            availableLocalesCallback.onReceiveValue(null);
            return;
        }

        // The request uses the raw List type because generic element types are erased at runtime;
        // the wrapper logs a null result but still forwards it.
        ValueCallback<List> localAvailableLocalesCallback = new ValueCallback<List>() {
            @Override
            public void onReceiveValue(List availableLocales) {
                if (availableLocales == null) {
                    MeldelioLogger.error("Unable to get a valid available locales for privacy. The available locales are null.");
                }
                availableLocalesCallback.onReceiveValue(availableLocales);
            }
        };

        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.getAvailableLocales()", List.class, localAvailableLocalesCallback, false));
    }

    public void getConsentData(ValueCallback<PrivacyConsentData> privacyConsentDataCallback) {
        // Requests consent data without the 500 ms delay.
        getConsentData(privacyConsentDataCallback, false);
    }

    public void getCookie(String type, final ValueCallback<String> cookieCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get privacy cookie. Meldelio Privacy is not enabled for this app.");
            cookieCallback.onReceiveValue(null);
            return;
        }

        // Every double quote is stripped from the result, so a JSON-encoded string such as "1"
        // including its quotes reaches the caller as 1; getTranslation relies on this when it
        // compares values with "1".
        ValueCallback<String> localCookieCallback = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String cookie) {
                if (cookie == null) {
                    cookieCallback.onReceiveValue(null);
                } else {
                    cookie = cookie.replace("\"", "");
                    cookieCallback.onReceiveValue(cookie);
                }
            }
        };

        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.getCookie('" + escapeJavascriptString(type) + "')", String.class, localCookieCallback, false));
    }

    public void getCookieTypes(final ValueCallback<ArrayList<String>> cookieTypesCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get privacy cookie types. Meldelio Privacy is not enabled for this app.");
            cookieTypesCallback.onReceiveValue(null);
            return;
        }
        
        // The raw ArrayList result is forwarded unchanged; callers receive it typed as a list of
        // strings without any check of its elements.
        ValueCallback<ArrayList> localCookieTypesCallback = new ValueCallback<ArrayList>() {
            @Override 
            public void onReceiveValue(ArrayList cookieTypes) {
                cookieTypesCallback.onReceiveValue(cookieTypes);
            }
        };
        
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.getCookieTypes()", ArrayList.class, localCookieTypesCallback, false));
    }

    /**
     * Builds the default cookie from the translation's cookie map, then runs a second query to
     * decide where the modal places it.
     */
    public void getDefaultCookie(final ValueCallback<PrivacyCookie> cookieCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get default privacy cookie. Meldelio Privacy is not enabled for this app.");
            cookieCallback.onReceiveValue(null);
            return;
        }

        getTranslation(new ValueCallback<PrivacyTranslation>() {
            @Override
            public void onReceiveValue(PrivacyTranslation translation) {
                // A DISABLED status is already covered by getTranslation, which also answers null
                // in that case.
                if (translation == null) {
                    MeldelioLogger.error("Unable to get default privacy cookie. The privacy translation is null.");
                    cookieCallback.onReceiveValue(null);
                    return;
                }

                final PrivacyCookie cookie = translation.getCookies().get("default");

                // When the translation has no default entry, the callback receives null and no
                // position query is sent.
                if (cookie == null) {
                    cookieCallback.onReceiveValue(cookie);
                    return;
                }

                // These overrides run after getTranslation has marked every cookie editable and
                // filled its value, so the default entry ends up switched on and locked;
                // setCookies then skips it because it is not editable.
                cookie.setValue(true);
                cookie.setEditable(false);

                ValueCallback<Boolean> localIsOnTopCallback = new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean isOnTop) {
                        // A null answer counts as false, which places the default cookie last in
                        // the modal.
                        isOnTop = isOnTop != null ? isOnTop : false;

                        cookie.setIsOnTop(isOnTop);

                        cookieCallback.onReceiveValue(cookie);
                    }
                };

                // True only when default is the first key of the gateway's translation cookies
                // object, so the result depends on that object's key order.
                Meldelio.getQueueManager().enqueue(new JavascriptRequest("Object.keys(PrivacyBootstrapper.gateway.environment.translation.cookies)[0] === 'default'", Boolean.class, localIsOnTopCallback, false));
            }
        });
    }

    public void getEnvironment(final ValueCallback<PrivacyEnvironment> privacyEnvironmentCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get privacy environment. Meldelio Privacy is not enabled for this app.");
            privacyEnvironmentCallback.onReceiveValue(null);
            return;
        }
        
        // Returns the gateway's environment object; getTranslation needs its optVals as fallback
        // cookie values.
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.environment", PrivacyEnvironment.class, privacyEnvironmentCallback, false));
    }

    public Status getStatus() {
        return mStatus;
    }

    public void getTranslation(final ValueCallback<PrivacyTranslation> privacyTranslationCallback) {
        // Produces a prepared translation in three dependent steps: fetch the translation, rewrite
        // its banner text, then fetch the environment and each cookie's stored value before
        // answering.
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to get privacy translation. Meldelio Privacy is not enabled for this app.");
            privacyTranslationCallback.onReceiveValue(null);
            return;
        }
        
        ValueCallback<PrivacyTranslation> localTranslationCallback = new ValueCallback<PrivacyTranslation>() {
            @Override
            public void onReceiveValue(final PrivacyTranslation translation) {
                if (translation == null) {
                    MeldelioLogger.error("Unable to get a valid privacy translation. The privacy translation is null.");
                    privacyTranslationCallback.onReceiveValue(null);
                    return;
                }
                
                // The first {{...}} placeholder in the banner content becomes the dismiss text.
                Pattern pattern = Pattern.compile("\\{\\{(.*?)\\}\\}");
                String bannerContent = translation.getNotificationBannerContent();
                // Used as the dismiss label when the banner content has no placeholder.
                String bannerDismiss = "PRIVACY SETTINGS";

                Matcher matcher = pattern.matcher(bannerContent);

                // For content We use cookies. {{ Manage }}, group 0 is {{ Manage }}; cutting two
                // characters from each end and trimming gives Manage, and the content becomes We
                // use cookies. Manage.
                if (matcher.find()) {
                    String match = matcher.group(0);

                    bannerDismiss = match;
                    bannerDismiss = bannerDismiss.substring(2, bannerDismiss.length() - 2);
                    bannerDismiss = bannerDismiss.trim();

                    // Pattern.quote is needed because the matched text contains braces, which
                    // replaceFirst would otherwise read as regex syntax.
                    bannerContent = bannerContent.replaceFirst(Pattern.quote(match), bannerDismiss);
                }

                translation.setBannerContent(bannerContent);
                translation.setBannerDismiss(bannerDismiss);

                // The environment is fetched only after the banner rewrite, and supplies the
                // defaults for cookies that have no stored value.
                getEnvironment(new ValueCallback<PrivacyEnvironment>() {
                    @Override
                    public void onReceiveValue(final PrivacyEnvironment environment) {
                        if (environment == null) {
                            MeldelioLogger.error("Unable to get a valid privacy environment. The privacy environment is null.");
                            privacyTranslationCallback.onReceiveValue(null);
                            return;
                        }

                        HashMap<String, PrivacyCookie> allCookies = translation.getCookies();
                        // Counts down once per cookie type, so whichever getCookie answer arrives
                        // last delivers the translation, and the callback fires once after all
                        // values are set.
                        final AtomicInteger numExpectedCallbacks = new AtomicInteger(allCookies.size());

                        for (Map.Entry<String, PrivacyCookie> entry : allCookies.entrySet()) {
                            final String cookieType = entry.getKey();
                            final PrivacyCookie cookie = entry.getValue();

                            // The map key becomes the cookie's type, which setCookie later sends
                            // back to the gateway.
                            cookie.setType(cookieType);
                            cookie.setEditable(true);

                            ValueCallback<String> localCookieValueCallback = new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String cookieValue) {
                                    // A null value means no stored choice, so the environment's
                                    // optVals entry for that type decides; in both branches only
                                    // the exact string 1 counts as on, so 0 or a missing entry
                                    // gives false.
                                    if (cookieValue == null) {
                                        cookie.setValue("1".equals(environment.getOptVals().get(cookieType)));
                                    } else {
                                        cookie.setValue("1".equals(cookieValue));
                                    }

                                    if (numExpectedCallbacks.decrementAndGet() == 0) {
                                        privacyTranslationCallback.onReceiveValue(translation);
                                    }
                                }
                            };

                            getCookie(cookieType, localCookieValueCallback);
                        }
                    }
                });
            }
        };

        // This request is issued first; everything above runs inside its callback.
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.environment.translation", PrivacyTranslation.class, localTranslationCallback, false));
    }

    public PrivacyUIManager getUIManager() {
        return mPrivacyUIManager;
    }

    public void getVendorConsents(ValueCallback<PrivacyVendorConsents> privacyVendorConsentsCallback) {
        getVendorConsents(privacyVendorConsentsCallback, false);
    }

    public void notifyBannerClosed() {
        // Tells the gateway the banner was closed; no result is awaited.
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.closeBanner()", Void.class, null, false));
    }

    @Override
    public void onJavascriptReady() {
        // A null answer counts as not enabled, so the status becomes DISABLED until another ready
        // event runs the probe again.
        ValueCallback<Boolean> privacyStatusPatterned = new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean isEnabled) {
                mStatus = isEnabled != null && isEnabled ? Status.ENABLED : Status.DISABLED;

                if (mStatus == Status.ENABLED) {
                    // The delayed variant is used here, so the consent scripts wait 500 ms in the
                    // page before calling __cmp.
                    updateIABParameters(true);
                }
            }
        };

        // The expression is true only when PrivacyBootstrapper is defined and has a gateway, which
        // is the condition for every other gateway call in this class.
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("(typeof PrivacyBootstrapper != 'undefined' && PrivacyBootstrapper != undefined && PrivacyBootstrapper.gateway != undefined)", Boolean.class, privacyStatusPatterned, false));
    }

    public void openBanner() {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to open privacy banner. Meldelio Privacy is not enabled for this app.");
            return;
        }

        // A banner set through setCustomBanner beforehand is kept; the default dialog is created
        // only while the field is null.
        if (mPrivacyBanner == null)
            mPrivacyBanner = new PrivacyBannerDialog();

        ValueCallback<PrivacyTranslation> localTranslationCallback = new ValueCallback<PrivacyTranslation>() {
            @Override
            public void onReceiveValue(PrivacyTranslation translation) {
                // The banner is opened only with a translation that has passed through the full
                // getTranslation preparation, including the rewritten banner text.
                if (translation != null) {
                    mPrivacyBanner.open(translation);
                } else {
                    MeldelioLogger.warn("Unable to open the privacy banner. The translation is null.");
                }
            }
        };

        Meldelio.getPrivacyManager().getTranslation(localTranslationCallback);
    }

    public void openModal() {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to open privacy modal. Meldelio Privacy is not enabled for this app.");
            return;
        }

        // As with the banner, a modal set through setCustomModal is kept, and the default dialog
        // is created only while the field is null.
        if (mPrivacyModal == null)
            mPrivacyModal = new PrivacyModalDialog();

        final PrivacyManager privacyManager = Meldelio.getPrivacyManager();

        // Three requests run in sequence, cookie types, then translation, then default cookie,
        // each issued from the previous one's callback; a null at either of the first two stages
        // logs an error and opens nothing.
        ValueCallback<ArrayList<String>> localCookieTypesCallback = new ValueCallback<ArrayList<String>>() {
            @Override
            public void onReceiveValue(final ArrayList<String> cookieTypes) {
                if (cookieTypes == null) {
                    MeldelioLogger.error("Unable to open privacy modal. The privacy cookie types is null.");
                    return;
                }

                final ValueCallback<PrivacyTranslation> localTranslationCallback = new ValueCallback<PrivacyTranslation>() {
                    @Override
                    public void onReceiveValue(final PrivacyTranslation translation) {
                        if (translation == null) {
                            MeldelioLogger.error("Unable to open privacy modal. The privacy translation is null.");
                            return;
                        }

                        ValueCallback<PrivacyCookie> localDefaultCookieCallback = new ValueCallback<PrivacyCookie>() {
                            @Override
                            public void onReceiveValue(PrivacyCookie defaultCookie) {
                                HashMap<String, PrivacyCookie> allCookies = translation.getCookies();
                                ArrayList<PrivacyCookie> displayedCookies = new ArrayList<>();

                                // Display order follows the gateway's cookie type list, and types
                                // without a translation entry are skipped; for types analytics and
                                // marketing with only analytics translated, the list holds just
                                // analytics.
                                for (String cookieType : cookieTypes) {
                                    if (allCookies.containsKey(cookieType)) {
                                        displayedCookies.add(allCookies.get(cookieType));
                                    }
                                }

                                // The default cookie goes first when default is the first key in
                                // the gateway's cookie map, otherwise last; a null default cookie
                                // adds nothing.
                                if (defaultCookie != null) {
                                    if (defaultCookie.isOnTop()) {
                                        displayedCookies.add(0, defaultCookie);
                                    } else {
                                        displayedCookies.add(defaultCookie);
                                    }
                                }

                                mPrivacyModal.open(translation, displayedCookies);
                            }
                        };

                        privacyManager.getDefaultCookie(localDefaultCookieCallback);
                    }
                };

                privacyManager.getTranslation(localTranslationCallback);
            }
        };

        privacyManager.getCookieTypes(localCookieTypesCallback);
    }

    /**
     * Called with JSON from the page script; the parsed object goes to every pending consent
     * listener, and each listener registered by getConsentData is then dropped.
     */
    public void setConsentData(String consentDataJsonString) {
        PrivacyConsentData consentData = Utils.convertStringToObject(consentDataJsonString, PrivacyConsentData.class);

        notifyListenersOfConsentDataChanged(consentData);
    }

    public void setCookie(String type, String value, final ValueCallback<Void> setCookieCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to set privacy cookie. Meldelio Privacy is not enabled for this app.");
            setCookieCallback.onReceiveValue(null);
            return;
        }

        // Both the type and the value are escaped because each is placed inside single quotes in
        // the gateway call.
        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.setCookie('" + escapeJavascriptString(type) + "','" + escapeJavascriptString(value) + "')", Void.class, setCookieCallback, false));
    }

    /**
     * Answers once, after every cookie is accounted for: null or non-editable entries count down
     * immediately, and editable ones count down when their gateway write answers. For three
     * cookies with one locked, the locked cookie and the two writes each take one step, and the
     * callback fires when the count reaches 0.
     */
    public void setCookies(List<PrivacyCookie> cookies, final ValueCallback<Void> setCookiesCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to set privacy cookies. Meldelio Privacy is not enabled for this app.");
            setCookiesCallback.onReceiveValue(null);
            return;
        }

        // An empty list is answered immediately, since no countdown would ever reach zero.
        if (cookies == null || cookies.isEmpty()) {
            setCookiesCallback.onReceiveValue(null);
            return;
        }

        final AtomicInteger numExpectedCallbacks = new AtomicInteger(cookies.size());

        ValueCallback<Void> localSetCookieCallback = new ValueCallback<Void>() {
            @Override
            public void onReceiveValue(Void param) {
                if (numExpectedCallbacks.decrementAndGet() == 0) {
                    setCookiesCallback.onReceiveValue(null);
                }
            }
        };

        for (PrivacyCookie cookie : cookies) {
            if (cookie == null || !cookie.isEditable()) {
                if (numExpectedCallbacks.decrementAndGet() == 0) {
                    setCookiesCallback.onReceiveValue(null);
                }
            } else {
                setCookie(cookie, localSetCookieCallback);
            }
        }
    }

    /**
     * Replaces the banner used by openBanner and closeBanner.
     */
    public void setCustomBanner(PrivacyBanner customBanner) {
        mPrivacyBanner = customBanner;
    }

    /**
     * Replaces the modal used by openModal.
     */
    public void setCustomModal(PrivacyModal customModal) {
        mPrivacyModal = customModal;
    }

    public void setPrivacyUIManager(PrivacyUIManager privacyUIManager) {
        mPrivacyUIManager = privacyUIManager;
    }

    /**
     * Vendor counterpart of setConsentData, reached through the same native bridge path.
     */
    public void setVendorConsents(String vendorConsentsJsonString) {
        PrivacyVendorConsents vendorConsents = Utils.convertStringToObject(vendorConsentsJsonString, PrivacyVendorConsents.class);

        notifyListenersOfVendorConsentsChanged(vendorConsents);
    }

    /**
     * Copies consent state into default shared preferences under the IABConsent_ keys, but only
     * when the euconsent cookie has a non-empty value. CMPPresent is written first; consent data
     * and vendor consents are then requested separately and written when their answers arrive, in
     * whatever order they come.
     */
    public void updateIABParameters(boolean includeDelay) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to update IAB parameters. Meldelio Privacy is not enabled for this app.");
            return;
        }

        // When includeDelay is true, the __cmp calls run after a 500 ms timeout in the page.
        final boolean localIncludeDelay = includeDelay;

        ValueCallback<String> localGDPRCallback = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String gdprConsent) {
                if (gdprConsent == null || gdprConsent.isEmpty()) {
                    return;
                }

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext()).edit();

                editor.putBoolean("IABConsent_CMPPresent", true);
                editor.apply();

                ValueCallback<PrivacyConsentData> privacyConsentDataCallback = new ValueCallback<PrivacyConsentData>() {
                    @Override
                    public void onReceiveValue(PrivacyConsentData consentData) {
                        if (consentData == null)
                            return;

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

                        // The boolean is stored as the string 1 or 0, not as a preference boolean.
                        editor.putString("IABConsent_SubjectToGDPR", consentData.getSubjectToGDPR() ? "1" : "0");
                        editor.putString("IABConsent_ConsentString", consentData.getConsentString());
                        editor.apply();
                    }
                };

                getConsentData(privacyConsentDataCallback, localIncludeDelay);

                ValueCallback<PrivacyVendorConsents> privacyVendorConsentsCallback = new ValueCallback<PrivacyVendorConsents>() {
                    @Override
                    public void onReceiveValue(PrivacyVendorConsents vendorConsents) {
                        if (vendorConsents == null)
                            return;

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

                        // Each vendor value is stored as the string returned by the vendor
                        // consents object.
                        editor.putString("IABConsent_ParsedPurposeConsents", vendorConsents.getParsedPurposeConsents());
                        editor.putString("IABConsent_ParsedVendorConsents", vendorConsents.getParsedVendorConsents());
                        editor.apply();
                    }
                };

                getVendorConsents(privacyVendorConsentsCallback, localIncludeDelay);
            }
        };

        getCookie("euconsent", localGDPRCallback);
    }

    public void updatePreferences() {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to update preferences. Meldelio Privacy is not enabled for this app.");
            return;
        }

        // Once the gateway's updatePreferences call answers, the stored values are refreshed
        // without the delay.
        ValueCallback<Void> localUpdatePreferencesCallback = new ValueCallback<Void>() {
            @Override
            public void onReceiveValue(Void param) {
                updateIABParameters(false);
            }
        };

        Meldelio.getQueueManager().enqueue(new JavascriptRequest("PrivacyBootstrapper.gateway.updatePreferences()", Void.class, localUpdatePreferencesCallback));
    }

    /**
     * The listener is registered before the script is queued, so the answer posted back through
     * setConsentData finds it waiting. The queued request has no callback of its own; the result
     * arrives only through the listener when the page calls the native bridge.
     */
    public void getConsentData(final ValueCallback<PrivacyConsentData> privacyConsentDataCallback, boolean delayed) {
        ConsentDataChangedListener localConsentDataChangedListener = new ConsentDataChangedListener() {
            @Override
            public boolean onConsentDataChanged(PrivacyConsentData consentData) {
                privacyConsentDataCallback.onReceiveValue(consentData);
                return false;
            }
        };

        registerConsentDataChangedListener(localConsentDataChangedListener);

        // The result comes back through the native bridge via setConsentData.
        String cmpCommand = "__cmp('getConsentData', null, function(consentData, status) { Bootstrapper.NativeBridge.call('setPrivacyConsentData', JSON.stringify(consentData)) });";
        if (delayed) {
            // Same __cmp call wrapped in a 500 ms setTimeout.
            cmpCommand = "setTimeout(() => { __cmp('getConsentData', null, function(consentData, status) { Bootstrapper.NativeBridge.call('setPrivacyConsentData', JSON.stringify(consentData)) }) }, 500);";
        }

        Meldelio.getQueueManager().enqueue(new JavascriptRequest(cmpCommand, Void.class, null, false));
    }

    /**
     * Vendor counterpart of getConsentData: it registers a one-shot listener first, and the result
     * reaches it only when the page calls back through the native bridge.
     */
    public void getVendorConsents(final ValueCallback<PrivacyVendorConsents> privacyVendorConsentsCallback, boolean delayed) {
        VendorConsentsChangedListener localVendorConsentsChangedListener = new VendorConsentsChangedListener() {
            @Override
            public boolean onVendorConsentsChanged(PrivacyVendorConsents vendorConsents) {
                privacyVendorConsentsCallback.onReceiveValue(vendorConsents);
                return false;
            }
        };

        registerVendorConsentsChangedListener(localVendorConsentsChangedListener);

        // The result comes back through the native bridge via setVendorConsents.
        String cmpCommand = "__cmp('getVendorConsents', null, function(vendorConsents, status) { Bootstrapper.NativeBridge.call('setPrivacyVendorConsents', JSON.stringify(vendorConsents)) });";
        if (delayed) {
            // Same __cmp call wrapped in a 500 ms setTimeout.
            cmpCommand = "setTimeout(() => { __cmp('getVendorConsents', null, function(vendorConsents, status) { Bootstrapper.NativeBridge.call('setPrivacyVendorConsents', JSON.stringify(vendorConsents)) }) }, 500);";
        }

        Meldelio.getQueueManager().enqueue(new JavascriptRequest(cmpCommand, Void.class, null, false));
    }

    public void setCookie(PrivacyCookie cookie, ValueCallback<Void> setCookieCallback) {
        if (mStatus == Status.DISABLED) {
            MeldelioLogger.error("Unable to set privacy cookie. Meldelio Privacy is not enabled for this app.");
            setCookieCallback.onReceiveValue(null);
            return;
        }

        // Forwards the cookie's type and value to the string overload only when the cookie is
        // non-null and editable.
        if (cookie != null && cookie.isEditable()) {
            setCookie(cookie.getType(), cookie.getValue(), setCookieCallback);
        }
    }

    /**
     * Returning true keeps the listener registered for later consent data; returning false removes
     * it after this call.
     */
    public interface ConsentDataChangedListener {
        public boolean onConsentDataChanged(PrivacyConsentData consentData);
    }

    /**
     * Implemented by the default dialog or by a custom banner; open receives the prepared
     * translation with the rewritten content and dismiss text.
     */
    public static interface PrivacyBanner {
        public void close();
        public void open(PrivacyTranslation translation);
    }

    /**
     * open receives the ordered cookie list built by openModal, with the default cookie either
     * first or last.
     */
    public static interface PrivacyModal {
        public void close();
        public void open(PrivacyTranslation translation, ArrayList<PrivacyCookie> privacyCookies);
    }

    /**
     * LOADING lasts until the gateway probe answers; after that the status is either ENABLED or
     * DISABLED.
     */
    public static enum Status {
        LOADING, ENABLED, DISABLED
    }

    /**
     * Same return-value contract as ConsentDataChangedListener: true keeps the listener, false
     * removes it after this call.
     */
    public interface VendorConsentsChangedListener {
        public boolean onVendorConsentsChanged(PrivacyVendorConsents vendorConsents);
    }
}
