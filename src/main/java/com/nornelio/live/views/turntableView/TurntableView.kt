/*
 * Draws a wheel of equal pie sectors, each filled from a color list and labeled with text, an icon
 * or both, with a start image in the middle. Settings come from styled attributes and resource
 * arrays in initAttributes and can be replaced through setData and the setters. onSizeChanged
 * derives the center, radius and sector angle that every draw helper reads. All drawing starts at
 * currentAngle, which setRotate rewrites from the spin animators or from drag and fling gestures
 * in TurntableGestureListener. The animating flag is set by the animator callbacks; while it is
 * set, data changes and new gestures are ignored, and RotateListener receives the start and end of
 * each spin.
 */
package com.nornelio.live.views.turntableView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.live.R
import com.youth.banner.util.LogUtils
import turntable.CenterClickListener
import turntable.RotateListener

class TurntableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  /**
   * Size passed to onSizeChanged; sectors and text arcs use it as their bounding oval.
   */
  private var width = 0
  private var height = 0
  /**
   * onSizeChanged sets both to w / 2, which relies on onMeasure producing a square.
   */
  private var centerX = 0
  private var centerY = 0

  //半径
  private var radius = 0
  /**
   * Raw layout_width and layout_height attribute values; they are pixel sizes only when the layout
   * gives an exact dimension.
   */
  private var layoutHeight = 0
  private var layoutWidth = 0

  //画一份扇形占用的角度
  var mOffsetAngle = 0f
  /**
   * Scale applied to the square's side in onMeasure; defaults to 1.0.
   */
  private var percentage = 0f
  private var gestureDetector: GestureDetectorCompat? = null

  //记录当前旋转角度
  private var currentAngle = 0f
  private var downX = 0f
  private var downY = 0f
  private var rotateAnimator: ValueAnimator? = null
  private var animating = false
  private var rotateListener: RotateListener? = null
  private var centerClickListener: CenterClickListener? = null
  /**
   * When true, touches go to gestureDetector; when false, only taps on the center image are
   * handled.
   */
  private var gestureTurn = false
  /**
   * Passed as the first argument of onRotateStart; its setter is private and nothing in this class
   * assigns it.
   */
  var currentAngleRandom = 0
    private set
  /**
   * Read from the pannum attribute, then replaced by the list size in setData.
   */
  var mPanNum = 8 //盘块的个数

  /**
   * Shared by every draw helper; each helper sets the style, color or text fields it needs before
   * drawing.
   */
  private val paint = Paint()

  private val tag = "TurntableView"
  /**
   * Icons are drawn one per sector in list order, while colors are reused cyclically by index
   * modulo the list size.
   */
  private val iconBitmaps: MutableList<Bitmap> = ArrayList()
  private val itemColors: MutableList<Int> = ArrayList()
  /**
   * Sector labels; the spin-end callbacks index into this list with the resulting sector.
   */
  var mNamesStrs: MutableList<String> = ArrayList()
  /**
   * Direction of the last drag step; onFling uses it as the sign of the coasting rotation.
   */
  private var clockwise = true
  private var duration = 2000L //转动动画时长
  private var textColor = Color.WHITE
  private var textSize: Float = DensityUtils2.sp2px(15f)
  private var touchEnabled = true

  //中间开始图片的绘制区域
  private var centerRect: RectF? = null
  /**
   * Selects which label helpers onDraw runs after the sectors.
   */
  enum class TurntableType {
    TEXT, ICON, TEXT_AND_ICON
  }
  private var type = TurntableType.TEXT_AND_ICON
  private var drawCenterIcon = true
  private var centerIconWidth = DensityUtils2.dp2px(56).toFloat()
  private var centerIconHeight = DensityUtils2.dp2px(71).toFloat()
  private var centerBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.ic_turntable_start)
  /**
   * True draws names radially from the center outward; false draws them along the outer arc.
   */
  private var textPortrait = true
  /**
   * Half the side of each icon's square box, so each icon spans 2 × defaultIconW pixels.
   */
  private var defaultIconW = DensityUtils2.dp2px(8)

  init {
    initAttributes(context, attrs)
  }

  /**
   * 初始化属性
   *
   * @param context context
   */
  private fun initAttributes(context: Context, attrs: AttributeSet?) {
    // Created for every instance, but only consulted when gestureTurn is true.
    gestureDetector = GestureDetectorCompat(context, TurntableGestureListener())
    paint.isAntiAlias = true
    val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TurntableView)
    layoutHeight = mTypedArray.getLayoutDimension(R.styleable.TurntableView_android_layout_height, ViewGroup.LayoutParams.MATCH_PARENT)
    layoutWidth = mTypedArray.getLayoutDimension(R.styleable.TurntableView_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)
    mPanNum = mTypedArray.getInteger(R.styleable.TurntableView_pannum, 8)
    // Falls back to the library's own colors, names and icons arrays when the attribute is absent.
    val colorsRes = mTypedArray.getResourceId(R.styleable.TurntableView_colors, R.array.colors)
    val namesResId = mTypedArray.getResourceId(R.styleable.TurntableView_names, R.array.names)
    val icons = mTypedArray.getResourceId(R.styleable.TurntableView_icons, R.array.icons)
    percentage = mTypedArray.getFloat(R.styleable.TurntableView_percentage, 1.0f)
    val colors = context.resources.getIntArray(colorsRes)
    val names = context.resources.getStringArray(namesResId)
    // Icon entries are resource names, not ids; getIdentifier resolves each one in the app's
    // mipmap folder.
    val iconsIds = context.resources.getStringArray(icons)
    for (i in colors.indices) {
      itemColors.add(colors[i])
    }
    for (i in names.indices) {
      mNamesStrs.add(names[i])
    }
    val iconsResId: MutableList<Int> = ArrayList()
    for (i in iconsIds.indices) {
      iconsResId.add(context.resources.getIdentifier(iconsIds[i], "mipmap", context.packageName))
    }
    for (i in iconsResId.indices) {
      val bitmap = BitmapFactory.decodeResource(context.resources, iconsResId[i])
      iconBitmaps.add(bitmap)
    }
    // Every attribute is read before this point, because the TypedArray must not be used after
    // recycle.
    mTypedArray.recycle()
  }

  //设置当前的转动的角度
  private fun setRotate(rotation: Float) {
    // Wraps any input into 0..360, then shifts by -90 and half a sector so that rotation 0 centers
    // sector 0 at twelve o'clock. For example, with 45-degree sectors: 405 becomes 45 − 112.5 =
    // −67.5, and −30 becomes 330 − 112.5 = 217.5.
    currentAngle = ((rotation % 360 + 360) % 360 - 90 - mOffsetAngle / 2)
    LogUtils.e("rotation" + rotation + "||mCurrentAngle" + currentAngle)
    invalidate()
  }

  //转动到指定角度
  private fun setScrollToAngle(toAngle: Float) {
    //用减速的插值器，由快到慢执行
    val animator = ValueAnimator.ofFloat(currentAngle, toAngle)
    // Start is reported before the animator runs, with the requested target as the third argument.
    if (rotateListener != null) {
      rotateListener!!.onRotateStart(currentAngleRandom, currentAngle, toAngle)
    }
    animator.duration = duration
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener { animation: ValueAnimator -> setRotate(animation.animatedValue as Float) }
    animator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animating = false
        if (rotateListener != null) {
          val position = angleToIndex(toAngle - 360 * 8)
          rotateListener!!.onRotateEnd(position, mNamesStrs[position])
        }
      }

      override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        animating = true
      }
    })
    animator.start()
  }

  /**
   * 转动到某个位置
   *
   * @param flag 从0开始
   */
  private fun setScrollToPosition(flag: Int) {
    // Target rotation so that sector flag ends centered at the top. For example, with flag 2 and
    // 45-degree sectors: afterAngle is 270, toPosition is 1350, and setRotate turns that into a
    // start of 157.5. Sector 2 then spans 247.5 to 292.5, centered on 270.
    val afterAngle = 270 - mOffsetAngle * flag + 90
    //满足角度跳转和view的移动时常都被给定，所以速度是不同的
    val toPosition = afterAngle + 360 * 3 //默认转三圈
    val toPosition1 = if (afterAngle < currentAngle) toPosition + 360 else toPosition //当目标角度小时，怕转不过去，再多转一圈
    //用加速的插值器，由慢到快执行
    val animator = ValueAnimator.ofFloat(currentAngle, toPosition1)
    animator.duration = duration
    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener { animation: ValueAnimator -> setRotate(animation.animatedValue as Float) }
    animator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animating = false
        if (rotateListener != null) {
          // flag must be a valid index into mNamesStrs when the spin ends.
          rotateListener!!.onRotateEnd(flag, mNamesStrs[flag])
        }
      }

      override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        animating = true
        if (rotateListener != null) {
          rotateListener!!.onRotateStart(currentAngleRandom, currentAngle, 0f)
        }
      }
    })
    animator.start()
  }

  /**
   * 画圈的每一份
   *
   * @param canvas 画布
   */
  private fun drawSectors(canvas: Canvas) {
    // Each sector is a filled wedge of mOffsetAngle degrees, laid out clockwise from currentAngle,
    // with colors cycling through itemColors. For example, with 3 colors, piece 5 uses color 2.
    paint.style = Paint.Style.FILL
    val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    var startPosition = currentAngle
    for (i in 0 until mPanNum) {
      val j = i % itemColors.size
      paint.color = itemColors[j]
      // With an odd count, the last piece gets a fixed color; for example, two alternating colors
      // over 7 pieces would otherwise give the last and first pieces the same color.
      if (mPanNum % 2 != 0) {
        if (i == mPanNum - 1) {
          paint.color = Color.parseColor("#FFC75C")
          canvas.drawArc(rectF, startPosition, mOffsetAngle, true, paint)
        } else {
          canvas.drawArc(rectF, startPosition, mOffsetAngle, true, paint)
        }
      } else {
        canvas.drawArc(rectF, startPosition, mOffsetAngle, true, paint)
      }
      startPosition += mOffsetAngle
    }
  }

  private fun drawCenterIcon(canvas: Canvas) {
    // Rebuilt on every draw, so the hit test in onTouchEvent always matches the latest center
    // position and icon size.
    centerRect = RectF(centerX - centerIconWidth / 2, centerY - centerIconHeight / 2, centerX + centerIconWidth / 2, centerY + centerIconHeight / 2)
    if (centerBitmap != null) {
      canvas.drawBitmap(centerBitmap!!, null, centerRect!!, paint)
    }
  }

  /**
   * 画每一份上的名称
   *
   * @param canvas canvas
   */
  private fun drawTexts(canvas: Canvas) {
    // Draws one label per name, not per mPanNum. Names longer than 10 characters are cut to their
    // first 10 characters plus "...".
    paint.color = textColor
    paint.textAlign = Paint.Align.CENTER
    paint.textSize = textSize
    var startAngle = currentAngle
    val oval = RectF(0F, 0F, width.toFloat(), height.toFloat())
    val fontMetrics = paint.fontMetrics
    // This is the font's full line height (bottom minus top). The arc mode shifts text inward from
    // the rim by this amount plus 10px.
    val baseline = fontMetrics.bottom - fontMetrics.top
    for (i in mNamesStrs.indices) {
      val path = Path()
      if (textPortrait) {
        // Portrait text follows a straight line from the center toward the middle of the sector,
        // starting 10px out from the center.
        path.moveTo(centerX.toFloat(), centerY.toFloat())
        path.lineTo(getPointX(startAngle, mOffsetAngle), getPointY(startAngle, mOffsetAngle))
        canvas.drawTextOnPath(if (mNamesStrs[i].length > 10) mNamesStrs[i].substring(0, 10) + "..." else mNamesStrs[i], path, 10f, 10f, paint)
      } else {
        path.addArc(oval, startAngle, mOffsetAngle)
        canvas.drawTextOnPath(if (mNamesStrs[i].length > 10) mNamesStrs[i].substring(0, 10) + "..." else mNamesStrs[i], path, 0f, baseline + 10, paint)
      }

      startAngle += mOffsetAngle
    }
  }

  /**
   * 单反转旋转角度转对应的下标
   *
   * @param rotateDegree 要转出的角度
   * @return 对应数组下标
   */
  private fun angleToIndex(rotateDegree: Float): Int {
    // Truncates both values to Int before dividing, then counts back from mPanNum. For example,
    // with 8 pieces of 45 degrees, 135 / 45 = 3 gives index 5, and 360 gives index 0.
    return if (rotateDegree != 0f) {
      //停留的角度 除以 每个的角度（夹角）是第几份，角度的范围是反过来的，所以用总份数减去
      val number = rotateDegree.toInt() / mOffsetAngle.toInt()
      mPanNum - number
    } else {
      0
    }
  }

  /**
   * 画每一份上的图标
   *
   * @param canvas canvas
   */
  private fun drawIcons(canvas: Canvas) {
    // Starts at the middle of sector 0 and places each icon center at 60% of the radius. For
    // example, with radius 300 and currentAngle −112.5, the first icon sits at angle −90, which is
    // (centerX, centerY − 180).
    var startRadian = currentAngle + mOffsetAngle / 2
    val iconWidth = defaultIconW
    val iconR = 0.6f
    for (i in iconBitmaps.indices) {
      val x = (centerX + radius * iconR * Math.cos(Math.toRadians(startRadian.toDouble()))).toFloat()
      val y = (centerY + radius * iconR * Math.sin(Math.toRadians(startRadian.toDouble()))).toFloat()
      val rectF = RectF(x - iconWidth, y - iconWidth, x + iconWidth, y + iconWidth)
      canvas.drawBitmap(iconBitmaps[i], null, rectF, paint)
      startRadian += mOffsetAngle
    }
  }

  /**
   * 获得点的x坐标
   * 根据此处的返回值，修改上面的绘制文字开始位置
   * @param startAngle  初始角度
   * @param angle 每块形状占据的弧度角度
   * @return 绘制的起始X
   */
  private fun getPointX(startAngle: Float, angle: Float): Float {
    // Point at the middle angle of the sector, using half of the measured width as its distance
    // from the center.
    val angleRadian = Math.cos(Math.toRadians((startAngle + angle / 2).toDouble())).toFloat()
    return centerX + angleRadian * (width / 2.0f)
  }

  /**
   * 获得点的y坐标
   *
   * @return 开始绘制的坐标Y
   */
  private fun getPointY(startAngle: Float, angle: Float): Float {
    val angleRadian = Math.sin(Math.toRadians((startAngle + angle / 2).toDouble())).toFloat()
    return centerY + angleRadian * (height / 2.0f)
  }

  /**
   * 图文模式下标题和图标的数量必须相等
   *
   * @param titles 指定每一个的标题
   * @param bitmaps 指定每一个的图标
   */
  fun setData(titles: List<String>?, bitmaps: List<Bitmap>?) {
    // Ignored while a spin animation runs.
    if (animating) {
      return
    }
    if (type == TurntableType.TEXT_AND_ICON){
      // Text-and-icon mode needs both lists, at least two titles, and equal sizes; any other input
      // throws.
      if (titles != null && bitmaps != null && titles.size > 1 && titles.size == titles.size && bitmaps.size == titles.size) {
        mPanNum = titles.size
        mOffsetAngle = 360f / mPanNum
        mNamesStrs.clear()
        mNamesStrs.addAll(titles)
        iconBitmaps.clear()
        iconBitmaps.addAll(bitmaps)
        invalidate()
      } else {
        throw RuntimeException("标题长度和图标长度不一致")
      }
    } else {
      // In the other modes, TEXT requires titles to be non-null and ICON requires bitmaps to be
      // non-null, because the !! throws otherwise.
      var panNum1 = 0
      if (type == TurntableType.TEXT) {
        panNum1 = titles!!.size
      } else if (type == TurntableType.ICON) {
        panNum1 = bitmaps!!.size
      }
      mPanNum = panNum1
      mOffsetAngle = 360f / mPanNum
      // Unlike the text-and-icon branch, this resets the wheel so sector 0 is centered at the top.
      currentAngle = (-90 - mOffsetAngle / 2)
      mNamesStrs.clear()
      if (titles != null) {
        mNamesStrs.addAll(titles)
      }
      iconBitmaps.clear()
      if (bitmaps != null) {
        iconBitmaps.addAll(bitmaps)
      }
      invalidate()
    }
  }

  /**
   * Order matters: sectors first, labels over them, then the center image on top.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawSectors(canvas)
    when (type) {
      TurntableType.TEXT -> drawTexts(canvas)
      TurntableType.ICON -> drawIcons(canvas)
      TurntableType.TEXT_AND_ICON -> {drawIcons(canvas)
        drawTexts(canvas)}
      else -> {}
    }
    if (drawCenterIcon) {
      drawCenterIcon(canvas)
    }
  }

  /**
   * 按布局宽度乘以比例测量为正方形
   *
   * @param widthMeasureSpec  宽度Measure
   * @param heightMeasureSpec 高度Measure
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The view is always a square. For example, a 300px layout width with percentage 0.8 measures
    // 240 × 240. A match_parent or wrap_content width is a negative constant, not a size; the side
    // is then the smaller of the sizes that the parent's measure specs offer.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val fullWidth = ((if (layoutWidth < 0) Math.min(measuredWidth, measuredHeight) else layoutWidth) * percentage).toInt()
    setMeasuredDimension(fullWidth, fullWidth)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    width = w
    height = h
    centerX = w / 2
    centerY = centerX
    radius = w / 2
    // Recomputed here because mPanNum may have come from attributes before any setData call.
    mOffsetAngle = 360f / mPanNum
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Returning false leaves the whole gesture to the parent.
    if (!touchEnabled){
      return false
    }
    return if (gestureTurn){
      gestureDetector!!.onTouchEvent(event)
    } else {
      // The hit area is centerRect shifted down by 20dp. For example, a touch 20dp below the
      // icon's top edge counts as the icon's top edge. Every touch event in this area is taken,
      // and the listener runs once per tap, on the ACTION_UP that lands in it.
      if (centerRect != null && centerRect!!.contains(
            event.x,
            event.y - DensityUtils2.dp2px(20)
          )
      ) {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
          centerClickListener?.onCenterClick()
        }
        true
      } else {
        false
      }
    }
  }

  /**
   * Like the other plain setters below, this does not redraw; the change shows on the next draw.
   */
  fun setCenterBitmap(bitmap: Bitmap?) {
    centerBitmap = bitmap
  }

  fun setCenterIconHeight(height: Float) {
    centerIconHeight = height
  }

  fun setCenterIconWidth(width: Float) {
    centerIconWidth = width
  }

  fun setDefaultIconW(iconW: Int) {
    defaultIconW = iconW
  }

  fun setDrawCenterIcon(drawCenterIcon: Boolean) {
    this.drawCenterIcon = drawCenterIcon
  }

  fun setGestureTurn(gestureTurn: Boolean) {
    this.gestureTurn = gestureTurn
  }

  /**
   * Ignored while animating. The list must not be empty, because drawSectors takes the index
   * modulo its size.
   */
  fun setItemBackColor(colors: List<Int>) {
    if (animating) {
      return
    }
    itemColors.clear()
    itemColors.addAll(colors)
    invalidate()
  }

  fun setOnClickCenter(onCenterClickListener: CenterClickListener) {
    centerClickListener = onCenterClickListener
  }

  fun setTextColor(textColor: Int) {
    this.textColor = textColor
  }

  fun setTextPortrait(textPortrait: Boolean) {
    this.textPortrait = textPortrait
  }

  fun setTextSize(textSize: Float) {
    this.textSize = textSize
  }

  fun setTouch(touch: Boolean) {
    touchEnabled = touch
  }

  fun setTurntableType(turntableType: TurntableType) {
    type = turntableType
  }

  /**
   * Read when the next spin animator is built; an animator already running keeps its duration.
   */
  fun setDuration(duration: Long) {
    this.duration = duration
  }

  /**
   * Turns drags into incremental rotation and flings into a short coasting rotation, both by
   * writing currentAngle.
   */
  private inner class TurntableGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
      // Returning false during a spin makes the detector drop the rest of this gesture.
      if (animating){
        return false
      }
      if (rotateAnimator != null) {
        // A new touch stops any fling that is still coasting.
        rotateAnimator!!.cancel()
      }
      downX = e.x
      downY = e.y
      return true
    }

    /**
     * Uses a triangle made of the center-to-last-point distance, the center-to-release-point
     * distance, and the velocity scaled by 0.005 as the third side. The law of cosines gives the
     * angle between the two points. For example, sides 100, 100 and 10 give cos 0.995, which is
     * about 5.7 degrees.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      val moveX2 = e2.x
      val moveY2 = e2.y
      val v_X = velocityX * 0.005f
      val v_Y = velocityY * 0.005f
      val downDx = downX - centerX
      val downDy = centerY - downY
      val sideA = Math.sqrt((downDx * downDx + downDy * downDy).toDouble())
      val moveDx = moveX2 - centerX
      val moveDy = centerY - moveY2
      val sideB = Math.sqrt((moveDx * moveDx + moveDy * moveDy).toDouble())
      val sideC = Math.sqrt((v_X * v_X + v_Y * v_Y).toDouble())
      val moveAngleDegree: Double
      // 余弦定理
      val cos = (sideA * sideA + sideB * sideB - sideC * sideC) / (2 * sideA * sideB)
      // Clamping keeps acos out of NaN when rounding or an impossible triangle pushes cos beyond
      // ±1.
      moveAngleDegree = Math.toDegrees(Math.acos(if (cos > 1) {
        1.0
      } else if (cos < -1) {
        -1.0
      } else {
        cos
      }))
      // 判断顺时针方向，负逆时针，正顺时针
      val signedAngle = if (!clockwise) {
        moveAngleDegree * -1
      } else {
        moveAngleDegree * 1
      }
      // The value falls from signedAngle to 0 over 1000 ms, and each frame adds it to
      // currentAngle, so the per-frame step shrinks until the wheel stops.
      rotateAnimator = ValueAnimator.ofFloat(signedAngle.toFloat(), 0f)
      if (rotateAnimator != null) {
        rotateAnimator!!.duration = 1000
      }
      if (rotateAnimator != null) {
        rotateAnimator!!.addUpdateListener { animation: ValueAnimator ->
          currentAngle += animation.animatedValue as Float
          setRotate(currentAngle + 90 + mOffsetAngle / 2)
        }
      }
      if (rotateAnimator != null) {
        rotateAnimator!!.start()
      }
      return true
    }

    /**
     * Measures only the step since the previous event: the third side of the triangle is the
     * scroll distance, and the down point is advanced at the end.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      val moveX2 = e2.x
      val moveY2 = e2.y
      val downDx = downX - centerX
      val downDy = centerY - downY
      val sideA = Math.sqrt((downDx * downDx + downDy * downDy).toDouble())
      val moveDx = moveX2 - centerX
      val moveDy = centerY - moveY2
      val sideB = Math.sqrt((moveDx * moveDx + moveDy * moveDy).toDouble())
      val sideC = Math.sqrt((distanceX * distanceX + distanceY * distanceY).toDouble())
      val moveAngleDegree: Double
      //余弦定理,求夹角
      val cos = (sideA * sideA + sideB * sideB - sideC * sideC) / (2 * sideA * sideB)
      moveAngleDegree = Math.toDegrees(Math.acos(if (cos > 1) {
        1.0
      } else if (cos < -1) {
        -1.0
      } else {
        cos
      }))
      // The sign of the 2D cross product gives the direction. For example, a drag from (cx + 100,
      // cy) to (cx + 100, cy + 10) gives 100 × 10 − 0 = 1000, which is non-negative, so the step
      // is clockwise in screen coordinates.
      if ((downX - centerX) * (moveY2 - centerY) - (downY - centerY) * (moveX2 - centerX) >= 0) {
        // 顺时针
        currentAngle = (currentAngle + moveAngleDegree).toFloat()
        clockwise = true
      } else {
        // 逆时针
        currentAngle = (currentAngle - moveAngleDegree).toFloat()
        clockwise = false
      }
      setRotate(currentAngle + 90 + mOffsetAngle / 2)
      // Moves the reference point so the next scroll event measures from here.
      downX = moveX2
      downY = moveY2
      return true
    }
  }
}
