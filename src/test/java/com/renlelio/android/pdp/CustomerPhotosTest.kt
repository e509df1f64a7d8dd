package com.renlelio.android.pdp

import androidx.fragment.app.FragmentActivity
import com.renlelio.android.R
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.home.HomeViewModel
import com.renlelio.android.start.StartPath
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 22: a photo of the home page's customer photo strip opens its post, with the stand-in's caption and publisher;
 * the post's "See all photos" opens the gallery.
 * The tiles' semantics are cleared (clearAndSetSemantics) and Robolectric lays the home list out at no height, so the
 * test calls the tile's click handler, HomeViewModel.onUgcComponentImageClicked, with the strip's first photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class CustomerPhotosTest {
    @Test
    fun aPhotoOfTheHomeStripOpensItsPost() {
        val home = StartPath.home()
        StartPath.click(StartPath.next(home, seconds = 3), "Onboarding dialog data use case secondary button text")
        StartPath.next(home, seconds = 1)
        val fragment = (home as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().single()
        val strip = (fragment.viewModel.stateFlow.value as HomeViewModel.HomeState.DisplayList).items.filterIsInstance<UgcComponentDataModel>().single()
        fragment.viewModel.onUgcComponentImageClicked((strip.images.first() as UgcComponentDoubleItemModel).first)
        val screen = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(screen, "My new Hartwell Two Seater Sofa" in screen)
        assertTrue(screen, "@@customer1001" in screen)
        StartPath.click(home, "See all photos")
        val gallery = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(gallery, "As seen at home" in gallery)
    }

    /**
     * The strip's "See all photos" opens the gallery; a photo there (the first pair's second: the armchair's) opens its
     * post, whose tagged product opens its product page.
     */
    @Test
    fun aGalleryPhotosPostOpensItsProduct() {
        val home = StartPath.home()
        StartPath.click(StartPath.next(home, seconds = 3), "Onboarding dialog data use case secondary button text")
        StartPath.click(StartPath.next(home, seconds = 1), "See all photos")
        StartPath.clickTag(StartPath.next(home, seconds = 3), "gallery_double_item_right")
        val post = StartPath.screen(StartPath.next(home, seconds = 3))
        assertTrue(post, "My new Linden Armchair" in post)
        StartPath.clickTag(home, "recommended_product_container_Linden Armchair")
        val page = StartPath.screen(StartPath.next(home, seconds = 3))
        assertEquals(R.id.productPageFragment, StartPath.navigation(home).currentDestination?.id)
        assertTrue(page, "Linden Armchair" in page && "Add to basket" in page)
    }
}
