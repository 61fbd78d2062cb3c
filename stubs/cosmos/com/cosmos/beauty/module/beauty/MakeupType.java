/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.module.beauty), which no
 * registry serves: the makeup layers.
 */
package com.cosmos.beauty.module.beauty;

import java.util.Locale;

/**
 * Makeup layers; type is the layer's key.
 */
public enum MakeupType {
    MAKEUP_LIP, MAKEUP_EYEBOW, MAKEUP_EYESHADOW, MAKEUP_PUPIL, MAKEUP_BLUSH, MAKEUP_FACIAL, MAKEUP_STYLE, MAKEUP_LUT;

    /** The layer's key, such as "makeup_lip". */
    public final String type = name().toLowerCase(Locale.US);
}
