/*
 * Wraps a throwable as a Result failure value, and rethrows that exception when a value turns out
 * to be such a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import kotlin.PublishedApi
import kotlin.Result
import kotlin.SinceKotlin

@PublishedApi
@SinceKotlin("1.3")
internal fun failure(exception: Throwable): Any = Result.Failure(exception)

@PublishedApi
@SinceKotlin("1.3")
internal fun Any.throwOnFailure() {
    if (this is Result.Failure) throw exception
}
