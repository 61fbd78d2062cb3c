/*
 * Stand-in for the GL render pipeline that the Cosmos (MMBeauty) beauty SDK carries
 * (project.android.imageprocessing.input), which no registry serves: a stage that hands its
 * texture on to its targets. Frames pass through unchanged: each target gets texture_in itself.
 */
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * A stage with targets.
 */
public abstract class GLTextureOutputRenderer extends GLRenderer {

    /** Guards targets. */
    protected final Object listLock = new Object();
    /** The stages this one hands its texture to. */
    protected final List<GLTextureInputRenderer> targets = new ArrayList<>();

    /** Hands texture_in to every target as a new frame. */
    @Override
    protected void drawFrame() {
        synchronized (listLock) {
            for (GLTextureInputRenderer target : targets) {
                target.newTextureReady(texture_in, this, true);
            }
        }
    }

    /** Releases the stage and lets go of its targets. */
    @Override
    public void destroy() {
        super.destroy();
        synchronized (listLock) {
            targets.clear();
        }
    }
}
