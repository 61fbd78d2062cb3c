/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: how a video is scaled into its view.
 */
package com.ss.ugc.android.alpha_player.model;

/**
 * Video scaling modes, numbered as DataSource takes them.
 */
public enum ScaleType {
    /** Stretched to the view. */
    ScaleToFill,
    /** Whole video inside the view, centred. */
    ScaleAspectFitCenter,
    /** Fills the view, cropping the video. */
    ScaleAspectFill;

    /** The mode numbered index, or ScaleToFill for an unknown number. */
    public static ScaleType convertFrom(int index) {
        ScaleType[] values = values();
        return index >= 0 && index < values.length ? values[index] : ScaleToFill;
    }
}
