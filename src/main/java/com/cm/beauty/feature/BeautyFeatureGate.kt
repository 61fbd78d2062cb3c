/*
 * Which beauty features may run: all of them once the SDK licence has been granted, none before
 * (BeautyLicense sets licensed from its check, so with the licence refused every feature stays
 * off). Makeup categories, one-key looks, stickers and gestures ask here before they act.
 */
package com.cm.beauty.feature

object BeautyFeatureGate {

    /** The gate itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: BeautyFeatureGate get() = this

    /** Whether the SDK licence was granted. */
    @Volatile
    var licensed: Boolean = false

    /** Gestures the sticker module reacts to, by the detector's name, with their feature. */
    val supportGestureMap: Map<String, String> = mapOf(
        "heart" to FeatureKeys.FEATURE_GESTURE,
        "ok" to FeatureKeys.FEATURE_GESTURE,
        "palm" to FeatureKeys.FEATURE_GESTURE
    )

    /** Whether beauty may run at all. */
    fun isEnabled(): Boolean = licensed

    /** Whether every feature is granted (makeup styles and filters need all of them). */
    val isAllEnabled: Boolean get() = licensed

    /** Whether the feature named by key is granted. */
    fun isEnabledFor(key: Any): Boolean = licensed

    /** Whether the gesture feature type is granted. */
    fun isGestureEnabled(type: String): Boolean = isEnabledFor(type)

    /** Whether stickers are granted. */
    fun isStickerEnabled(): Boolean = isEnabledFor(FeatureKeys.FEATURE_STICKER)
}
