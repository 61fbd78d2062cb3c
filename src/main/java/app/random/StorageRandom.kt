/*
 * Backs DelegatingRandom with a delegate looked up in thread-local storage on each call and
 * created on a thread's first use.
 */
package app.random

import java.util.Random

public class StorageRandom : DelegatingRandom() {
    // One java.util.Random instance per thread
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val delegate: Random
        get() = implStorage.get()
}
