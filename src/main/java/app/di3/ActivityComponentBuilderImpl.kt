package app.di3

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Builds the activity component for one activity, over the retained component that made it.
 */
class ActivityComponentBuilderImpl(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent =
        ActivityInjectorComponent(appComponent, useCaseModule, checkNotNull(activity) { "activity not set" })
}
