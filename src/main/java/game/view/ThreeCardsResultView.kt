/*
 * Inflates a layout of three card backs and three result faces into this RelativeLayout and keeps
 * a reference to each image. The result faces are rotated 90 degrees about the Y axis at
 * construction, so they start edge-on and become visible as their rotation moves back toward 0. A
 * 7 dp horizontal offset is also stored in pixels.
 */
package game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.sharesdk.R
import com.nornelio.common.utils.DensityUtils2

class ThreeCardsResultView : RelativeLayout {

    /**
     * Because attachToRoot is true, inflate returns this view itself rather than the layout's own
     * root, so lookups search this view's children.
     */
    lateinit var inflate: View
    lateinit var ivBack1: ImageView
    lateinit var ivBack2: ImageView
    lateinit var ivBack3: ImageView
    lateinit var ivResult1: ImageView
    lateinit var ivResult2: ImageView
    lateinit var ivResult3: ImageView
    var tranX = 0
    constructor(context: Context?,attrs: AttributeSet?) : super(context, attrs) {
        inflate = LayoutInflater.from(context).inflate(R.layout.game_three_cards_result_view, this, true)
        ivBack1 = inflate.findViewById(R.id.iv_back_01)
        ivBack2 = inflate.findViewById(R.id.iv_back_02)
        ivBack3 = inflate.findViewById(R.id.iv_back_03)
        ivResult1 = inflate.findViewById(R.id.iv_result_01)
        ivResult2 = inflate.findViewById(R.id.iv_result_02)
        ivResult3 = inflate.findViewById(R.id.iv_result_03)
        // Result faces start turned edge-on so they can be flipped into view
        ivResult1.rotationY = 90f
        ivResult2.rotationY = 90f
        ivResult3.rotationY = 90f

        // Horizontal offset in pixels, converted from 7 dp through DensityUtils2.
        tranX= DensityUtils2.dp2px( 7 )


    }





}
