/*
 * Captures one screenshot after the user has granted screen-capture consent, stores it, then stops
 * itself. onStartCommand sizes an ImageReader to the screen and gets a MediaProjection from the
 * "code" and "data" extras, running as a foreground service while it does so. scheduleCapture
 * posts two main-thread tasks: one mirrors the display into the reader's surface after 10 ms, and
 * one reads a frame after 100 ms. If no frame is ready yet, captureFrame reposts the whole
 * sequence, or stops the service when the virtual display could not be created. A good frame
 * becomes a bitmap with its padding trimmed, goes to CommonAppConfig, and the service stops;
 * onDestroy then releases the display and the projection.
 */
package com.nornelio.common

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.Logger

class ScreenRecorderAreaService : Service() {
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var windowManager: WindowManager? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var imageReader: ImageReader? = null
    private var displayMetrics: DisplayMetrics? = null
    private var screenDensity = 0
    /**
     * Upper bound for the trimmed bitmap width, reset to the screen width on every start command.
     */
    private var cropWidth = 0
    /**
     * Bound to the main looper, so capture steps and restarts run one after another on the main
     * thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val logTag = "ScreenRecorderService"
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // The virtual display is released before the projection that owns it is stopped.
        releaseVirtualDisplay()
        imageReader?.close()
        stopMediaProjection()
        Log.d(logTag, "application destroy")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        cropWidth = DensityUtils2.getScreenWidth(this)
        try {
            // If setup throws, imageReader stays null, and the later non-null assertions throw
            // inside their own try blocks.
            setupImageReader()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Defaults to -1 when the intent carries no "code" extra.
        val resultCode = intent.getIntExtra("code", -1)
        try {
            val data = intent.getParcelableExtra<Parcelable>("data")
            // Without a "data" extra, no projection is made and no capture is scheduled; the
            // service simply stays started.
            if (data != null) {
                // Foreground status is set up before the projection is requested, because recent
                // Android versions require a running foreground service for media projection.
                startForegroundNotification()
                val mediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data as Intent)
                scheduleCapture()
            }
        }catch (e:Exception){
            e.printStackTrace()
            stopRecordingService()
        }
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel("LiveForegroundService", "Service", NotificationManager.IMPORTANCE_HIGH)
            chan.lightColor = Color.BLUE
            chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(chan)
        }
        val notification = NotificationCompat.Builder(this, "LiveForegroundService")
            .setContentTitle("YAMI").setContentText("Getting screen content")
            .setSmallIcon(R.mipmap.ic_launcher).build()
        // stopForeground(true) in stopRecordingService removes this notification again.
        startForeground(110, notification)
    }

    @SuppressLint("WrongConstant")
    private fun setupImageReader() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        screenWidth = DensityUtils2.getScreenWidth(this)
        screenHeight = DensityUtils2.getScreenHeight(this)
        displayMetrics = DisplayMetrics()
        windowManager!!.defaultDisplay.getMetrics(displayMetrics)
        screenDensity = displayMetrics!!.densityDpi
        imageReader?.close()
        // With two buffers, acquireLatestImage can drop an older frame in favour of the newest
        // one.
        imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2)
    }

    fun scheduleCapture() {
        try {
            // Keeps a reference to the service for the posted lambdas.
            val `this` = this
            handler.postDelayed({ createVirtualDisplayTask(`this`) }, 10)
            // The 90 ms gap gives the new virtual display time to deliver a frame before the
            // reader is polled.
            handler.postDelayed({ captureFrameTask(`this`) }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    private fun createVirtualDisplayTask(context: ScreenRecorderAreaService) {
        context.createVirtualDisplay()
    }

    private fun captureFrameTask(context: ScreenRecorderAreaService) {
        try {
            context.captureFrame()
        } catch (e: Exception) {
            e.printStackTrace()
            logCaptureError("startCapture()" + e.message)
        }
    }

    fun createVirtualDisplay() {
        try {
            // AUTO_MIRROR copies the default display into the reader's surface, using the size and
            // density from setupImageReader.
            releaseVirtualDisplay()
            virtualDisplay = mediaProjection!!.createVirtualDisplay(
                "screen-mirror",
                screenWidth, screenHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader!!.surface, null, null
            )
            Log.d(logTag, "virtual displayed")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @Throws(java.lang.Exception::class)
    private fun captureFrame() {
        // Returns the newest queued frame and discards older ones, or null when no frame has
        // arrived yet.
        val image = imageReader!!.acquireLatestImage()
        if (image == null) {
            Logger.log("image==null,restart")
            val `this` = this
            // The retry reruns scheduleCapture, i.e. both the display creation and the delayed
            // read. When the virtual display could not be created, no frame can arrive, so the
            // service stops instead. The throw below makes captureFrameTask log the failure for
            // this attempt.
            if (virtualDisplay != null) {
                handler.post { restartCapture(`this`) }
            } else {
                stopRecordingService()
            }
            throw java.lang.Exception("Image=null")
        }
        var bitmap: Bitmap? = null
        val width = image.width
        val height = image.height
        val planes = image.planes
        val buffer = planes[0].buffer
        val pixelStride = planes[0].pixelStride
        val rowStride = planes[0].rowStride
        // Bytes of padding at the end of each row; e.g. width 1080, pixelStride 4, rowStride 4352
        // gives 4352 − 4320 = 32.
        val rowPadding = rowStride - pixelStride * width

        // create bitmap
        bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        // The padded width (1080 + 32/4 = 1088 in the example) matches the buffer's row stride, so
        // the copy lines up row by row.
        bitmap.copyPixelsFromBuffer(buffer)
        // Closing the image frees its slot in the reader.
        image.close()
        if (width != cropWidth || rowPadding != 0) {
            // Trim empty columns found in the first row, limited to the capture width
            val bitmapWidth = bitmap.width
            val pixels = IntArray(bitmapWidth)
            // Only the top row is scanned; a fully transparent pixel reads as 0.
            bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, 1)
            var leftPosition = 0
            for (i in 0 until bitmapWidth) {
                if (pixels[i] != 0) {
                    leftPosition = i
                    break
                }
            }
            // If the whole row is 0, left stays 0 and right stays the full width, so nothing is
            // trimmed.
            var rightPosition = bitmapWidth
            for (i in bitmapWidth - 1 downTo 0) {
                if (pixels[i] != 0) {
                    rightPosition = i + 1
                    break
                }
            }
            // Caps the crop at the smaller of the image width and cropWidth.
            val maxWidth = width.coerceAtMost(cropWidth)
            if (rightPosition - leftPosition > maxWidth) {
                rightPosition = maxWidth
            }
            bitmap = Bitmap.createBitmap(bitmap, leftPosition, 0, rightPosition - leftPosition, height)
        }
        // Only one frame is captured per start; the service shuts down right after handing it
        // over.
        CommonAppConfig.getInstance().saveScreenshot(bitmap)
        stopRecordingService()
    }

    private fun restartCapture(context: ScreenRecorderAreaService) {
        context.scheduleCapture()
    }

    private fun releaseVirtualDisplay() {
        // This early return makes repeated calls harmless.
        if (virtualDisplay == null) {
            return
        }
        virtualDisplay!!.release()
        virtualDisplay = null
        Log.d(logTag, "virtual display stopped")
    }

    private fun stopMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection!!.stop()
            mediaProjection = null
        }
        Log.d(logTag, "mMediaProjection undefined")
    }

    fun stopRecordingService() {
        // stopSelf eventually leads to onDestroy, which does the cleanup.
        stopForeground(true)
        stopSelf()
    }

    private fun logCaptureError(info: String) {
        Logger.log("抱歉，截屏失败:$info")
    }
}
