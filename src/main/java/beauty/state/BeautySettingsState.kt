/*
 * The values a custom beauty filter holds, by skin or shape type.
 */
package beauty.state

import com.cosmos.beauty.module.beauty.SimpleBeautyType

class BeautySettingsState {
    /** The value set for each type. */
    val values: MutableMap<SimpleBeautyType, Float> = HashMap()
}
