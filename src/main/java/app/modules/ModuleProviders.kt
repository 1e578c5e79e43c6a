/*
 * Supplies the IO dispatcher and a Moshi that handles Kotlin classes by reflection; each moshi
 * call builds a fresh instance.
 */
package app.modules

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The application module's providers. */
object ModuleProviders {
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun moshi(module: ModuleProviders): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
