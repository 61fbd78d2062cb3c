/*
 * Plain mutable rectangle of integer left, top, width and height, exposed as fields to Java.
 */
package app.module.body

class PixelRect {
    @JvmField var left: Int
    @JvmField var top: Int
    @JvmField var width: Int
    @JvmField var height: Int

    constructor(left: Int, top: Int, width: Int, height: Int) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
