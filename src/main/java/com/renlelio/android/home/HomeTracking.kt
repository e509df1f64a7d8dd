package com.renlelio.android.home

import analytics.tracker.CoreTracker

/**
 * Only holds the tracker; it defines no tracking calls.
 */
class HomeTracking(val coreTracker: CoreTracker)
