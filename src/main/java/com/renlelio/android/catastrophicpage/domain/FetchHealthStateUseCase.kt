/*
 * Fetches the health state as a suspend call. It reads the URL from the repository's environment,
 * gets a DTO through RxJava, maps it and awaits the result.
 */
package com.renlelio.android.catastrophicpage.domain

import com.renlelio.android.catastrophicpage.data.HealthRepository
import com.renlelio.android.catastrophicpage.data.HealthStateMapper
import com.renlelio.android.catastrophicpage.data.network.HealthStateDTO
import com.renlelio.android.catastrophicpage.domain.model.HealthState

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.rx3.await

internal class FetchHealthStateUseCase(
  private val repository: HealthRepository
) {
  @Suppress("BlockingMethodInNonBlockingContext")
  suspend operator fun invoke(): HealthState =
    with(repository.service) {
      val healthStateUrl = environment.healthStateUrl
      // A blank URL skips the network and returns a default DTO, so the holding page stays
      // disabled.
      if (healthStateUrl.isBlank()) {
        Single.just(HealthStateDTO())
      } else {
        api.getHealthState(healthStateUrl)
      }.map(HealthStateMapper).await()
    }
}
