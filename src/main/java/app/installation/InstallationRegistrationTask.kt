/*
 * Runnable whose category picks between two jobs: category 0 runs a Firebase Installations
 * registration pass, and any other value reloads a CategoriesViewModel, with isForced passed to
 * either.
 */
package app.installation

import android.text.TextUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import com.renlelio.android.category.presentation.category.CategoriesViewModel
import java.io.IOException
import util.WebViewIdProvider

class InstallationRegistrationTask(
    val category: Int,
    val target: Any,
    val isForced: Boolean
) : Runnable {
    override fun run() {
        when (category) {
            0 -> register(target as FirebaseInstallations, isForced)
            else -> (target as CategoriesViewModel).load(isForced)
        }
    }

    /**
     * Reads the persisted entry and writes the updated one under the class-wide lock
     * FirebaseInstallations.m, but performs the update step between them outside that lock;
     * listeners are notified and the outcome is reported only after the write.
     */
    private fun register(environment: FirebaseInstallations, forceRefresh: Boolean) {
        val identityLock = FirebaseInstallations.m
        var persisted: PersistedInstallationEntry
        var updated: PersistedInstallationEntry

        synchronized(identityLock) {
            val app = environment.a_5
            app.checkNotDeleted()
            // Whatever acquire returns is released in the finally block, so a failure while
            // reading still frees it; a null result is simply skipped.
            val baseApp = WebViewIdProvider.acquire(app.applicationContext)
            try {
                persisted = environment.c.c()
            } finally {
                if (baseApp != null) baseApp.release()
            }
        }

        try {
            // REGISTER_ERROR or UNREGISTERED entries always go through environment.f; other
            // entries go through environment.c only when forceRefresh is set or environment.d.b
            // returns true, and otherwise the method returns without writing or notifying anyone.
            updated = if (persisted.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR ||
                persisted.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                environment.f(persisted)
            } else if (!forceRefresh && !environment.d.b(persisted)) {
                return
            } else {
                environment.c(persisted)
            }
        } catch (ex: FirebaseInstallationsException) {
            // A FirebaseInstallationsException from either step is handed to environment.g and
            // ends the pass before anything is stored.
            environment.g(ex)
            return
        }

        synchronized(identityLock) {
            val app = environment.a_5
            app.checkNotDeleted()
            val baseApp = WebViewIdProvider.acquire(app.applicationContext)
            try {
                environment.c.b(updated)
            } finally {
                if (baseApp != null) baseApp.release()
            }
        }

        synchronized(environment) {
            // Listeners receive onIdChanged only when field b differs between the old and new
            // entries; TextUtils.equals treats two nulls as equal.
            if (environment.k.isNotEmpty() && !TextUtils.equals(persisted.b, updated.b)) {
                val listeners = environment.k
                for (listener in listeners) {
                    listener.onIdChanged()
                }
            }
        }

        // Only a REGISTERED result updates environment.j, under the environment's monitor like the
        // listener check.
        if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
            val freshToken = updated.b
            synchronized(environment) {
                environment.j = freshToken
            }
        }

        when {
            updated.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR ->
                environment.g(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
            updated.c == PersistedInstallation.RegistrationStatus.NOT_GENERATED ||
            updated.c == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION ->
                environment.g(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
            else -> environment.h(updated)
        }
    }
}
