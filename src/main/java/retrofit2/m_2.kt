/*
 * Turns a call on a service proxy into an OkHttpCall and passes it to a subclass for adaptation.
 * invoke builds a new OkHttpCall from the request factory, call factory, response converter, proxy
 * and arguments, then casts whatever c returns to ReturnT. a_2 returns the adapter's result
 * directly. b_2 and c_2 serve suspend functions: they take the continuation from the last argument
 * and suspend on the adapted call. b_2 waits through KotlinExtensions.await or awaitNullable,
 * while c_2 resumes with the whole Response.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody

abstract class m_2<ResponseT, ReturnT>(
    val a: RequestFactory,
    val b: okhttp3.Call.Factory,
    val c: Converter<ResponseBody, ResponseT>,
) : ServiceMethod<ReturnT>() {
    /**
     * Implementations return either the adapted value or, for suspending variants, a direct result
     * or COROUTINE_SUSPENDED; invoke's unchecked cast trusts this to fit ReturnT.
     */
    abstract fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    final override fun invoke(proxy: Any, args: Array<Any?>): ReturnT {
        // A new OkHttpCall is built on every invocation, so each call through the proxy gets its
        // own request.
        val call = OkHttpCall(a, proxy, args, b, c)
        @Suppress("UNCHECKED_CAST")
        return c(call, args) as ReturnT
    }

    /** Adapts [Call] to [ReturnT] by calling [CallAdapter.adapt]. */
    class a_2<ResponseT : Any, ReturnT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, ReturnT>
    ) : m_2<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            return d.adapt(call)
        }
    }

    /** Adapts [Call] to [ReturnT] by calling [CallAdapter.adapt] and [await][KotlinExtensions.await] on the call. */
    class b_2<ResponseT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, Call<ResponseT>>,
        val f: Boolean,
    ) : m_2<ResponseT, Any>(requestFactory, callFactory, responseConverter) {
        val e: Boolean = false

        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call = d.adapt(call)

            // A suspend function receives its continuation as the final argument, so args must
            // hold at least one element.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<ResponseT>

            return try {
                when {
                    // When f is set, the call is cast to Call<Unit?> and awaited with
                    // awaitNullable; otherwise await is used.
                    f -> KotlinExtensions.awaitNullable(call as Call<Unit?>, continuation)
                    e -> KotlinExtensions.awaitNullable(call, continuation)
                    else -> KotlinExtensions.await(call, continuation)
                }
            } catch (e: VirtualMachineError) {
                // fatal errors are rethrown instead of being handed to the continuation
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                // Any other throwable reaches the caller through suspendAndThrow and the
                // continuation, instead of being thrown straight out of invoke.
                KotlinExtensions.suspendAndThrow(e, continuation)
            }
        }
    }

    /** Adapts [Call] by calling [CallAdapter.adapt] and suspends until the call delivers its [Response]. */
    class c_2<ResponseT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, Call<ResponseT>>,
    ) : m_2<ResponseT, Any>(requestFactory, callFactory, responseConverter) {
        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call = d.adapt(call)

            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Response<ResponseT>>

            return try {
                // enqueues the call and resumes with its response; cancelling the coroutine cancels the call
                val awaitResponse: suspend () -> Response<ResponseT> = {
                    suspendCancellableCoroutine { cancellable ->
                        cancellable.invokeOnCancellation { call.cancel() }
                        // o_2 resumes the cancellable continuation with the Response on success,
                        // or with the throwable on failure.
                        call.enqueue(o_2(cancellable))
                    }
                }
                // Runs the lambda on the caller's continuation without interception; it returns
                // the response at once or COROUTINE_SUSPENDED while the enqueued call is pending.
                awaitResponse.startCoroutineUninterceptedOrReturn(continuation)
            } catch (e: Exception) {
                // Only Exception subclasses are routed here, so Errors leave this method directly.
                KotlinExtensions.suspendAndThrow(e, continuation)
            }
        }
    }
}
