/*
 * Maps the ids of the beauty panel's items (assets/beauty/panel.json) to the beauty SDK's types:
 * one-key looks, skin and shape types (and back), the whitening and rosy sub-versions, makeup
 * categories and makeup presets. Written in Java so that the Kotlin callers read the map values as
 * platform types, as they index the maps and store the values straight into other maps.
 */
package com.nornelio.beauty.process.cosmos.ui.beauty;

import com.cosmos.beauty.filter.BeautyType;
import com.cosmos.beauty.module.beauty.AutoBeautyType;
import com.cosmos.beauty.module.beauty.MakeupType;
import com.cosmos.beauty.module.beauty.SimpleBeautyType;

import java.util.HashMap;
import java.util.Map;

public final class BeautyTypeRegistry {

    private static final Map<Integer, AutoBeautyType> AUTO_BEAUTY = new HashMap<>();
    private static final Map<Integer, SimpleBeautyType> SIMPLE_BEAUTY = new HashMap<>();
    private static final Map<SimpleBeautyType, Integer> SIMPLE_BEAUTY_IDS = new HashMap<>();
    private static final Map<Integer, Object> BEAUTY = new HashMap<>();
    private static final Map<Integer, MakeupType> MAKEUP = new HashMap<>();
    private static final Map<Integer, Integer> MAKEUP_PRESETS = new HashMap<>();

    static {
        AUTO_BEAUTY.put(0, AutoBeautyType.AUTOBEAUTY_NULL);
        AUTO_BEAUTY.put(1, AutoBeautyType.AUTOBEAUTY_NATURAL);
        AUTO_BEAUTY.put(2, AutoBeautyType.AUTOBEAUTY_CUTE);
        AUTO_BEAUTY.put(3, AutoBeautyType.AUTOBEAUTY_GODDESS);
        AUTO_BEAUTY.put(4, AutoBeautyType.AUTOBEAUTY_PUREWHITE);

        SIMPLE_BEAUTY.put(0, SimpleBeautyType.SKIN_SMOOTH);
        SIMPLE_BEAUTY.put(1, SimpleBeautyType.SKIN_WHITENING);
        SIMPLE_BEAUTY.put(2, SimpleBeautyType.RUDDY);
        SIMPLE_BEAUTY.put(3, SimpleBeautyType.SHARPEN);
        SIMPLE_BEAUTY.put(4, SimpleBeautyType.EYE_BRIGHT);
        SIMPLE_BEAUTY.put(5, SimpleBeautyType.TEETH_WHITE);
        SIMPLE_BEAUTY.put(10, SimpleBeautyType.BIG_EYE);
        SIMPLE_BEAUTY.put(11, SimpleBeautyType.THIN_FACE);
        SIMPLE_BEAUTY.put(12, SimpleBeautyType.NOSE_SIZE);
        SIMPLE_BEAUTY.put(13, SimpleBeautyType.MOUTH_SIZE);
        for (Map.Entry<Integer, SimpleBeautyType> e : SIMPLE_BEAUTY.entrySet()) {
            SIMPLE_BEAUTY_IDS.put(e.getValue(), e.getKey());
        }

        // Whitening sub-versions under 0..2, rosy sub-versions under 10..11 (BeautyData.innerType).
        BeautyType.WHITETYPE[] white = BeautyType.WHITETYPE.values();
        for (int i = 0; i < white.length; i++) {
            BEAUTY.put(i, white[i]);
        }
        BeautyType.RUDDYTYPE[] ruddy = BeautyType.RUDDYTYPE.values();
        for (int i = 0; i < ruddy.length; i++) {
            BEAUTY.put(10 + i, ruddy[i]);
        }

        MAKEUP.put(20, MakeupType.MAKEUP_LIP);
        MAKEUP.put(21, MakeupType.MAKEUP_EYEBOW);
        MAKEUP.put(22, MakeupType.MAKEUP_EYESHADOW);
        MAKEUP.put(23, MakeupType.MAKEUP_PUPIL);
        MAKEUP.put(24, MakeupType.MAKEUP_BLUSH);
        MAKEUP.put(25, MakeupType.MAKEUP_FACIAL);

        MAKEUP_PRESETS.put(1, 1);
        MAKEUP_PRESETS.put(2, 2);
    }

    private BeautyTypeRegistry() {
    }

    /** One-key looks by item id. */
    public static Map<Integer, AutoBeautyType> autoBeautyTypes() {
        return AUTO_BEAUTY;
    }

    /** Skin and shape types by item id. */
    public static Map<Integer, SimpleBeautyType> simpleBeautyTypes() {
        return SIMPLE_BEAUTY;
    }

    /** Item ids by skin or shape type. */
    public static Map<SimpleBeautyType, Integer> simpleBeautyIds() {
        return SIMPLE_BEAUTY_IDS;
    }

    /** Whitening and rosy sub-versions (BeautyType.WHITETYPE, RUDDYTYPE) by item innerType. */
    public static Map<Integer, Object> beautyTypes() {
        return BEAUTY;
    }

    /** Makeup categories by item id. */
    public static Map<Integer, MakeupType> makeupTypes() {
        return MAKEUP;
    }

    /** The SDK's makeup preset ids by panel id. */
    public static Map<Integer, Integer> makeupPresetIds() {
        return MAKEUP_PRESETS;
    }
}
