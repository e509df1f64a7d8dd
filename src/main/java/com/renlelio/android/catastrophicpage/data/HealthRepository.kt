/*
 * Holds the health state service that the fetch use case reads.
 */
package com.renlelio.android.catastrophicpage.data

internal class HealthRepository(
  val service: HealthStateService
)
