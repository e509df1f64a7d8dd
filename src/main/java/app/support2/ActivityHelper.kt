package app.support2

import android.content.Intent
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.home.HomeActivity

/**
 * Opens checkout from the home screen with the launch extras that CheckoutActivity reads.
 */
class ActivityHelper : HomeLinkHandler {
    override fun openLink(homeActivity: HomeActivity, flag: Boolean, link: String?, title: String?) {
        val intent = Intent(homeActivity, CheckoutActivity::class.java)
            .putExtra("should_authorize", flag)
            .putExtra("email", link.orEmpty())
            .putExtra("expressCheckoutBasketId", title.orEmpty())
        homeActivity.startActivity(intent)
    }
}
