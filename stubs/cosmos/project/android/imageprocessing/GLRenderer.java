/*
 * Stand-in for the GL render pipeline that the Cosmos (MMBeauty) beauty SDK carries
 * (project.android.imageprocessing), which no registry serves: the base of every stage of the
 * pipeline, holding the texture it was handed last. No GL work is done here.
 */
package project.android.imageprocessing;

/**
 * A stage of the render pipeline.
 */
public abstract class GLRenderer {

    /** The texture this stage was handed last (0: none yet). */
    protected int texture_in;

    /** Renders the current texture (nothing to render here). */
    protected void drawFrame() {
    }

    /** Releases the stage. */
    public void destroy() {
    }
}
