/*
 * Builds the data beans for two six-slot turntables: a numbered wheel and a scissors-paper-rock
 * wheel. Each factory call decodes fresh bitmaps from app resources and fills parallel name and
 * icon lists of equal length. It also sets a type code, a title, clickability and an icon width in
 * pixels.
 */
package app.livechat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.nornelio.common.BaseAppContext
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R
import com.nornelio.live.bean.TurntableBean
import com.nornelio.live.views.turntableView.TurntableView

object TurntableDataFactory {

    /**
     *  数字转盘数据
     *
     *  @param isClicks  是否可点击
     */
    @JvmStatic
    fun createNumberTurntable(isClicks: Boolean): TurntableBean {
        // Type 3 marks the number wheel, and the slot names 1 to 6 line up by index with the six
        // number icons.
        val bean = TurntableBean()
        bean.type = 3
        bean.turntableType = TurntableView.TurntableType.ICON
        bean.nameList = listOf("1", "2", "3", "4", "5", "6")
        // BitmapFactory decodes new bitmaps on every call, so each repeated call allocates six
        // more.
        bean.iconList = listOf<Bitmap>(
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number1),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number2),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number3),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number4),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number5),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_number6)
        )

        bean.title = StringResources.getString(R.string.turntable_number)
        bean.isClick = isClicks
        // The default icon width is 10 dp converted to whole pixels at the current screen density.
        bean.defaultIconW = DensityUtils2.dpToPxInt(10)
        return bean
    }

    /**
     *  石头剪刀布转盘数据
     *
     *  @param isClicks  是否可点击
     */
    @JvmStatic
    fun createIconTurntable(isClicks: Boolean): TurntableBean {
        val bean = TurntableBean()
        // Type 2 marks this wheel, which uses the ICON layout like the number wheel.
        bean.type = 2

        // The icons repeat one three-item set twice, and their order matches the names below slot
        // for slot.
        bean.iconList = listOf<Bitmap>(
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_jiandao1),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_bu1),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_quan1),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_jiandao2),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_bu2),
                BitmapFactory.decodeResource(BaseAppContext.instance.resources, R.drawable.icon_turntable_quan2)
        )
        bean.turntableType = TurntableView.TurntableType.ICON
        // Names are read from string resources, so they follow the app's current language, and
        // each of the three names appears twice.
        bean.nameList = listOf(
                StringResources.getString(R.string.turntable_Scissors),
                StringResources.getString(R.string.turntable_Paper),
                StringResources.getString(R.string.turntable_Rock),
                StringResources.getString(R.string.turntable_Scissors),
                StringResources.getString(R.string.turntable_Paper),
                StringResources.getString(R.string.turntable_Rock)
        )

        bean.title = StringResources.getString(R.string.turntable_icon)
        bean.isClick = isClicks
        // Icons on this wheel are drawn wider, at 15 dp instead of 10.
        bean.defaultIconW = DensityUtils2.dpToPxInt(15)

        return bean
    }
}
