/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.module.beauty), which no
 * registry serves: the adjustable face and skin beauty settings.
 */
package com.cosmos.beauty.module.beauty;

import java.util.Locale;

/**
 * Face and skin settings; type is the setting's key.
 */
public enum SimpleBeautyType {
    SKIN_SMOOTH, SKIN_WHITENING, RUDDY, SHARPEN, EYE_BRIGHT, TEETH_WHITE, SKIN_SMOOTHING_EYES, NASOLABIAL_FOLDS,
    BIG_EYE, THIN_FACE, NOSE_SIZE, MOUTH_SIZE, FACE_WIDTH, SHORTEN_FACE, CHIN_LENGTH, FOREHEAD, JAW_SHAPE, JAW_WIDTH,
    CHEEKBONE_WIDTH, EYE_DISTANCE, EYE_HEIGHT, EYE_TILT, LIP_THICKNESS, NOSE_LIFT, NOSE_RIDGE_WIDTH, NOSE_TIP_SIZE, NOSE_WIDTH;

    /** The setting's key, such as "skin_smooth". */
    public final String type = name().toLowerCase(Locale.US);
}
