/*
 * Stores one fragment through fragment() and, on build(), wraps it with the three constructor
 * dependencies and a new ActivityModule over activityComponent.activity into a
 * FragmentComponentImpl, so fragment() must be called first.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import modules.ActivityModule

/**
 * Builds the fragment component for one fragment, under the activity component that made it.
 */
class FragmentComponentBuilderImpl(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule,
    val activityComponent: ActivityInjectorComponent
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    /**
     * Throws IllegalStateException with "fragment not set" if fragment() was never called, and
     * each call constructs a separate component over the same stored fragment.
     */
    override fun build(): FragmentComponent = FragmentComponentImpl(
        appComponent,
        useCaseModule,
        activityComponent,
        ActivityModule(activityComponent.activity),
        checkNotNull(fragment) { "fragment not set" }
    )
}
