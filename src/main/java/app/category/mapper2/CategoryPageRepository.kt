package app.category.mapper2

import feature.gate.FeatureGate

/**
 * Wraps the feature gate and is passed to FooterItemMapper's constructor.
 */
class CategoryPageRepository(val repo: FeatureGate)
