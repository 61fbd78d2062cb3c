/*
 * Immutable major.minor.patch value whose components are packed into one int, which drives
 * ordering, equality and hashing. CURRENT comes from CurrentVersionProvider.
 */
package stdlib

import kotlin.SinceKotlin

/**
 * A major.minor.patch version.
 *
 * Versions are ordered and compared for equality by their packed code.
 */
@SinceKotlin("1.1")
public class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {

    private val code: Int = computeCode(major, minor, patch)

    public companion object {
        @JvmField
        public val CURRENT : Version = CurrentVersionProvider.current()

        private fun computeCode(major: Int, minor: Int, patch: Int): Int {
            // Validate version components
            require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }

            // Each component must fit in 0..255 so it takes its own byte; for example, 1.8.22
            // packs to 65536 + 2048 + 22 = 67606.
            return (major shl 16) + (minor shl 8) + patch
        }
    }

    /**
     * Subtraction cannot overflow because codes never exceed 0xFFFFFF, so the sign of the
     * difference gives the order.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = (other as? Version) ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"
}
