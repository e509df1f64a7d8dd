package app.di3

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder

/**
 * Builds the view component for one view, under the activity component that made it.
 */
class ViewComponentBuilderImpl(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule,
    val activityComponent: ActivityInjectorComponent
) : ViewComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
        this.view = view
        return this
    }

    override fun build(): ViewComponent {
        checkNotNull(view) { "view not set" }
        return ViewComponentImpl(appComponent)
    }
}
