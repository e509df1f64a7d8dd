/*
 * Hook on the component that the base class calls once to inject an ObleLixNoTabsFragment.
 */
package com.renlelio.android.order.presentation;

public interface ObleLixNoTabsFragmentInjector {
  void injectObleLixNoTabs(ObleLixNoTabsFragment fragment);
}
