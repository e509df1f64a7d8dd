/*
 * Lets the object from generatedComponent() inject a CaptureFragment's dependencies.
 */
package com.renlelio.android.scan.presentation;

public interface CaptureFragmentInjector {
  void injectCaptureFragment(CaptureFragment captureFragment);
}
