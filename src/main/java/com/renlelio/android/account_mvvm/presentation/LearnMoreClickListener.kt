/*
 * On click, records a learn-more open for the pebble member page, then builds the path-with-query
 * form of the account learn-more link from the fragment's external links. It shows that path in an
 * info sheet titled with the learn-more string resource.
 */
package com.renlelio.android.account_mvvm.presentation

import android.view.View
import com.renlelio.android.account.analytics.CardTracker
import app.util2.pathWithQuery

class LearnMoreClickListener(private val fragment: MyJLCardFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.cardTracker.trackLearnMoreOpen(CardTracker.LearnMoreOpenPage.JOHN_LEWIS_PEBBLE_MEMBER)
        val appPreferencesManager = fragment.cardDataSource
        val externalLinks = appPreferencesManager.externalLinks
        val learnMoreLink = externalLinks.accountLearnMore
        val pathWithQuery = learnMoreLink.pathWithQuery()
        val string = fragment.getString(R.string.my_renlelio_learnmore_link_title)
        fragment.showInfoSheet(pathWithQuery, string)
    }
}
