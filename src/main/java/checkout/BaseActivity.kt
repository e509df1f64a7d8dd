/*
 * Gives the checkout activity its Hilt component. Injection happens in a context-available
 * listener, view models get Hilt's factory, and the saved-state handle holders live from onCreate
 * to onDestroy.
 */
package checkout

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.di3.ActivityComponentBase
import com.renlelio.android.checkout.CheckoutActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt-style base of [CheckoutActivity]: it owns the activity component, through which its
 * fragments are injected, and has the activity injected once its context is available.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) :
    com.renlelio.android.base_activity.BaseActivity(layoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    init {
        // The listener fires once the activity has its context, during super.onCreate, so the
        // activity is injected before super.onCreate returns.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityComponentBase).injectCheckoutActivity(this as CheckoutActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * View models bound in Hilt are created by Hilt; others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the clear in onDestroy, so the holders exist only between the two calls.
        componentManager.initSavedStateHandleHolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.clearSavedStateHandleHolders()
    }
}
