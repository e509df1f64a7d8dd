/*
 * Holds one environment's settings as read from JSON by Gson. The snake_case keys named in
 * SerializedName map to camelCase fields, and unannotated fields match by their own names.
 * Identity is the numeric id alone, so equals and hashCode agree, and URLs or names play no part
 * in comparing two instances.
 */
package com.renlelio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the environment details
 */
public class Environment {
    /**
     * Primitive, so a missing id key leaves 0, and all environments without one compare equal.
     */
    private int id;
    private String name;
    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("api_url")
    private String apiUrl;
    @SerializedName("bff_host")
    private String bffHost;
    private String config;
    /**
     * This field and the content, auth0 and checkout fields have getters only. Gson's field
     * reflection can fill them, but this class offers no way to change them afterwards.
     */
    @SerializedName("health_state_url")
    private String healthStateUrl;
    @SerializedName("content_web_base_url")
    private String contentWebBaseUrl;
    @SerializedName("auth0_client_id")
    private String auth0ClientId;
    /**
     * Defaults to false when the JSON omits it, since it is a primitive boolean.
     */
    private boolean visibility;
    @SerializedName("auth0_domain")
    private String auth0Domain;
    @SerializedName("auth0_scheme")
    private String auth0Scheme;
    @SerializedName("checkout_name")
    private String checkoutName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getBffHost() {
        return bffHost;
    }

    public void setBffHost(String bffHost) {
        this.bffHost = bffHost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Environment that = (Environment) o;
        // Example: two instances with id 3 but different base URLs are equal, and a HashSet keeps
        // just one of them.
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with the id-only equals.
        return id;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getHealthStateUrl() {
        return healthStateUrl;
    }

    public String getAuth0Domain() {
        return auth0Domain;
    }

    public String getAuth0ClientId() {
        return auth0ClientId;
    }

    public String getAuth0Scheme() {
        return auth0Scheme;
    }

    public String getCheckoutName() {
        return checkoutName;
    }

    public String getContentWebBaseUrl() {
        return contentWebBaseUrl;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
