package app.category.mapper2

import app.ui.stub.ViewTypes
import feature.gate.FeatureGate
import io.reactivex.rxjava3.core.Single

/**
 * Wraps the feature gate and is passed to FooterItemMapper's constructor.
 */
class CategoryPageRepository(val repo: FeatureGate) {
    /** The departments, after the footer stub, as a result that carries a failure too. */
    fun getDepartmentList(): Single<Result<List<ViewTypes>>> =
        repo.fetchDepartments().map(FooterItemMapper(this)).map { Result.success(it.filterIsInstance<ViewTypes>()) }
            .onErrorReturn { Result.failure<List<ViewTypes>>(it) }
}
