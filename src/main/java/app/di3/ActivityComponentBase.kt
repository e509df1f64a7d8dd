/*
 * Adapts Hilt's activity-level entry points to abstract create and inject methods. Every override
 * here forwards to one of them, so a subclass supplies the view-model factories, view-model keys,
 * and fragment and view component builders. Hilt's runtime and the activities reach them through
 * the entry-point names. Nothing is cached at this level; each call goes to the subclass.
 */
package app.di3

import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageEntryPoint
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.home.HomeActivityInjector
import com.renlelio.android.splash.SplashActivity
import com.renlelio.android.splash.SplashActivityEntryPoint
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component as Hilt's runtime and the activities see it: the parts that
 * ActivityInjectorComponent builds are handed to the entry points and injectors they cast to.
 */
abstract class ActivityComponentBase :
    ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    HomeActivityInjector,
    SplashActivityEntryPoint,
    CatastrophicPageEntryPoint {

    abstract fun createViewModelComponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory

    /**
     * getViewModelKeys returns whatever this method gives on that call, so any reuse of the map is
     * up to the subclass.
     */
    abstract fun createViewModelMap(): Map<Class<*>, Boolean>

    abstract fun createViewModelComponentFactory(): ViewModelComponentFactory

    abstract fun createFragmentComponentBuilder(): FragmentComponentBuilderImpl

    abstract fun createViewComponentBuilder(): ViewComponentBuilderImpl

    abstract fun injectCheckoutActivity(instance: CheckoutActivity)

    abstract fun injectHomeActivity(instance: HomeActivity)

    abstract fun injectSplashActivity(instance: SplashActivity)

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        createViewModelComponentBuilder()

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = createViewModelMap()

    /**
     * Hilt gets the subclass's ViewModelComponentFactory as its view-model component builder, and
     * the fragment and view overrides below do the same with their Impl types, so each of those
     * types must implement the builder interface it is returned as.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = createViewModelComponentFactory()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = createFragmentComponentBuilder()

    override fun viewComponentBuilder(): ViewComponentBuilder = createViewComponentBuilder()

    /**
     * HomeActivityInjector and SplashActivityEntryPoint declare their own method names; these two
     * overrides route them to the abstract injectors.
     */
    override fun injectActivity(homeActivity: HomeActivity) = injectHomeActivity(homeActivity)

    override fun inject(splashActivity: SplashActivity) = injectSplashActivity(splashActivity)
}
