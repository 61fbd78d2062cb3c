/*
 * A GL filter that only keeps the id of the latest texture it is handed, starting from texture_in.
 */
package app.filter

import project.android.imageprocessing.filter.BasicFilter as GlFilter
import project.android.imageprocessing.input.GLTextureOutputRenderer as TextureSource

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
