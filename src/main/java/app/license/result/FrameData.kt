/*
 * Carries one camera frame's raw bytes together with its orientation mode, source size, filter
 * size, format code and scale factor. The constructor only stores these values, and every field
 * stays mutable afterwards.
 */
package app.license.result

import app.vision.camera.CameraOrientation

class FrameData {
    /**
     * 源数据模式
     */
    var sourceDataMode: CameraOrientation

    /**
     * source image data
     */
    var frameData: ByteArray

    // 原始图像数据宽
    var sourceDataWidth: Int

    // 原始图像数据高
    var sourceDataHeight: Int

    /**
     * Filter size is stored separately from the source size; nothing here derives one from the
     * other.
     */
    var filterWidth: Int

    var filterHeight: Int

    /**
     * source image data format.
     */
    var dataFormat: Int

    /**
     * 缩放因子.
     */
    var scaleFactor: Float

    constructor(
        sourceDataMode: CameraOrientation,
        frameData: ByteArray,
        sourceDataWidth: Int,
        sourceDataHeight: Int,
        filterWidth: Int,
        filterHeight: Int,
        dataFormat: Int,
        scaleFactor: Float
    ) {
        this.sourceDataMode = sourceDataMode
        this.frameData = frameData
        this.sourceDataWidth = sourceDataWidth
        this.sourceDataHeight = sourceDataHeight
        this.filterWidth = filterWidth
        this.filterHeight = filterHeight
        this.dataFormat = dataFormat
        this.scaleFactor = scaleFactor
    }
}
