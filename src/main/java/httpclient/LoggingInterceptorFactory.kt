/*
 * Creates a LoggingInterceptor with level NONE, an indent of 4, "Request" and "Response" tags, and
 * a fixed "version" entry in the builder's headers map.
 */
package httpclient

import app.di.RetrofitFactory
import com.ihsanbal.logging.LoggingInterceptor
import com.ihsanbal.logging.Level

class LoggingInterceptorFactory {
    companion object {
        fun createLoggingInterceptor(
            retrofitFactory: RetrofitFactory
        ): LoggingInterceptor {
            return LoggingInterceptor.Builder().run {
                setLevel(Level.NONE)
                indent = 4
                requestTag = "Request"
                responseTag = "Response"
                headers["version"] = "9.66.0"
                LoggingInterceptor(this)
            }
        }
    }
}
