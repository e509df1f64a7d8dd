package app.support2

import android.content.Intent
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.home.HomeActivity

/**
 * Opens checkout from the home screen with the launch extras that CheckoutActivity reads, for its result.
 */
class ActivityHelper : HomeLinkHandler {
    override fun openLink(homeActivity: HomeActivity, flag: Boolean, link: String?, title: String?) {
        val intent = Intent(homeActivity, CheckoutActivity::class.java)
            .putExtra("should_authorize", flag)
            .putExtra("email", link.orEmpty())
            .putExtra("expressCheckoutBasketId", title.orEmpty())
        // Home reads the checkout's result (back to a tab, the rate dialog) under request code 117
        homeActivity.startActivityForResult(intent, 117)
    }
}
