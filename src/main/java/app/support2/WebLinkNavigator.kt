/*
 * Declares opening a link from a HomeActivity, or from any FragmentActivity with an optional
 * title.
 */
package app.support2

import com.renlelio.android.home.HomeActivity

import androidx.fragment.app.FragmentActivity

interface WebLinkNavigator {
    fun openWebLink(homeActivity: HomeActivity, link: String)

    fun openFragmentLink(host: FragmentActivity, link: String, title: String?)
}
