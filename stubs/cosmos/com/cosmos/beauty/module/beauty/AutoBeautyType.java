/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.module.beauty), which no
 * registry serves: the one-tap beauty presets.
 */
package com.cosmos.beauty.module.beauty;

/**
 * One-tap presets (NULL: no preset).
 */
public enum AutoBeautyType {
    AUTOBEAUTY_NULL, AUTOBEAUTY_NATURAL, AUTOBEAUTY_CUTE, AUTOBEAUTY_GODDESS, AUTOBEAUTY_PUREWHITE
}
