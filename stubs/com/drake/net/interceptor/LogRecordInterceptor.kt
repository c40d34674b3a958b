// Stand-in for the Net library (com.drake.net): logs each call (method, URL, status, time) when enabled.
package com.drake.net.interceptor

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val start = System.nanoTime()
        // Logs only method, URL, status and time, no headers or bodies, unlike Net's interceptor,
        // which also records them for its profiler.
        Log.d("Net", "--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d("Net", "<-- failed ${request.url}: $e")
            throw e
        }
        Log.d("Net", "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
