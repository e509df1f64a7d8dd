package com.renlelio.android.pdp

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The product page's reviews row opens the product's reviews from the stand-in (newest first, each with its
 * rating and author, under their average); "Is helpful" sends the vote (POST …/reviews/{id}/feedback) and the review counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ReviewsTest {

    @Test
    fun theReviewsRowListsTheReviewsAndAHelpfulVoteCounts() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Reviews (7) Open Reviews (7) Rated 3.9 out of 5 from 7 reviews")
        var screen = StartPath.screen(StartPath.next(page, seconds = 3))
        val titles = listOf("Not for us", "Okay", "Nice fabric", "Good buy", "Comfy", "Great value", "Lovely sofa")
        assertEquals(screen, titles, screen.lines().filter { it in titles })
        assertTrue(screen, screen.lines().any { it.startsWith("Reviews author date Ruth ") })
        assertTrue(screen, "Rated 2.0 out of 5" in screen)
        assertTrue(screen, "3.9 / 5" in screen)

        StartPath.click(page, "Is helpful")
        screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertEquals(screen, 1, screen.lines().count { it == "[button] Review found helpful 1" })
    }

    /** The reviews' sort and filter: the sort chip's menu orders the reviews by fewest stars; a star rating's row keeps its reviews. */
    @Test
    fun theSortMenuAndAStarRowOrderAndNarrowTheReviews() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Reviews (7) Open Reviews (7) Rated 3.9 out of 5 from 7 reviews")
        StartPath.click(StartPath.next(page, seconds = 3), "Review filter sort latest")
        StartPath.click(StartPath.next(page, seconds = 2), "Review filter sort fewest stars")
        val titles = listOf("Not for us", "Okay", "Nice fabric", "Good buy", "Comfy", "Great value", "Lovely sofa")
        var screen = StartPath.screen(StartPath.next(page, seconds = 3))
        assertEquals(screen, listOf("Not for us", "Okay"), screen.lines().filter { it in titles }.take(2))
        StartPath.click(page, "5 stars")
        screen = StartPath.screen(StartPath.next(page, seconds = 3))
        assertEquals(screen, setOf("Great value", "Lovely sofa"), screen.lines().filter { it in titles }.toSet())
    }

    /**
     * The reviews' write-review button opens the review sheet; a guest rates the product, recommends it, writes
     * a name, title and text, accepts the terms and submits; the stand-in keeps the review and lists it first.
     */
    @Test
    fun aWrittenReviewIsListed() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        val reviews = "Reviews (7) Open Reviews (7) Rated 3.9 out of 5 from 7 reviews"
        StartPath.click(page, reviews)
        StartPath.click(StartPath.next(page, seconds = 3), "Footer")
        StartPath.click(StartPath.next(page, seconds = 3), "Accessibility add rating hint 4")
        val next = "Review screen step two button text"
        StartPath.click(StartPath.next(page, seconds = 1), next)
        StartPath.clickTag(StartPath.next(page, seconds = 1), "review_subrating_recommend_radio_button_yes")
        StartPath.click(StartPath.next(page, seconds = 1), next)
        StartPath.next(page, seconds = 1)
        StartPath.type(page, "Ruthie", field = "ReviewDetailUsername")
        StartPath.type(page, "Smart and sturdy", field = "ReviewDetailTitle")
        StartPath.type(page, "A well made sofa that suits our small living room and feels firm.", field = "ReviewDetailContent")
        StartPath.click(page, next)
        StartPath.click(StartPath.next(page, seconds = 1), "Consent to terms")
        StartPath.click(StartPath.next(page, seconds = 1), "Review type button text submit short")
        StartPath.click(StartPath.next(page, seconds = 2), "Review screen step three button text") // the submitted step's close
        StartPath.next(page, seconds = 1)
        (page as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartPath.click(StartPath.next(page, seconds = 2), reviews)
        val screen = StartPath.screen(StartPath.next(page, seconds = 3))
        assertEquals(screen, "Smart and sturdy", screen.lines().first { it in listOf("Smart and sturdy", "Not for us") })
        assertTrue(screen, screen.lines().any { it.startsWith("Reviews author date Ruthie ") })
    }

    /** From a review e-mail: its link opens the review sheet of the product it names. */
    @Test
    fun aReviewEmailsLinkOpensTheReviewSheet() {
        val page = StartPath.home(Uri.parse("https://www.shop.example/reviews/write-a-review?productId=1001&user=ruth&campaign_id=mail"))
        val screen = StartPath.screen(StartPath.next(page, seconds = 3))
        assertTrue(screen, "[button] Accessibility add rating hint 4" in screen)
    }

    /** The review sheet's recommend question: its "no" answer is labelled with the "no" text. */
    @Test
    fun theRecommendQuestionsNoAnswerIsLabelled() {
        val page = StartPath.home(Uri.parse("https://www.shop.example/reviews/write-a-review?productId=1001&user=ruth&campaign_id=mail"))
        StartPath.click(StartPath.next(page, seconds = 3), "Accessibility add rating hint 4")
        StartPath.click(StartPath.next(page, seconds = 1), "Review screen step two button text")
        val screen = StartPath.screen(StartPath.next(page, seconds = 1))
        assertTrue(screen, "Ratings good reviews recommend no" in screen)
    }

    /**
     * The review sheet's preview, signed in: the name's edit form, closed after a change, asks whether to save; "save" keeps the
     * new name, which the preview then shows.
     */
    @Test
    fun theNameFormsSaveOnCloseKeepsTheNewName() {
        AccountViewModels.signIn()
        val page = StartPath.home(Uri.parse("https://www.shop.example/reviews/write-a-review?productId=1001&user=ruth&campaign_id=mail"))
        val next = "Review screen step two button text"
        StartPath.click(StartPath.next(page, seconds = 3), "Accessibility add rating hint 4")
        StartPath.click(StartPath.next(page, seconds = 1), next)
        StartPath.clickTag(StartPath.next(page, seconds = 1), "review_subrating_recommend_radio_button_yes")
        StartPath.click(StartPath.next(page, seconds = 1), next)
        StartPath.next(page, seconds = 1)
        StartPath.type(page, "Smart and sturdy", field = "ReviewDetailTitle")
        StartPath.type(page, "A well made sofa that suits our small living room and feels firm.", field = "ReviewDetailContent")
        StartPath.click(page, next)
        StartPath.click(StartPath.next(page, seconds = 1), "Bespoke edit")
        StartPath.type(StartPath.next(page, seconds = 2), "Ruth B")
        StartPath.click(page, "Navigate up")
        StartPath.click(StartPath.next(page, seconds = 1), "Jl action save")
        val screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertTrue(screen, "[button] Ruth B" in screen.lines())
    }

    /** A review's report line opens the report form of that review; its reason, comment and e-mail reach the
     * stand-in, and the form moves on to its submitted page. */
    @Test
    fun aReviewsReportReachesTheStandIn() {
        val page = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(page, "Reviews (7) Open Reviews (7) Rated 3.9 out of 5 from 7 reviews")
        StartPath.click(StartPath.next(page, seconds = 3), "Report")
        StartPath.next(page, seconds = 2)
        val form = (page as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReportDetailsFragment>().single()
        assertEquals(9007, form.viewModel.reviewId) // the newest review, listed first
        StartPath.click(page, "Reason for reporting") // the reason field, by its hint
        StartPath.click(StartPath.next(page, seconds = 2), "Report reason spam")
        StartPath.next(page, seconds = 1)
        StartPath.type(page, "Advertises another shop", id = R.id.details_input)
        StartPath.type(page, "ruth@example.com", id = R.id.contact_input)
        StartPath.click(page, "Fragment report details submit")
        val screen = StartPath.screen(StartPath.next(page, seconds = 2))
        assertTrue(screen, "[button] Return to reviews" in screen) // the pager's submitted page
        val review = StubServer.store().catalogue.getAsJsonArray("reviews").map { it.asJsonObject }.single { it["id"].asString == "9007" }
        assertEquals("""[{"reason":"spam","email":"ruth@example.com","comment":"Advertises another shop"}]""", review["reports"].toString())
    }
}
