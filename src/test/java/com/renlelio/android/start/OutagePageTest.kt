package com.renlelio.android.start

import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * While the backend's health state enables the holding page, each screen the app resumes opens
 * the outage page with the health state's title and message; once the service is back, Retry closes it.
 */
@RunWith(RobolectricTestRunner::class)
class OutagePageTest {

    /** The stand-in's health state set as a test's own call does, through its admin path. */
    private fun health(json: String) {
        OkHttpClient().newCall(Request.Builder().url(StubServer.baseUrl() + "__admin/health").post(json.toRequestBody()).build()).execute()
            .use { check(it.isSuccessful) { it } }
    }

    @Test
    fun theHoldingPageShowsWhileTheServiceIsDownAndClosesOnceItIsBack() {
        val splash = StartPath.next(StartPath.launch(), seconds = 3)
        health("""{"holdingPageEnabled": true, "title": "Down for maintenance"}""")
        // the consent's choice recreates the splash, which resumes and asks the health state again
        StartPath.click(splash, "Data privacy accept all")
        var screen = splash
        repeat(4) { if (screen !is CatastrophicPageActivity) screen = StartPath.next(screen, seconds = 5) }
        val page = StartPath.screen(screen)
        assertTrue(page, screen is CatastrophicPageActivity && "Down for maintenance" in page)
        health("""{"holdingPageEnabled": false}""")
        screen.findViewById<android.view.View>(com.renlelio.android.R.id.retry_button).performClick()
        StartPath.next(screen, seconds = 2)
        assertTrue(screen.isFinishing)
    }
}
