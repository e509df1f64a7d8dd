package feature.gate

import app.basket.state.BasketStateChecker
import app.category.mapping.CategoryRepository

/**
 * Implements FeatureGate with no body; both constructor dependencies remain publicly readable.
 */
public class FeatureGateImpl(
    public val featureFlags: BasketStateChecker,
    public val service: CategoryRepository,
) : FeatureGate
