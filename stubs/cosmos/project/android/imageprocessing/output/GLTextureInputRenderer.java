/*
 * Stand-in for the GL render pipeline that the Cosmos (MMBeauty) beauty SDK carries
 * (project.android.imageprocessing.output), which no registry serves: a stage that takes the
 * textures of the stage before it.
 */
package project.android.imageprocessing.output;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * A stage that takes textures.
 */
public interface GLTextureInputRenderer {

    /** Takes the texture that source produced; newData tells that it is a new frame. */
    void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData);
}
