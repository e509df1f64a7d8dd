/*
 * Maps each Experiment to its cached settings, swaps in a local test-group override when one
 * exists, and reports impressions in two ways. trackExperiments drives both paths. It posts all
 * found impression ids to the backend in one background coroutine, then sends one Adobe action per
 * experiment. The Adobe action is skipped for any settings id already in sentExperimentIds. That
 * set lives only in this instance, so backend impressions repeat on every call while Adobe actions
 * happen once per id for the manager's lifetime.
 */
package com.renlelio.android.experimentation

import app.analytics.appsflyer.AnalyticsConsentTracker
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.core.network.body.ExperimentManagedImpressionBody
import dagger.Lazy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import app.ui2.TextRangeUtils
import app.preferences.ExperimentsCache

class ExperimentationManager(
  val experimentConfig: ExperimentsCache,
  val experimentationService: ExperimentationService,
  val localExperimentOverrides: TextRangeUtils,
  val appAnalytics: Lazy<AppAnalytics>,
  val adobeTracker: AnalyticsConsentTracker,
) {

  // Ids of experiments already reported to Adobe
  val sentExperimentIds = mutableSetOf<String>()

  fun findExperimentSettings(experiment: Experiment): ExperimentSettings? {
    val experimentId = experiment.uniqueId

    // Settings with null customData never match. When several match, a warning event is tracked
    // and the first one wins.
    val experiments = experimentConfig.experimentSettings.filter { it.customData?.uniqueId == experimentId }
    if (experiments.size > 1) {
      appAnalytics.get().trackEvent("MonetateMisconfiguredWarning", mapOf("UniqueId" to experimentId))
    }
    val experimentSettings = experiments.firstOrNull()

    AppLogger.d("Got experimentId: $experimentId and experiment: $experimentSettings")

    // The map is keyed by settings id, not uniqueId. If two overrides share an id, toMap keeps the
    // later one: ("a","X") then ("a","Y") gives "a" to "Y".
    val overrideTestGroups = localExperimentOverrides.getOverrides().map {
      it.id to it.testGroup
    }.toMap()

    val overrideTestGroup = overrideTestGroups[experimentSettings?.id]
    // The override applies only when both settings and an override exist. Otherwise the cached
    // settings, or null, come back unchanged.
    return overrideTestGroup?.let { group -> experimentSettings?.let { ExperimentSettings.withTestGroup(it, group) } } ?: experimentSettings
  }

  fun sendManagedImpressions(impressionIds: List<String>) {
    AppLogger.d("Sending managed impressions: $impressionIds")

    // Returns at once, and an empty list is still posted. Any thrown failure is caught and tracked
    // with its message, or an empty string when there is none.
    GlobalScope.launch {
      runCatching {
        experimentationService.bffApi.get().recordExperimentImpression(ExperimentManagedImpressionBody(impressionIds))
      }.onFailure {
        appAnalytics.get().trackEvent("SendManagedImpressionFailure", mapOf("Error" to (it.message ?: "")))
      }
    }
  }

  fun trackExperiments(vararg experiment: Experiment) {
    // Experiments without settings or without an impressionId are dropped from the batch.
    sendManagedImpressions(experiment.mapNotNull { findExperimentSettings(it)?.impressionId })

    val experimentsSettings = experiment.mapNotNull { findExperimentSettings(it) }

    AppLogger.d("Need to send to adobe: $experimentsSettings")
    // For example, tracking the same experiment twice posts its impression twice but sends the
    // Adobe action once.
    val experimentNames = experimentsSettings.filter { !sentExperimentIds.contains(it.id) }
    experimentNames.forEach {
      AppLogger.d("Sending to Adobe: $it")
      // Settings named "Checkout" in group "B" produce "Checkout|B".
      val adobePayload = "${it.name}|${it.testGroup}"
      val data = mapOf(
        "profile.mvtStatus" to adobePayload,
        "monetate.managedImpression" to "1"
      )

      adobeTracker.tracker.trackAction("Managed Impression", data)

      // The id is recorded only after trackAction returns, so if it throws, the experiment is
      // retried on the next call.
      sentExperimentIds.add(it.id)
    }
  }

}
