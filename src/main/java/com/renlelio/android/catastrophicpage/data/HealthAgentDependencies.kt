package com.renlelio.android.catastrophicpage.data

import android.app.Application

import com.renlelio.android.catastrophicpage.domain.FetchHealthStateUseCase

import javax.inject.Provider as a_2

/**
 * The use case is held as a_2 and read through get() on every resume.
 */
internal class HealthAgentDependencies(
  val fetchHealthStateUseCase: a_2<FetchHealthStateUseCase>,
  val application: Application
)
