/*
 * A GL filter that only keeps the id of the latest texture it is handed, starting from texture_in.
 */
package app.filter

import render.GlFilter
import texture.TextureSource

class TextureReadyFilter : GlFilter() {
    var textureId = texture_in

    override fun newTextureReady(
        textureId: Int,
        frame: TextureSource?,
        isSelfFilter: Boolean
    ) {
        this.textureId = textureId
    }
}
