/*
 * Stand-in for the GL render pipeline that the Cosmos (MMBeauty) beauty SDK carries
 * (project.android.imageprocessing.filter), which no registry serves: a filter stage. It takes a
 * texture and hands it on to its targets unchanged.
 */
package project.android.imageprocessing.filter;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * A filter stage (frames unchanged).
 */
public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {

    /** Keeps the texture and passes it on. */
    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        texture_in = texture;
        drawFrame();
    }
}
