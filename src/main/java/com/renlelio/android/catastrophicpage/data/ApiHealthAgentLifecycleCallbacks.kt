/*
 * Checks the health state each time an activity other than the catastrophic page resumes, and
 * starts the catastrophic page from that activity when the holding page is enabled. Each activity
 * keeps one job: resuming replaces it and pausing cancels it.
 */
package com.renlelio.android.catastrophicpage.data

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageActivity

import logging.AppLogger

import androidx.core.os.bundleOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Opens the catastrophic page when a resumed activity finds the holding page enabled. */
internal class ApiHealthAgentLifecycleCallbacks(private val dependencies: HealthAgentDependencies) :
  Application.ActivityLifecycleCallbacks {

  /**
   * Keyed by activity instance. An entry lives from resume until that activity pauses or resumes
   * again.
   */
  private val fetchJobs = mutableMapOf<Activity, Job>()

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    //NO-OP
  }

  override fun onActivityStarted(activity: Activity) {
    //NO-OP
  }

  override fun onActivityStopped(activity: Activity) {
    //NO-OP
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // NO-OP
  }

  override fun onActivityDestroyed(activity: Activity) {
    // NO-OP
  }

  override fun onActivityPaused(activity: Activity) {
    fetchJobs.remove(activity)?.cancel()
  }

  @SuppressLint("CheckResult")
  override fun onActivityResumed(activity: Activity) {
    // Skipping the catastrophic page itself stops it from relaunching itself on its own resume.
    if (activity is CatastrophicPageActivity) {
      return
    }

    // Cancels any earlier job for this activity, so the map holds at most one job per activity.
    fetchJobs.remove(activity)?.cancel()
    fetchJobs[activity] = MainScope().launch {
      // A fetch that throws is logged and leaves the current activity as it is.
      runCatching { dependencies.fetchHealthStateUseCase.get().invoke() }
        .onSuccess {
          if(it.holdingPageEnabled) {
            val intent = Intent(dependencies.application, CatastrophicPageActivity::class.java).apply {
              putExtras(bundleOf("healthState" to it))
            }
            activity.startActivity(intent)
          }
        }
        .onFailure { AppLogger.e(it) }
    }
  }
}
