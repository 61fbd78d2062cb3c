/*
 * Holds a fixed table from SimpleBeautyType values to the string keys that BeautyEffectFilter
 * passes to setFaceBeautyValue. The table is built on first access and then reused, so every later
 * lookup reads the same HashMap. A type with no entry looks up as null.
 */
package com.cm.beauty.keymap

import com.cosmos.beauty.module.beauty.SimpleBeautyType
import java.util.HashMap

// Maps each simple beauty type to the key the engine uses for its face beauty value.
class BeautyKeyMap {

    /**
     * Returns the shared map itself, not a copy, so a caller that puts or removes entries changes
     * the lookup that every later applyFaceValue call uses.
     */
    fun getFaceBeautyIds(): HashMap<SimpleBeautyType, String> {
        return map
    }

    /**
     * Filled once inside lazy, which synchronizes the first initialization by default, so
     * concurrent first calls still see one table of 27 entries.
     */
    private val map by lazy {
        hashMapOf<SimpleBeautyType, String>().apply {
            put(SimpleBeautyType.SHARPEN, "skin_sharpen")
            put(SimpleBeautyType.BIG_EYE, "big_eye")
            put(SimpleBeautyType.RUDDY, "skin_ruddy")
            put(SimpleBeautyType.SKIN_WHITENING, "skin_whitening")
            put(SimpleBeautyType.TEETH_WHITE, "teeth_whiten")
            put(SimpleBeautyType.JAW_SHAPE, "jaw_shape")
            put(SimpleBeautyType.CHEEKBONE_WIDTH, "cheekbone_width")
            put(SimpleBeautyType.CHIN_LENGTH, "chin_length")
            put(SimpleBeautyType.EYE_BRIGHT, "eye_brighten")
            put(SimpleBeautyType.EYE_DISTANCE, "eye_distance")
            put(SimpleBeautyType.EYE_HEIGHT, "eye_height")
            put(SimpleBeautyType.EYE_TILT, "eye_tilt")
            put(SimpleBeautyType.FACE_WIDTH, "face_width")
            put(SimpleBeautyType.FOREHEAD, "forehead")
            put(SimpleBeautyType.JAW_WIDTH, "jaw_width")
            put(SimpleBeautyType.LIP_THICKNESS, "lip_thickness")
            put(SimpleBeautyType.MOUTH_SIZE, "mouth_size")
            put(SimpleBeautyType.NASOLABIAL_FOLDS, "remove_nasolabial_floads")
            put(SimpleBeautyType.NOSE_LIFT, "nose_lift")
            put(SimpleBeautyType.NOSE_RIDGE_WIDTH, "nose_ridge_width")
            put(SimpleBeautyType.NOSE_SIZE, "nose_size")
            put(SimpleBeautyType.NOSE_TIP_SIZE, "nose_tip_size")
            put(SimpleBeautyType.NOSE_WIDTH, "nose_width")
            put(SimpleBeautyType.SHORTEN_FACE, "shorten_face")
            put(SimpleBeautyType.SKIN_SMOOTH, "skin_smooth")
            put(SimpleBeautyType.SKIN_SMOOTHING_EYES, "remove_pouch")
            put(SimpleBeautyType.THIN_FACE, "thin_face")
        }
    }
}
