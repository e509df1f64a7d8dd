package app.di3

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component as Hilt's runtime sees it: UseCaseModule names its two parts,
 * and this base hands them to the entry points that ActivityComponentManager and the retained
 * view model ask for.
 */
abstract class ModuleBase :
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {

    abstract fun createViewModelFactories(): ActivityRetainedLifecycle

    abstract fun createActivityComponentBuilder(): ActivityComponentBuilderImpl

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = createViewModelFactories()

    override fun activityComponentBuilder(): ActivityComponentBuilder = createActivityComponentBuilder()
}
