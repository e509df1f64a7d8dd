package app.repository

import feature.gate.FeatureGate
import feature.gate.FeatureGateImpl
import javax.inject.Inject

/**
 * Exposes the injected FeatureGateImpl only through its FeatureGate interface.
 */
class AltRepositoryHolder @Inject constructor(
    repo: FeatureGateImpl
) {
    val repository: FeatureGate = repo
}
