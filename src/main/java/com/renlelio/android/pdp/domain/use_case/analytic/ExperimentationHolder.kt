/*
 * Holds one experimentation manager, exposed as a read-only public property.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import com.renlelio.android.experimentation.ExperimentationManager

class ExperimentationHolder(
    val experimentationManager: ExperimentationManager
)
