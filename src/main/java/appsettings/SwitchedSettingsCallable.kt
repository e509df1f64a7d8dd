/*
 * kind 0 reads the marketing toggle from an AccountSettingsLoader target; any other kind treats
 * target as a SignInViewModel, hides progress and sends a CloseFragment effect.
 */
package appsettings

import com.renlelio.android.sign_in.auth0.SignInViewModel
import java.util.concurrent.Callable

class SwitchedSettingsCallable(val target: Any,
                               val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> (target as AccountSettingsLoader).appPreferencesManager.isMarketingUpdatesToggleOn
        else -> (target as SignInViewModel).run {
            hideProgress()
            effects.send(SignInViewModel.Effect.CloseFragment(authData))
        }
    }
}
