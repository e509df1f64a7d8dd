/*
 * Renders the checkout top bar as Compose content by passing the fragment to AppTopBar, and skips
 * the call when the changed flags allow reuse of the previous composition.
 */
package checkout.presenter

import androidx.compose.runtime.Composer
import app.ui.compose2.AppTopBar
import com.renlelio.android.checkout.CheckoutFragment

class CheckoutComposeContent(val fragment: CheckoutFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppTopBar(fragment, 0L, null, null, null, null, null, null, null, composer, 8, 255)
        }
    }
}
