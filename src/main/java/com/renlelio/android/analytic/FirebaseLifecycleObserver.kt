/*
 * Watches the process lifecycle and, on each resume, starts the session id lookup in a coroutine
 * tied to the owner's lifecycle, so it is cancelled along with that lifecycle.
 */
package com.renlelio.android.analytic

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FirebaseLifecycleObserver internal constructor(private val appAnalytics: AppAnalyticsImpl) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        owner.lifecycleScope.launch {
            appAnalytics.trackFirebaseInitialised()
        }
    }
}
