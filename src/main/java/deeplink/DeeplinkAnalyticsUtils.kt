package deeplink

/** Deep link analytics helpers; the splash's DeeplinkAnalyticsHelper holds one and calls none of its members. */
class DeeplinkAnalyticsUtils
