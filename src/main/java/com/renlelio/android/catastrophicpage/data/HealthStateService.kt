/*
 * Pairs the health state API with the environment that supplies its URL.
 */
package com.renlelio.android.catastrophicpage.data

import app.health.HealthStateApi

import com.renlelio.android.core.models.Environment

internal class HealthStateService(
  val api: HealthStateApi,
  val environment: Environment
)
