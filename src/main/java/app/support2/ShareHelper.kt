package app.support2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.renlelio.android.home.HomeActivity

/**
 * Shares a link as plain text through the system chooser.
 */
class ShareHelper : WebLinkNavigator {
    override fun openWebLink(homeActivity: HomeActivity, link: String) {
        share(homeActivity, link, null)
    }

    override fun openFragmentLink(host: FragmentActivity, link: String, title: String?) {
        share(host, link, title)
    }

    private fun share(activity: FragmentActivity, text: String, title: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(shareIntent, title))
    }
}
