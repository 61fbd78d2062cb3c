/*
 * Which skin and shape types a beauty filter takes from the user: every type is on until it is
 * switched off.
 */
package beauty.state

import com.cosmos.beauty.module.beauty.SimpleBeautyType

class BeautyTypeState {
    private val off = HashSet<SimpleBeautyType>()

    /** Whether type takes user values. */
    fun isEnabled(type: SimpleBeautyType): Boolean = type !in off

    /** Switches type on or off. */
    fun setEnabled(type: SimpleBeautyType, enabled: Boolean) {
        if (enabled) off.remove(type) else off.add(type)
    }
}
