/*
 * Declares one operation that opens a link, with an optional title, from a HomeActivity.
 */
package app.support2

import com.renlelio.android.home.HomeActivity

interface HomeLinkHandler {
    fun openLink(homeActivity: HomeActivity, flag: Boolean, link: String?, title: String?)
}
