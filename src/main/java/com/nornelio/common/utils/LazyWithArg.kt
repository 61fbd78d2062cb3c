/*
 * Creates one value from the first argument given to get, using double-checked locking; later
 * arguments are ignored, and a null result lets creator run again.
 */
package com.nornelio.common.utils

open class LazyWithArg<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var value: T? = null
    fun get(arg: A): T {
        return value ?: synchronized(this) {
            value ?: creator!!(arg).also {
                value = it
            }
        }
    }
}
