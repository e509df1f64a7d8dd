/*
 * Wraps a SessionTracker in a public property; it declares no methods.
 */
package com.renlelio.android.pdp.domain.use_case

import app.core.tracking.SessionTracker

class DiorBrandUseCase(
    val diorBrandHelper: SessionTracker
)
