package com.renlelio.android.pdp.data.repository.recommendations

/**
 * Declares no members; recommendations are fetched only through the implementation class.
 */
interface RecommendationsRepository {
}
