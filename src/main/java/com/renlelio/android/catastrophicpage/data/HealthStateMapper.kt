/*
 * Maps the network health DTO to the domain model field by field, and the fetch use case passes it
 * to RxJava's map.
 */
package com.renlelio.android.catastrophicpage.data

import com.renlelio.android.catastrophicpage.data.network.HealthStateDTO
import com.renlelio.android.catastrophicpage.domain.model.HealthState

import io.reactivex.rxjava3.functions.Function

internal object HealthStateMapper: Function<HealthStateDTO, HealthState> {
  override fun apply(dto: HealthStateDTO): HealthState = with(dto) {
     HealthState(holdingPageEnabled = holdingPageEnabled, title = title, message = message)
  }
}
