/*
 * Does two unrelated jobs through the same three untyped fields. Each method casts them to its own
 * types, so the caller must pass the matching set. a() takes a PreviewView.a, a stream observer
 * and a CameraInternal. It detaches the observer, cancels its pending future and removes it from
 * the camera's observer map. Item reselection takes a BottomNavController, an optional callback
 * and a mapper from item id to nav type.
 */
package app.ui3

import android.os.Bundle
import android.view.MenuItem
import androidx.camera.camera2.internal.compat.r_2
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.U_2
import androidx.camera.view.PreviewView
import app.callbacks.Notifier
import app.executors.CameraExecutors
import com.google.android.material.navigation.NavigationBarView
import ui.bottomnav.BottomNavController

/**
 * Releases a preview stream observer once its surface is no longer used,
 * and handles reselection of a bottom navigation item.
 */
class PreviewStopAction(
    @JvmField val subject: Any?,
    @JvmField val listener: Any?,
    @JvmField val identifier: Any?
) : androidx.camera.view.c_2.a_2,
    Notifier.Listener,
    NavigationBarView.OnItemReselectedListener {

    /**
     * Sets the stream state to idle and stops observing the camera state.
     */
    override fun a() {
        val surfaceProvider = subject as PreviewView.a
        val observer = listener as androidx.camera.view.a_2
        val camera = identifier as CameraInternal
        val activeObserver = surfaceProvider.`this$0`.i
        // Clears the active observer only while it is still this one.
        do {
            // The swap succeeds only while this observer is still the active one, and only then is
            // IDLE passed to it. If another thread has installed a different observer, the loop
            // ends and changes nothing.
            if (activeObserver.compareAndSet(observer, null)) {
                observer.a(PreviewView.StreamState.IDLE)
                break
            }
        } while (activeObserver.get() === observer)
        val future = observer.e
        if (future != null) {
            // cancel(false) does not interrupt a running task. Nulling the field makes a repeated
            // call find nothing to cancel.
            future.cancel(false)
            observer.e = null
        }
        val cameraState = camera.g() as U_2
        // The removal runs under cameraState.b's lock. If the observer is absent, nothing is
        // scheduled.
        synchronized(cameraState.b) {
            val adapter = cameraState.b.remove(observer) as U_2.a_2?
            if (adapter != null) {
                // d is set false before r_2 is queued on the observer executor.
                adapter.d.set(false)
                CameraExecutors.observerExecutor().execute(r_2(3, cameraState, adapter))
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val bottomNavController = subject as BottomNavController
        val onReselected = listener as ((MenuItem) -> Any?)?
        val getNavType = identifier as (Int) -> Any?
        val query = getNavType(item.itemId) as String?
        val bundle = query?.let {
            Bundle().apply { putString("nav_type", it) }
        }
        bottomNavController.navigateToStart(bundle)

        // The optional callback runs only after navigation, and only if one was supplied.
        onReselected?.invoke(item)
    }
}
