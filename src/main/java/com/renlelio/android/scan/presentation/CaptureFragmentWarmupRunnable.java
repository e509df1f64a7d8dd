package com.renlelio.android.scan.presentation;

import kotlin.reflect.KProperty;

/**
 * Its only effect is the static read below. The local is discarded.
 */
public final class CaptureFragmentWarmupRunnable implements Runnable {
	@Override
	public final void run() {
		// Reading the static field makes sure CaptureFragment's class is initialised.
		KProperty<Object>[] delegatedProperties = CaptureFragment.delegatedProperties;
	}
}
