package di

import android.app.Application
import app.di3.AppComponent
import com.renlelio.android.JLApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style application base: it owns the singleton component, which is created on first
 * use, and injects the application before its own onCreate body runs.
 */
abstract class CheckoutArgs : Application(), GeneratedComponentManagerHolder {
    private var injected = false
    private val componentManager = ApplicationComponentManager { AppComponent(this) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent).injectJLApplication(this as JLApplication)
        }
        super.onCreate()
    }
}
