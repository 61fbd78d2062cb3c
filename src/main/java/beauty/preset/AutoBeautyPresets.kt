/*
 * Builds a fixed table of beauty presets once, at construction, mapping each AutoBeautyType to
 * per-feature SimpleBeautyType strengths. Each loader creates one inner map, registers it under
 * its type and then fills it. getPreset reads the table afterwards. Values are mostly within 0..1,
 * but some presets use negative numbers.
 */
package beauty.preset

import com.cosmos.beauty.module.beauty.AutoBeautyType
import com.cosmos.beauty.module.beauty.SimpleBeautyType
import java.util.HashMap

class AutoBeautyPresets () {
    /**
     * Outer map sized for the five preset types; reassigning this field after construction
     * discards every loaded preset.
     */
    @JvmField var presets: HashMap<AutoBeautyType, HashMap<SimpleBeautyType, Float>> = HashMap(5)


    /**
     * Kotlin runs property initializers and init blocks in textual order, so the presets field
     * must stay above this block to be assigned before the loaders use it.
     */
    init {
        loadNaturalPreset()
        loadCutePreset()
        loadGoddessPreset()
        loadPurewhitePreset()
        loadNullPreset()
    }

    /**
     * Returns the stored inner map itself, not a copy, so changes made by the caller alter the
     * preset. A type with no loader gives null.
     */
    fun getPreset(type: AutoBeautyType): HashMap<SimpleBeautyType, Float>? {
        return presets[type]
    }

    /**
     * Registering the map before filling it works because presets keeps the same reference.
     * JAW_SHAPE at -0.09 and EYE_TILT at -0.2 show that values here can be negative.
     */
    fun loadCutePreset() {
        val map = HashMap<SimpleBeautyType, Float>(16)
        presets[AutoBeautyType.AUTOBEAUTY_CUTE] = map

        map[SimpleBeautyType.SKIN_SMOOTH] = 0.46f         // 磨皮
        map[SimpleBeautyType.SKIN_WHITENING] = 0.52f      // 美白
        map[SimpleBeautyType.RUDDY] = 0.68f               // 红润
        map[SimpleBeautyType.BIG_EYE] = 0.50f             // 大眼
        map[SimpleBeautyType.THIN_FACE] = 0.25f           // 瘦脸
        map[SimpleBeautyType.FACE_WIDTH] = 0.29f          // 脸宽
        // SHORTEN_FACE at 0.81 is far above the goddess preset's 0.20.
        map[SimpleBeautyType.SHORTEN_FACE] = 0.81f        // 短脸
        map[SimpleBeautyType.EYE_HEIGHT] = 0.35f          // 眼睛高度
        map[SimpleBeautyType.EYE_BRIGHT] = 0.60f          // 亮眼
        map[SimpleBeautyType.TEETH_WHITE] = 0.60f         // 美牙
        map[SimpleBeautyType.NOSE_SIZE] = 0.10f           // 鼻子大小
        map[SimpleBeautyType.JAW_SHAPE] = -0.09f          // 下颌型
        map[SimpleBeautyType.EYE_DISTANCE] = 0.09f        // 眼睛距离
        map[SimpleBeautyType.MOUTH_SIZE] = 0.39f          // 嘴巴大小
        map[SimpleBeautyType.FOREHEAD] = 1.0f             // 额头
        map[SimpleBeautyType.EYE_TILT] = -0.2f            // 眼睛倾斜度
    }

    /**
     * This preset has the same 16-entry size as the cute preset. It swaps EYE_HEIGHT, FOREHEAD and
     * EYE_TILT for SKIN_SMOOTHING_EYES, CHIN_LENGTH and NOSE_WIDTH.
     */
    fun loadGoddessPreset() {
        val map = HashMap<SimpleBeautyType, Float>(16)
        presets[AutoBeautyType.AUTOBEAUTY_GODDESS] = map

        map[SimpleBeautyType.SKIN_SMOOTH] = 0.55f         // 磨皮
        map[SimpleBeautyType.SKIN_WHITENING] = 0.52f      // 美白
        map[SimpleBeautyType.RUDDY] = 0.59f               // 红润
        map[SimpleBeautyType.BIG_EYE] = 0.49f             // 大眼
        map[SimpleBeautyType.THIN_FACE] = 0.65f           // 瘦脸
        map[SimpleBeautyType.FACE_WIDTH] = 0.31f          // 脸宽
        map[SimpleBeautyType.SHORTEN_FACE] = 0.20f        // 短脸
        map[SimpleBeautyType.SKIN_SMOOTHING_EYES] = 1.0f  // 眼睛磨皮
        map[SimpleBeautyType.EYE_BRIGHT] = 0.80f          // 亮眼
        map[SimpleBeautyType.TEETH_WHITE] = 0.80f         // 美牙
        map[SimpleBeautyType.NOSE_SIZE] = 0.10f           // 鼻子大小
        map[SimpleBeautyType.JAW_SHAPE] = 0.36f           // 下颌型
        map[SimpleBeautyType.CHIN_LENGTH] = 0.12f         // 下巴长度
        map[SimpleBeautyType.NOSE_WIDTH] = 0.51f          // 鼻子宽度
        map[SimpleBeautyType.EYE_DISTANCE] = 0.45f        // 眼睛距离
        map[SimpleBeautyType.MOUTH_SIZE] = 0.56f          // 嘴巴大小
    }

