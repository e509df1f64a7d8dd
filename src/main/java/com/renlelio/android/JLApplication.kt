/*
 * Application class that runs app-wide setup on creation and supplies Coil's image loader.
 * onCreate applies the stored dark-mode setting, wraps the existing default uncaught-exception
 * handler, installs a global Rx error handler and starts the API health agent's lifecycle
 * observer. The injected fields are read only after super.onCreate() returns.
 */
package com.renlelio.android

import androidx.annotation.Keep
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.renlelio.android.catastrophicpage.data.ApiHealthAgent
import com.renlelio.android.ui.views.utils.DarkMode
import di.CheckoutArgs
import app.di3.RxErrorHandler
import errors.ErrorHandlers
import app.imageloading.CoilImageLoaderProvider
import javax.inject.Inject
import app.preferences.AppPreferences
import app.core.tracking.CheckoutErrorReporter
import ui.spans.applyDarkMode

@Keep
class JLApplication : CheckoutArgs(), ImageLoaderFactory {

    @Inject
    lateinit var coilImageLoader: CoilImageLoaderProvider

    @Inject
    lateinit var apiHealthAgent: ApiHealthAgent

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var diagnosticHelper: CheckoutErrorReporter

    override fun onCreate() {
        super.onCreate()

        val currentDarkModeValue = appPreferencesManager.darkModeSetting
        applyDarkMode(DarkMode.fromValue(currentDarkModeValue))

        // The previous handler is captured before it is replaced so the filter can delegate to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(BroadcastExceptionFilter(defaultHandler))

        ErrorHandlers.sAppErrorHandler = RxErrorHandler<Throwable>(this)

        apiHealthAgent.initActivityLifecycleObserver()
    }

    /**
     * Swallows CannotDeliverBroadcastException and passes any other exception to the previous default handler
     */
    private inner class BroadcastExceptionFilter(val defaultHandler: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, exception: Throwable) {
            // Matching by simple name swallows any class called CannotDeliverBroadcastException,
            // in any package, without it reaching the previous handler.
            if (exception::class.simpleName.equals("CannotDeliverBroadcastException")) {
                // If we don't call the default handler, the bug is ignored
                return
            }
            defaultHandler?.uncaughtException(thread, exception)
        }
    }

    /**
     * Coil calls this to build its image loader, and the lazy value is created on first access.
     */
    override fun newImageLoader(): ImageLoader {
        return coilImageLoader.lazyCoilLoader.value
    }
}
