/*
 * Gathers the SavedStateHandle and ViewModelLifecycle that Hilt's view-model factory supplies. It
 * then builds one ViewModelComponentImpl from those two values, the app component and
 * UseCaseModule. Both setters store their argument and return this for chaining. build must run
 * after both, because it throws IllegalStateException naming whichever value is still null.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component for one view model, with the saved state and lifecycle that
 * Hilt's view-model factory hands in.
 */
class ViewModelComponentFactory(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule
) : ViewModelComponentBuilder {
    /**
     * Both values stay null until their setter runs. Calling a setter again replaces the earlier
     * value.
     */
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    override fun build(): ViewModelComponent = ViewModelComponentImpl(
        appComponent,
        useCaseModule,
        checkNotNull(savedStateHandle) { "savedStateHandle not set" },
        checkNotNull(viewModelLifecycle) { "viewModelLifecycle not set" }
    )
}
