/*
 * Acts at most once per activity when its context becomes available. It sets the activity's
 * injected flag and casts the activity's generated component to CatastrophicPageEntryPoint, so a
 * component of another type fails the cast.
 */
package com.renlelio.android.catastrophicpage.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CatastrophicPageInjector implements OnContextAvailableListener {
	public final CatastrophicPageActivityBase activity;

	public CatastrophicPageInjector(CatastrophicPageActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// Repeated context callbacks return here once the flag has been set.
		if (activity.injected) {
			return;
		}
		activity.injected = true;
		CatastrophicPageEntryPoint entryPoint = (CatastrophicPageEntryPoint) activity.generatedComponent();
		CatastrophicPageActivity catastrophicPageActivity = (CatastrophicPageActivity) activity;
		// Fails fast when the component is missing
		entryPoint.getClass();
	}
}