    /**
     * Holds the same eight keys as loadPurewhitePreset, but with SKIN_WHITENING 0.52, EYE_BRIGHT
     * 0.4 and TEETH_WHITE 0.4 instead of 0.8 each.
     */
    fun loadNaturalPreset() {
        val map = HashMap<SimpleBeautyType, Float>(9)
        presets[AutoBeautyType.AUTOBEAUTY_NATURAL] = map

        map[SimpleBeautyType.SKIN_SMOOTH] = 0.33f         // 磨皮
        map[SimpleBeautyType.BIG_EYE] = 0.25f             // 大眼
        map[SimpleBeautyType.THIN_FACE] = 0.4f            // 瘦脸
        map[SimpleBeautyType.NOSE_SIZE] = 0.4f            // 鼻子大小
        map[SimpleBeautyType.EYE_BRIGHT] = 0.4f           // 亮眼
        map[SimpleBeautyType.TEETH_WHITE] = 0.4f          // 美牙
        map[SimpleBeautyType.SKIN_WHITENING] = 0.52f      // 美白
        map[SimpleBeautyType.RUDDY] = 0.50f               // 红润
        // NOSE_SIZE was already put as 0.4 above; this second put replaces it, so the preset ends
        // with 0.3 and eight entries.
        map[SimpleBeautyType.NOSE_SIZE] = 0.3f            // 鼻子大小(0.3)
    }

    /**
     * Shares the natural preset's keys and its SKIN_SMOOTH, RUDDY, BIG_EYE, THIN_FACE and
     * NOSE_SIZE values; only SKIN_WHITENING, EYE_BRIGHT and TEETH_WHITE rise to 0.8.
     */
    fun loadPurewhitePreset() {
        val map = HashMap<SimpleBeautyType, Float>(8)
        presets[AutoBeautyType.AUTOBEAUTY_PUREWHITE] = map

        map[SimpleBeautyType.SKIN_SMOOTH] = 0.33f         // 磨皮
        map[SimpleBeautyType.SKIN_WHITENING] = 0.8f      // 美白
        map[SimpleBeautyType.RUDDY] = 0.5f               // 红润
        map[SimpleBeautyType.BIG_EYE] = 0.25f             // 大眼
        map[SimpleBeautyType.THIN_FACE] = 0.4f            // 瘦脸
        map[SimpleBeautyType.EYE_BRIGHT] = 0.8f           // 亮眼
        map[SimpleBeautyType.TEETH_WHITE] = 0.8f          // 美牙
        map[SimpleBeautyType.NOSE_SIZE] = 0.3f            // 鼻子大小(0.3)
    }

    /**
     * Lists 26 keys: every key used by the other presets, plus NASOLABIAL_FOLDS, NOSE_LIFT,
     * NOSE_RIDGE_WIDTH, NOSE_TIP_SIZE, LIP_THICKNESS, CHEEKBONE_WIDTH and JAW_WIDTH. It therefore
     * holds an explicit zero for every feature that any preset here sets.
     */
    fun loadNullPreset() {
        val map = HashMap<SimpleBeautyType, Float>(26)
        presets[AutoBeautyType.AUTOBEAUTY_NULL] = map

        // 预设《空》下每一项均为 0f
        map[SimpleBeautyType.SKIN_SMOOTH] = 0f                 // 磨皮
        map[SimpleBeautyType.SKIN_WHITENING] = 0f              // 美白
        map[SimpleBeautyType.RUDDY] = 0f                       // 红润
        map[SimpleBeautyType.BIG_EYE] = 0f                     // 大眼
        map[SimpleBeautyType.THIN_FACE] = 0f                   // 瘦脸
        map[SimpleBeautyType.FACE_WIDTH] = 0f                  // 脸宽
        map[SimpleBeautyType.EYE_HEIGHT] = 0f                  // 眼睛高度
        map[SimpleBeautyType.SHORTEN_FACE] = 0f                // 短脸
        map[SimpleBeautyType.SKIN_SMOOTHING_EYES] = 0f         // 眼睛磨皮
        map[SimpleBeautyType.NASOLABIAL_FOLDS] = 0f            // 法令纹
        map[SimpleBeautyType.NOSE_SIZE] = 0f                   // 鼻子大小
        map[SimpleBeautyType.FOREHEAD] = 0f                    // 额头
        map[SimpleBeautyType.EYE_TILT] = 0f                    // 眼睛倾斜度
        map[SimpleBeautyType.JAW_SHAPE] = 0f                   // 下颌型
        map[SimpleBeautyType.CHIN_LENGTH] = 0f                 // 下巴长度
        map[SimpleBeautyType.NOSE_WIDTH] = 0f                  // 鼻子宽度
        map[SimpleBeautyType.EYE_DISTANCE] = 0f                // 眼睛间距
        map[SimpleBeautyType.MOUTH_SIZE] = 0f                  // 嘴巴大小
        map[SimpleBeautyType.NOSE_LIFT] = 0f                   // 鼻子抬高
        map[SimpleBeautyType.NOSE_RIDGE_WIDTH] = 0f            // 鼻梁宽度
        map[SimpleBeautyType.NOSE_TIP_SIZE] = 0f               // 鼻头大小
        map[SimpleBeautyType.LIP_THICKNESS] = 0f               // 嘴唇厚度
        map[SimpleBeautyType.EYE_BRIGHT] = 0f                  // 亮眼
        map[SimpleBeautyType.TEETH_WHITE] = 0f                 // 美牙
        map[SimpleBeautyType.CHEEKBONE_WIDTH] = 0f             // 颧骨宽度
        map[SimpleBeautyType.JAW_WIDTH] = 0f                   // 下颌宽度
    }

}
