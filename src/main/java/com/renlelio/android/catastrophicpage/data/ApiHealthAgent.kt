package com.renlelio.android.catastrophicpage.data

/**
 * Watches the app's activities so that the outage page opens when the health state enables it.
 */
class ApiHealthAgent internal constructor(private val dependencies: HealthAgentDependencies) {

  fun initActivityLifecycleObserver() {
    dependencies.application.registerActivityLifecycleCallbacks(ApiHealthAgentLifecycleCallbacks(dependencies))
  }
}
