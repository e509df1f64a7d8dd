/*
 * Runnable that defers one of eight unrelated calls, chosen by d, on the objects held in e and f.
 * The calls cover a camera-open notification, removing a pending callback, adding a frame
 * listener, completing a fragment transition, and calls into SDK, AR, checkout and wish-list code.
 * The fields are set once in the constructor and run only reads them, so the call runs on whatever
 * thread executes this Runnable. The casts in each branch are the only check that e and f match d.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import checkout.ContentUpdater
import com.appsflyer.internal.AFj1vSDK
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import io.github.sceneview.ar.ArSceneView
import app.tasks.CallbackHolder
import tasks.CallbackRegistry
import texture.TextureFrameSource

class B_2(
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val f: Any
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e and f
        when (d) {
            0 -> {
                val stateHolder = e as x_2.b_2
                val camera = f as CameraDevice
                // The opened CameraDevice is forwarded to onOpened on field a of the holder in e.
                stateHolder.a.onOpened(camera)
                return
            }
            1 -> {
                val registry = e as CallbackRegistry
                val holder = f as CallbackHolder
                // The holder is taken out of the registry's pendingCallbacks when this task runs,
                // not when it is created.
                registry.pendingCallbacks.remove(holder)
                return
            }
            2 -> {
                val source = e as TextureFrameSource
                val listener = f as TextureFrameSource.FrameListener
                // The listener joins frameListeners only when the task is executed, so the
                // mutation happens on the executing thread rather than the poster's.
                source.frameListeners.add(listener)
                return
            }
            3 -> {
                val operation = e as SpecialEffectsController.Operation
                val transitionEffect = f as DefaultSpecialEffectsController.TransitionEffect
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(transitionEffect)
                return
            }
            4 -> {
                val afSdk = e as AFj1vSDK
                val runnable = f as Runnable
                // Both objects go to the static AFj1vSDK.a, with the SDK instance first and the
                // runnable second.
                AFj1vSDK.a(afSdk, runnable)
                return
            }
            5 -> {
                val arSceneView = e as ArSceneView
                val fragment = f as ViewInRoomFragment
                ViewInRoomFragment.takePicture(arSceneView, fragment)
                return
            }
            6 -> {
                val contentUpdater = e as ContentUpdater
                val basketId = f as String
                // f must be a String, and it is passed to updateBasketId unchanged.
                contentUpdater.updateBasketId(basketId)
                return
            }
            else -> {
                // Any d of 7 or more, or a negative d, reaches this branch. f is cast only to
                // List<*>, so the element types are not checked here.
                val wishListsPresenter = e as WishListsPresenter
                val wishLists = f as List<*>
                wishListsPresenter.renameWishLists(wishLists)
                return
            }
        }
    }
}
