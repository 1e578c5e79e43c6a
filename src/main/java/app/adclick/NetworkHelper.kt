/*
 * Builds the ApiService implementation once, at construction, from the given Retrofit.
 */
package app.adclick

import retrofit2.Retrofit

/** Holds the server's API, built from the app's Retrofit. */
class NetworkHelper(retrofit: Retrofit) {
    val api: ApiService = retrofit.create(ApiService::class.java)
}
