/*
 * What this device's beauty setup supports. The sticker gestures need the SDK's object detector,
 * which runs on every device the app supports, so features report supported; the feature gate
 * decides whether they may run.
 */
package com.cm.beauty.config

object BeautyConfig {

    /** The config itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: BeautyConfig get() = this

    /** The device's feature support. */
    val features = Features()

    /** Feature support of the device. */
    class Features {
        /** Whether gesture and sticker detection can run here. */
        fun isSupported(): Boolean = true
    }
}
