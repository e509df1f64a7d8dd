package app.category.mapper2

import app.urls.PathSegments
import feature.gate.FeatureGate

/**
 * Holds the path extractor that CategoryGroupMapper reads inside its run block.
 */
class CategoryItemMapper(
    val repo: FeatureGate, val categoryExtractor: PathSegments
)
