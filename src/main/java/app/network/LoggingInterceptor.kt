/*
 * Passes each request on unchanged and, once the reply arrives, logs its method, URL and status
 * code at debug level; a call that throws is not logged.
 */
package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method, URL and reply code. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("Http", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
