/*
 * Fields are final and set once, so the grouping never changes after construction. The class does
 * no work with the three objects itself.
 */
package app.events;

import androidx.annotation.NonNull;

/**
 * Holds three SDK components together.
 */
public final class SdkComponents {

    @NonNull
    public final com.solraren.android.sdk.X_2 primary;

    @NonNull
    public final com.solraren.android.sdk.m0_2 secondary;

    @NonNull
    public final com.solraren.android.sdk.c0_2 tertiary;

    public SdkComponents(
            @NonNull com.solraren.android.sdk.X_2 primary,
            @NonNull com.solraren.android.sdk.m0_2 secondary,
            @NonNull com.solraren.android.sdk.c0_2 tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
