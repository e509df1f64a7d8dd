package com.renlelio.android

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's resource table, made by aapt from src/main/res, is what Robolectric loads. */
@RunWith(RobolectricTestRunner::class)
class ResourcesBuildTest {
    @Test
    fun appResourcesAreLoaded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Renlelio", context.getString(R.string.app_name))
    }
}
