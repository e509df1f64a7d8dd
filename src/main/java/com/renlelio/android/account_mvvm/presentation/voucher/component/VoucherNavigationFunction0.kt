/*
 * Dispatches one navigation action picked by kind, casting target and payload to whatever that
 * kind expects, so a mismatched type makes the cast throw. Kinds 0 to 3 only forward to callbacks,
 * while the fallback logs an analytics action, reopens a deep link in a browser from a
 * SplashActivity and closes the task.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import android.content.Intent
import android.net.Uri
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.splash.SplashActivity
import java.util.HashMap

class VoucherNavigationFunction0(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Runs target before payload.
            0 -> {
                (target as kotlin.jvm.functions.Function0<*>).invoke()
                (payload as kotlin.jvm.functions.Function0<*>).invoke()
            }
            // A null buttonData passes null as the destination.
            1 -> {
                (target as Function1<Any?, Unit>).invoke((payload as DepartmentsDataModel).buttonData?.destination)
            }
            2 -> {
                (target as Function1<Any?, Unit>).invoke(payload as String)
            }
            3 -> {
                // A null target skips the payload call entirely.
                if (target != null) {
                    (payload as Function1<Any?, Unit>).invoke(target)
                }
            }
            else -> {
                val activity = target as SplashActivity
                val data = payload as Uri
                val deeplinkAnalytics = activity.splashViewModel().deeplinkAnalytics
                val map = HashMap<String, String>()
                map["deeplink.bounce"] = "1"
                // Logged before the intent starts, with deeplink.bounce set to 1.
                deeplinkAnalytics.analytics.trackAction("dl:continue to website", map)
                val intent = Intent(Intent.ACTION_VIEW)
                // The main-selector intent asks Android to resolve the view through an app in the
                // APP_BROWSER category.
                intent.selector = Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                        "android.intent.category.APP_BROWSER")
                // Reopen the link in a browser, marked so it does not bounce back into the app.
                intent.data = data?.buildUpon()
                        ?.appendQueryParameter("deeplinkbounce", "1")
                        ?.appendQueryParameter("s_appdroid", "1")
                        ?.build()
                activity.startActivity(intent)
                // Removing the task keeps the splash screen from staying behind the browser.
                activity.finishAndRemoveTask()
            }
        }
    }
}
