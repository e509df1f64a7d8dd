package app.repository

import app.category.model.CategoryPage
import feature.gate.FeatureGate
import io.reactivex.rxjava3.core.Single
import feature.gate.FeatureGateImpl
import javax.inject.Inject

/**
 * Exposes the injected FeatureGateImpl only through its FeatureGate interface.
 */
class AltRepositoryHolder @Inject constructor(
    repo: FeatureGateImpl
) {
    val repository: FeatureGate = repo

    /** The departments' v4 page as a result that carries a failure too. */
    fun getCategoriesV4(withSubDepartments: Boolean): Single<Result<CategoryPage>> =
        repository.fetchCategoriesV4().map { Result.success(it) }
            .onErrorReturn { Result.failure<CategoryPage>(it) }
}
