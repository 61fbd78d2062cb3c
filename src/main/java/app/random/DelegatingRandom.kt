/*
 * Adapts a java.util.Random to the kotlin.random.Random API by forwarding each overridden call to
 * whatever instance the delegate property yields at that moment. Because delegate is read anew on
 * every call, a subclass decides how instances are shared. Overloads not overridden here, such as
 * the ranged nextInt(from, until), keep kotlin.random.Random's own implementations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import kotlin.random.Random
import kotlin.random.takeUpperBits

abstract class DelegatingRandom: Random() {

    /**
     * Read on every call rather than cached here, so a getter may hand back a different instance
     * each time.
     */
    abstract val delegate: java.util.Random

    override fun nextBits(bitCount: Int): Int {
        // Draws a full 32-bit value from the delegate and passes it with bitCount to takeUpperBits
        // to narrow it.
        return delegate.nextInt().takeUpperBits(bitCount)
    }

    /**
     * Returns a random boolean value.
     */
    override fun nextBoolean(): Boolean {
        return delegate.nextBoolean()
    }

    /**
     * Fills the given array with random bytes.
     *
     * @param array the array into which the values are placed.
     *
     * @return The same array, filled with random bytes.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    /**
     * Returns a random floating-point number greater than or equal to zero, and less than one.
     *
     * @return A `Double` value between `0.0` (inclusive) and `1.0` (exclusive).
     */
    override fun nextDouble(): Double = delegate.nextDouble()

    /**
     * Returns a random floating-point number greater than or equal to zero, and less than one.
     *
     * @return A `Float` value between `0.0f` (inclusive) and `1.0f` (exclusive).
     */
    override fun nextFloat(): Float = delegate.nextFloat()

    /**
     * Returns a random [Int] number.
     */
    override fun nextInt(): Int {
        return delegate.nextInt()
    }

    /**
     * Returns a random [Long] number.
     */
    override fun nextLong(): Long {
        return delegate.nextLong()
    }

    /**
     * Returns a random [Int] number between zero (inclusive) and the specified bound (exclusive).
     *
     * @param until Upper bound for the returned values.
     */
    override fun nextInt(until: Int): Int {
        // until must be positive, because java.util.Random.nextInt throws IllegalArgumentException
        // for a zero or negative bound.
        return delegate.nextInt(until)
    }
}
