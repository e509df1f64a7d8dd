package com.renlelio.android.account

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import app.di3.UseCaseModule
import app.di3.ViewModelComponentFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Date

/**
 * The account screens behind sign-in get their view models as their fragments do: from the program's own
 * composition root (the application's component and its view-model map), with the environment pointed at the
 * stand-in server and its settings stored as the start does.
 */
object AccountViewModels {

    /** The application's component, the program's composition root. */
    fun root(): AppComponent =
        (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent

    fun <T : ViewModel> create(type: Class<T>, state: SavedStateHandle = SavedStateHandle()): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val environment = app.getSharedPreferences("network_pref", 0)
        // One stand-in a test: the view models of one test see the same data.
        if (!environment.contains("api_custom_url")) {
            environment.edit().putInt("api_selected", 3).putString("api_custom_url", StubServer.start()).commit()
        }
        val root = root()
        // The settings the splash loads and stores before any screen shows (address rules among them).
        root.appConfigProvider.get().fetchSettings(0).blockingGet()
        val component = ViewModelComponentFactory(root, UseCaseModule(root))
            .savedStateHandle(state).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return type.cast((component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[type]!!.get())
    }

    /**
     * What a sign-in stores (the sign-in stand-in makes none, so the test does): the Auth0 credentials, and the
     * session's token and expiry in the account's preferences.
     */
    fun signIn() {
        val expiry = System.currentTimeMillis() + 3_600_000
        // the SDK's own store, which the app's credentials manager reads (its environment is the start's to choose)
        val app = ApplicationProvider.getApplicationContext<Application>()
        CredentialsManager(AuthenticationAPIClient(Auth0("client", "sign-in.invalid")), SharedPreferencesStorage(app))
            .saveCredentials(Credentials("id-token-of-a-sign-in", "token-of-a-sign-in", "Bearer", "refresh-token-of-a-sign-in", Date(expiry), "openid"))
        val account = root().accountManagerProvider.get()
        account.accountPreferencesManager.setAuthToken("token-of-a-sign-in")
        account.saveTokenExpiry(expiry)
    }

    /** The signed-in start's Account tab, where the account tests begin: the home activity. */
    fun hub(): Activity {
        signIn()
        return StartPath.tab(StartPath.home(), "Account")
    }

    /** From the signed-in hub, Manage account's row (or button) labelled [row]. */
    fun manageAccount(row: Int): Activity = hub().also { home ->
        StartPath.click(home, home.getString(R.string.manage_account_title))
        OrdersJobsTest.shows(home, home.getString(row))
        StartPath.click(home, home.getString(row))
    }

    /** Runs the main thread until [done] holds (at most ten seconds); the view models answer on it. */
    fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What [flow] emits while [steps] run (they see the list as it fills); collected on the emitting thread. */
    fun <T> collect(flow: Flow<T>, steps: (List<T>) -> Unit): List<T> {
        val events = mutableListOf<T>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { events += it } }
        try {
            steps(events)
        } finally {
            collector.cancel()
        }
        return events
    }
}
