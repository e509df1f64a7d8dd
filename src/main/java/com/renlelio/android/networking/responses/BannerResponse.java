/*
 * Parses a homepage JSON document into BannerSpec entries by walking homepage, jcr:content and
 * par, then the first key starting with carousel_, then its images object. Each images entry whose
 * key starts with item and that holds an apps object becomes one banner. parseSuccess delegates to
 * parse, which appends to the shared mBanners list and returns it. If any level along the path is
 * missing, parsing ends early and returns whatever the list already holds. Parsing twice on one
 * instance appends again rather than replacing.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.model.BannerSpec;
import com.renlelio.android.model.BannerType;

import app.shop.modules.core.helpers.DiagnosticHelper;
import app.shop.modules.core.network.responses.StringResponse;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponse extends StringResponse {

    public ArrayList<BannerSpec> mBanners;
    /**
     * Used only to log banner type strings that do not match a BannerType constant.
     */
    public DiagnosticHelper diagnosticHelper;

    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String FACET_ID = "facetID";
    public static final String CAMPAIGN_ID = "campaignID";


    public BannerResponse(DiagnosticHelper diagnosticHelper) {
        this.diagnosticHelper = diagnosticHelper;
        mBanners = new ArrayList<>();
    }

    public ArrayList<BannerSpec> getBanners() {
        return mBanners;
    }

    /**
     * Returns the first key with the carousel_ prefix in the object's key iteration order, or null
     * if there is none. When several keys match, that iteration order decides which one wins.
     */
    private String findCarouselFieldName(JSONObject sectionJson) {
        Iterator keys = sectionJson.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (key.startsWith("carousel_")) {
                return key;
            }
        }

        return null;
    }

    @Override
    public void parseSuccess(String response) throws Exception {
        parse(response);
    }

    public ArrayList<BannerSpec> parse(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        JSONObject home = json.optJSONObject("homepage");

        if (home == null) {
            return mBanners;
        }

        JSONObject contentObj = home.optJSONObject("jcr:content");
        if (contentObj == null) {
            return mBanners;
        }

        JSONObject parObj = contentObj.optJSONObject("par");
        if (parObj == null) {
            return mBanners;
        }

        String carouselFieldName = findCarouselFieldName(parObj);
        if (carouselFieldName == null) {
            return mBanners;
        }

        JSONObject carouselObj = parObj.optJSONObject(carouselFieldName);
        if (carouselObj == null) {
            return mBanners;
        }

        JSONObject images = carouselObj.optJSONObject("images");
        if (images == null) {
            return mBanners;
        }

        Iterator<String> iterator = images.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys not starting with item are skipped. getJSONObject throws JSONException if a
            // matching key holds a non-object, and that aborts the whole parse.
            if (key.startsWith("item")) {
                JSONObject item = images.getJSONObject(key);

                JSONObject appsObj = item.optJSONObject("apps");
                String cmsTitle = item.optString("cmsCarouselItemTitle");
                // An item without an apps object produces no banner, so cmsCarouselItemTitle alone
                // never creates one.
                if (appsObj != null) {

                    String campaignID = appsObj.optString(CAMPAIGN_ID);
                    String name = appsObj.optString(NAME);
                    String facetID = appsObj.optString(FACET_ID);

                    String typeString = appsObj.optString(TYPE);
                    BannerType type = BannerType.NONE;
                    try {
                        // Any casing of url is upper-cased, so valueOf looks up URL. Every other
                        // string must match a constant's exact spelling.
                        if ("url".equals(typeString.toLowerCase())) {
                            typeString = typeString.toUpperCase();
                        }
                        type = BannerType.valueOf(typeString);
                    } catch (Exception e) {
                        diagnosticHelper.logError(e);
                    }

                    BannerSpec bannerSpec = new BannerSpec(
                            appsObj.optString("androidCarouselImage"),
                            appsObj.optString("androidTabletCarouselImage"),
                            appsObj.optString("term"),
                            type,
                            campaignID,
                            name,
                            facetID,
                            cmsTitle);

                    mBanners.add(bannerSpec);
                }
            }
        }

        return mBanners;
    }
}
