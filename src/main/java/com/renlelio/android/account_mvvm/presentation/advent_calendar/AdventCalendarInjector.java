/*
 * Injects dependencies into an AdventCalendarFragment through the fragment's component.
 */
package com.renlelio.android.account_mvvm.presentation.advent_calendar;

public interface AdventCalendarInjector {
  void inject(AdventCalendarFragment uncheckedFragment);
}
