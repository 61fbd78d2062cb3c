/*
 * Names of the beauty features a licence grants, as the feature gate is asked about them.
 */
package com.cm.beauty.feature

object FeatureKeys {
    const val FEATURE_MAKEUIP_LIP = "makeup_lip"
    const val FEATURE_MAKEUIP_EYEBROW = "makeup_eyebrow"
    const val FEATURE_MAKEUIP_EYESHADOW = "makeup_eyeshadow"
    const val FEATURE_MAKEUIP_PUPIL = "makeup_pupil"
    const val FEATURE_MAKEUIP_BLUSH = "makeup_blush"
    const val FEATURE_MAKEUIP_FACIAL = "makeup_facial"
    const val FEATURE_STICKER = "sticker"
    const val FEATURE_GESTURE = "gesture"
}
