/*
 * Supplies the home presenter, its voucher objects and a retained lifecycle through six
 * DoubleCheck-cached providers, each backed by an IndexedFactory slot chosen by index. Factories
 * read other providers through moduleOwner when get runs. Asking for the presenter (index 1) pulls
 * in the voucher manager (2), which pulls in the repository (3), info holder (4) and utils (5),
 * each built once. Construction calls no get, so the declaration order of the providers does not
 * matter, but a get made during construction would find later fields still null.
 */
package app.di3

import app.bff.BffDataSource
import dagger.internal.Preconditions
import com.renlelio.android.account.rewards.model.VoucherInfoHolder
import com.renlelio.android.home.HomeActivityPresenter
import com.renlelio.android.home.domain.usecase.HomepagePreferenceSettingsUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingAccessUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingCaseTypeUseCase
import experiment.flags.HomepagePreferenceSettingsExperiment
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import rewards.VoucherManager
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import app.vouchers2.VoucherEnteredDateChecker
import app.vouchers.VoucherRepository
import app.voucher2.VoucherUtils

class UseCaseModule constructor(
    val appComponent: AppComponent
) :
    ModuleBase() {

    val self = this

    /**
     * Every index is wrapped in DoubleCheck. Keep the wrapper
     * when moving an index.
     */
    val viewModelFactoriesProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider<ActivityRetainedLifecycle>(IndexedFactory(appComponent, self, 0))
    /**
     * Index 3, the repository, read by the voucher manager factory.
     */
    val voucherRepositoryProvider: Provider<VoucherRepository> =
        DoubleCheck.provider<VoucherRepository>(IndexedFactory(appComponent, self, 3))
    val voucherProvider: Provider<VoucherInfoHolder> =
        DoubleCheck.provider<VoucherInfoHolder>(IndexedFactory(appComponent, self, 4))
    val voucherUtilsProvider: Provider<VoucherUtils> =
        DoubleCheck.provider<VoucherUtils>(IndexedFactory(appComponent, self, 5))
    /**
     * Index 2; its factory reads the repository, info holder and utils providers, so the first get
     * here builds all three.
     */
    val voucherManagerProvider: Provider<VoucherManager> =
        DoubleCheck.provider<VoucherManager>(IndexedFactory(appComponent, self, 2))
    /**
     * Index 1; the first get builds the whole voucher chain through index 2 before the presenter
     * itself.
     */
    val presenterProvider: Provider<HomeActivityPresenter> =
        DoubleCheck.provider<HomeActivityPresenter>(IndexedFactory(appComponent, self, 1))

    /**
     * DoubleCheck makes every call return the same RetainedLifecycleImpl for this module.
     */
    override fun createViewModelFactories(): ActivityRetainedLifecycle {
        return viewModelFactoriesProvider.get()
    }

    override fun createActivityComponentBuilder(): ActivityComponentBuilderImpl {
        // A new builder each call, holding this module as well as the app component.
        return ActivityComponentBuilderImpl(appComponent, self)
    }

    /**
     * The index must match T, since the unchecked casts are not verified at runtime; an index
     * above 5 throws AssertionError with that index.
     */
    class IndexedFactory<T>(
        val appComponent: AppComponent,
        val moduleOwner: UseCaseModule,
        val index: Int
    ) : Provider<T> {
        private object Constants {
            const val DEFAULT_INDEX = 0
        }

        override fun get(): T {
            when (index) {
                Constants.DEFAULT_INDEX -> {
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return RetainedLifecycleImpl() as T
                }
                1 -> {
                    // The homepage preference, onboarding access and onboarding case-type use
                    // cases are built new here, but this factory runs only once per module because
                    // of DoubleCheck.
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return HomeActivityPresenter(
                        appComponent.appPreferencesProvider.get(),
                        appComponent.appDataProvider.get(),
                        appComponent.priceProvider2.get(),
                        moduleOwner.voucherManagerProvider.get(),
                        appComponent.vdProvider.get(),
                        appComponent.userPreferencesProvider.get(),
                        HomepagePreferenceSettingsUseCase(
                            HomepagePreferenceSettingsExperiment(appComponent.experimentationManagerProvider.get()),
                            appComponent.appPreferencesProvider.get()
                        ),
                        OnboardingAccessUseCase(
                            appComponent.onboardingPrefsProvider.get(),
                            appComponent.accountManagerProvider.get(),
                            appComponent.membershipProvider.get()
                        ),
                        createOnboardingUseCase(moduleOwner),
                        appComponent.createAccountSettingsLoader(),
                        appComponent.salesforceProvider.get()
                    ) as T
                }
                2 -> {
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return VoucherManager(
                        moduleOwner.voucherRepositoryProvider.get(),
                        appComponent.membershipProvider.get(),
                        moduleOwner.voucherProvider.get(),
                        appComponent.userPreferencesProvider.get(),
                        moduleOwner.voucherUtilsProvider.get()
                    ) as T
                }
                // The offer DAO passes through Preconditions.checkNotNullFromProvides. `also` hands the same
                // DAO on unchanged.
                3 -> {
                    // The repository gets its own BffDataSource and VoucherEnteredDateChecker; the
                    // date checker given to the info holder at index 4 is a separate instance.
                    // checkNotNullFromProvides throws NullPointerException if the database returns
                    // no offer DAO.
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return VoucherRepository(
                        appComponent.userPreferencesProvider.get(),
                        BffDataSource(
                            moduleOwner.appComponent.productRepositoryProvider.get(),
                            moduleOwner.appComponent.gsonProvider2.get()
                        ),
                        appComponent.databaseProvider.get().getOfferDao().also { Preconditions.checkNotNullFromProvides(it) },
                        VoucherEnteredDateChecker(moduleOwner.appComponent.appDataProvider.get()),
                        appComponent.createHttpClientBuilder()
                    ) as T
                }
                4 -> {
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return VoucherInfoHolder(VoucherEnteredDateChecker(moduleOwner.appComponent.appDataProvider.get())) as T
                }
                5 -> {
                    // VoucherUtils is an object, so the singleton itself is returned and the cache
                    // holds that same instance.
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return VoucherUtils as T
                }
                else -> throw AssertionError(index)
            }
        }
    }

    companion object {
        /**
         * Builds a new use case on each call from the module's app component; index 1 calls it
         * once per presenter build.
         */
        fun createOnboardingUseCase(module: UseCaseModule): OnboardingCaseTypeUseCase {
            return OnboardingCaseTypeUseCase(
                module.appComponent.appPreferencesProvider.get(),
                module.appComponent.notificationsPrefsProvider.get(),
                module.appComponent.membershipProvider.get(),
                module.appComponent.onboardingPrefsProvider.get()
            )
        }
    }
}
