/*
 * Bridges AppsFlyer deep links into an RxJava Single: each subscription wraps its emitter in a
 * OneLinkListener and registers that listener with the AppsFlyer singleton. The same class also
 * serves as a Mapper that always yields true and as a FragmentHost.Notification that forwards to
 * the listener.
 */
package app.deeplink2

import app.deeplink2.OneLinkListener as p_2
import com.appsflyer.AppsFlyerLib
import com.google.firebase.encoders.proto.a_2.a_3
import hosting.FragmentHost
import mapping.Mapper
import io.reactivex.rxjava3.core.SingleOnSubscribe as ReadyCallback
import io.reactivex.rxjava3.core.SingleEmitter as ResultCallback
import java.util.HashMap

class DeepLinkSubscriber : FragmentHost.Notification, Mapper, ReadyCallback<String> {

    override fun subscribe(deepLinkEmitter: ResultCallback<String>) {
        val deepLinkListener = p_2(deepLinkEmitter)
        // 5000L is passed to AppsFlyer as the subscription's timeout argument.
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener, 5000L)
    }

    override fun apply(ignored: Any?): Any = true

    override fun dispose(listener: FragmentHost.Listener, host: FragmentHost, entry: Boolean) {
        listener.onEvent()
    }

    companion object {
        fun newClassMap(
            map: Class<*>,
            listMap: a_3,
        ): HashMap<Class<*>, a_3> {
            val result = HashMap<Class<*>, a_3>()
            result[map] = listMap
            return result
        }

        fun appendClassName(cls: Class<*>, i: StringBuilder, j: String) {
            i.append(cls.name)
            i.append(j)
        }

        /**
         * Throws ClassCastException for any non-null argument and returns normally for null.
         */
        fun requireNull(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }
    }
}
