/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv), which no registry serves: one
 * detected object or gesture: its class and its box in pixels.
 */
package com.cosmoscv;

/**
 * A detection box.
 */
public class MMBox {
    /** The detected class's name, such as a gesture name. */
    public String class_name_;
    /** The detected class's index (0: background). */
    public int class_index_;
    public int x_;
    public int y_;
    public int width_;
    public int height_;
}
