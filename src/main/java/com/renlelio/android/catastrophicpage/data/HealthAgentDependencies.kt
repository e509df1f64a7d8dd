package com.renlelio.android.catastrophicpage.data

import android.app.Application

import com.renlelio.android.catastrophicpage.domain.FetchHealthStateUseCase

import javax.inject.Provider

/**
 * The use case is held as Provider and read through get() on every resume.
 */
internal class HealthAgentDependencies(
  val fetchHealthStateUseCase: Provider<FetchHealthStateUseCase>,
  val application: Application
)
