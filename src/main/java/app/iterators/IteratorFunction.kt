/*
 * Exposes IterableSource.iterator() as a one-argument function object that carries reflective
 * function-reference metadata.
 */
package app.iterators

import kotlin.jvm.internal.FunctionReferenceImpl

object IteratorFunction :
    FunctionReferenceImpl(1, IterableSource::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0),
    (IterableSource) -> Any? {

    override fun invoke(p0: IterableSource): Any? = p0.iterator()
}
