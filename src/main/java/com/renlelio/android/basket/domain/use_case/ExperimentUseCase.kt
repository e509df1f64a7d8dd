/*
 * Exposes an experimentation manager as one public property, with no behaviour of its own.
 */
package com.renlelio.android.basket.domain.use_case

import com.renlelio.android.experimentation.ExperimentationManager

class ExperimentUseCase(val experimentationManager: ExperimentationManager)
