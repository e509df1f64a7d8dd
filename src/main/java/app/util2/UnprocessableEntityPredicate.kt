package app.util2

import com.renlelio.android.core.network.ApiException
import io.reactivex.rxjava3.functions.Predicate

/**
 * Matches an [ApiException] whose error info carries the code "422".
 */
object UnprocessableEntityPredicate : Predicate<Throwable> {
    /**
     * Non-ApiException throwables, or missing error info, give false.
     */
    override fun test(e: Throwable): Boolean {
        val apiException = e as? ApiException
        return apiException?.errorInfo?.errorCode == "422"
    }
}
