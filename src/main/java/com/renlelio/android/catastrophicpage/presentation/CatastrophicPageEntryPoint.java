/*
 * Marker type that the injector casts the activity's generated component to.
 */
package com.renlelio.android.catastrophicpage.presentation;

public interface CatastrophicPageEntryPoint {
}
