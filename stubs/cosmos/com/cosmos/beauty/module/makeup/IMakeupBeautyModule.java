/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.module.makeup), which no
 * registry serves: what a makeup module offers; the app's module implements it.
 */
package com.cosmos.beauty.module.makeup;

import com.cosmos.beauty.module.beauty.MakeupType;

/**
 * A makeup module.
 */
public interface IMakeupBeautyModule {

    /** Sets the strength of a makeup layer. */
    void setMakeupValue(MakeupType type, float value);

    /** Removes every makeup layer. */
    void clearMakeup();

    /** Loads the makeup effect stored at path. */
    void loadMakeupEffect(String path);

    /** Removes one makeup layer. */
    void removeMakeup(MakeupType type);

    /** Applies the makeup preset with the given id. */
    void applyMakeupPreset(int presetId);
}
