/* Part of the GetApps install-referrer stand-in (see GetAppsReferrerClient): the referrer the store would report. */
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String,
    val installVersion: String,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long
)
