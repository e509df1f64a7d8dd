package com.renlelio.android.home

import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab, its cards from the stand-in's homepage (a tall screen, so the list composes every card). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class HomePageTest {
    @Test
    fun homeShowsGreetingBannersDepartmentsAndCustomerPhotos() {
        val home = StartPath.home()
        StartPath.next(home, seconds = 2) // the cards load after the screen opens
        val screen = StartPath.screen(home)
        listOf(
            "Home store finder", // a guest's greeting: the prompt that opens sign-in
            "29 products across 4 departments", // the banner counts the stand-in's catalogue
            "Shop by department", "Electricals", "Beauty",
            "Shop now", // the welcome banner
            "As seen at home", "See all photos" // the customer photo strip
        ).forEach { assertTrue(screen, it in screen) }
    }
}
