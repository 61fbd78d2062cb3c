/*
 * Shows the first-level items of a TabData as a RecyclerView row list, each with an icon, a name
 * and an optional value. The selected row lives in tabData.nowSelectPosition, so other code that
 * holds the same TabData sees the same selection. A tap goes from clickListener to onItemClick and
 * then to selectPosition, which rebinds the rows concerned and fires the listeners. Tapping an
 * item that has a next level re-fires its listeners on every tap. Tapping a leaf fires only when
 * the selection actually moves. When the adapter is attached, it replays the stored selection to
 * some listeners, so those listeners must be set before attaching.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.nornelio.beauty.R
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.Data
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import com.nornelio.common.utils.StringResources

import app.vision.log.ExtensionLogger
import util.display.dpToPixels

import java.io.File

class Level1Adapter(private val tabData: TabData) : RecyclerView.Adapter<Level1Adapter.ViewHolder>() {

    /**
     * Called with the position each time a row that has a next level is tapped, even if that row
     * was already selected.
     */
    var parentSelectListener : ((Int)->Unit)? =null
    /**
     * Called when a tapped leaf row becomes newly selected, and on attach when a selection exists.
     */
    var leafSelectListener : ((Int) -> Unit)? = null

    /**
     * Fires right after leafSelectListener on newly selected leaf taps, and also on attach.
     */
    var secondaryListener : ((Int)->Unit)? =null
    /**
     * Fires only on newly selected leaf taps, never on attach.
     */
    var tertiaryListener : ((Int)->Unit)? =null

    /**
     * Fired from selectPosition, so it comes before the parent or leaf listeners on every
     * tap-driven selection; it also fires on attach.
     */
    var selectListener: ((Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.type2_icon)
        val iconBorder: ImageView = view.findViewById(R.id.type2_icon_border)
        val nameText: TextView = view.findViewById(R.id.type2_name)

        // 数值
        val rate: TextView = view.findViewById(R.id.rate)
    }

    /**
     * One listener shared by all rows; each row identifies itself through the itemView.tag set in
     * onBindViewHolder.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(it)
    }

    /**
     * 更新选中效果
     */
    private fun selectPosition(position: Int) {
        // The old position is read before it is overwritten, so that both rows rebind: for
        // example, going from 2 to 5 rebinds 5 (border selected) and then 2 (border cleared).
        val nowSelectPosition = tabData.nowSelectPosition
        tabData.nowSelectPosition = position
        notifyItemChanged(position)
        // A negative value means nothing was selected, so only the new row needs refreshing.
        if (nowSelectPosition >= 0) {
            notifyItemChanged(nowSelectPosition)
        }
        selectListener?.invoke(position)
    }

    private fun onItemClick(view: View) {
        // The tag holds adapterPosition as of the last bind; a negative value (NO_POSITION) is
        // ignored.
        val position = view.tag as Int
        if (position >= 0) {
            val item = tabData.level1List()[position]
            if (item.hasNextLevel()) {
                //有下一级,更新选中并通知
                selectPosition(position)
                parentSelectListener?.invoke(position)
            } else {
                //点到叶子节点
                if (position != tabData.nowSelectPosition) {
                    selectPosition(position)
                    leafSelectListener?.invoke(position)

                    secondaryListener?.invoke(position)
                    tertiaryListener?.invoke(position)
                }
            }
        }
    }

    override fun getItemCount() = tabData.level1List().size

    /**
     * 刷新指定项,未指定时刷新当前选中项
     */
    fun refreshItem(position: Int = -1) {
        // Nothing is refreshed while no row is selected, even with an explicit position:
        // refreshItem(3) does nothing when nowSelectPosition is -1, and refreshItem() with
        // selection 4 rebinds row 4.
        if (tabData.nowSelectPosition>=0){
            notifyItemChanged(if (position < 0) tabData.nowSelectPosition else position)
        }
    }

    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reset on every bind, so a recycled holder reports its current position to onItemClick.
        holder.itemView.tag = holder.adapterPosition
        val data = tabData.level1List()[position]

        // Rows of type "icon" get 10dp of padding on every side; all other rows fill the view.
        if (data.bgType() == "icon") {
            holder.icon.setPadding(10.dpToPixels().toInt(), 10.dpToPixels().toInt(), 10.dpToPixels().toInt(), 10.dpToPixels().toInt())
        } else {
            holder.icon.setPadding(0, 0, 0, 0)
        }

        // The border drawable is a selector, and the isSelected flag set below switches its state.
        if (data.shape() == "rect") {
            holder.iconBorder.setBackgroundResource(R.drawable.icon_selector_rect)
        } else {
            holder.iconBorder.setBackgroundResource(R.drawable.icon_selector_circle)
        }
        holder.iconBorder.isSelected = tabData.nowSelectPosition == position

        // builder stays null when the path for the current state is an empty string; then no load
        // is started and the ImageView is cleared.
        var builder: RequestBuilder<Drawable>? = null
        if (holder.iconBorder.isSelected) {
            if (data.srcSelectedPath != "") {
                //选中
                builder = Glide.with(holder.itemView)
                        .load(File(ExtensionLogger.getPrefix() + "/" + data.srcSelectedPath))
                        .centerInside()
            }
        } else {
            if (data.srcNotSelectedPath != "") {
                //非选中
                builder = Glide.with(holder.itemView)
                        .load(File(ExtensionLogger.getPrefix() + "/" + data.srcNotSelectedPath))
                        .centerInside()
            }
        }

        if (builder == null) {
            Glide.with(holder.itemView).clear(holder.icon)
        }
        // Rect rows add 8dp rounded corners on top of centerInside; other rows load without a
        // transform.
        if (data.shape() == "rect") {
            builder?.transform(CenterInside(), RoundedCorners(8.dpToPixels().toInt()))
                    ?.into(holder.icon)
        } else {
            builder?.into(holder.icon)
        }
        // Fixed Chinese item names map to localized string resources; "无", "无风格" and "清空" all
        // share live_beauty_str_03, and any other name is shown as given.
        holder.nameText.text = when (data.name) {
            "无" -> {
                StringResources.getString(R.string.live_beauty_str_03)
            }
            "净白" -> {
                StringResources.getString(R.string.live_beauty_str_07)
            }
            "磨皮" -> {
                StringResources.getString(R.string.live_beauty_str_08)
            }
            "美白" -> {
                StringResources.getString(R.string.live_beauty_str_09)
            }
            "红润" -> {
                StringResources.getString(R.string.live_beauty_str_10)
            }
            "锐化" -> {
                StringResources.getString(R.string.live_beauty_str_11)
            }
            "大眼" -> {
                StringResources.getString(R.string.live_beauty_str_12)
            }
            "瘦脸" -> {
                StringResources.getString(R.string.live_beauty_str_13)
            }
            "鼻子大小" -> {
                StringResources.getString(R.string.live_beauty_str_15)
            }
            "嘴唇大小" -> {
                StringResources.getString(R.string.live_beauty_str_16)
            }
            "亮眼" -> {
                StringResources.getString(R.string.live_beauty_str_17)
            }
            "白牙" -> {
                StringResources.getString(R.string.live_beauty_str_18)
            }
            "无风格" -> {
                StringResources.getString(R.string.live_beauty_str_03)
            }
            "元气" -> {
                StringResources.getString(R.string.live_beauty_str_33)
            }
            "女神" -> {
                StringResources.getString(R.string.live_beauty_str_06)
            }
            "动人" -> {
                StringResources.getString(R.string.live_beauty_str_47)
            }
            "清空" -> {
                StringResources.getString(R.string.live_beauty_str_03)
            }
            "自然" -> {
                StringResources.getString(R.string.live_beauty_str_04)
            }
            "可爱" -> {
                StringResources.getString(R.string.live_beauty_str_05)
            }
            "裸妆" -> {
                StringResources.getString(R.string.live_beauty_str_30)
            }
            "玉兔" -> {
                StringResources.getString(R.string.live_beauty_str_31)
            }
            "秋日" -> {
                StringResources.getString(R.string.live_beauty_str_32)
            }
            "混血" -> {
                StringResources.getString(R.string.live_beauty_str_34)
            }
            "神秘" -> {
                StringResources.getString(R.string.live_beauty_str_35)
            }
            "lisa" -> {
                StringResources.getString(R.string.live_beauty_str_36)
            }
            "葡萄冰" -> {
                StringResources.getString(R.string.live_beauty_str_37)
            }
            "白茶" -> {
                StringResources.getString(R.string.live_beauty_str_38)
            }
            "新禧" -> {
                StringResources.getString(R.string.live_beauty_str_39)
            }
            "整妆" -> {
                StringResources.getString(R.string.live_beauty_str_40)
            }
            "滤镜" -> {
                StringResources.getString(R.string.live_beauty_str_41)
            }
            "原图" -> {
                StringResources.getString(R.string.live_beauty_str_42)
            }
            "白皙" -> {
                StringResources.getString(R.string.live_beauty_str_43)
            }
            "温柔" -> {
                StringResources.getString(R.string.live_beauty_str_46)
            }
            "轻氧" -> {
                StringResources.getString(R.string.live_beauty_str_45)
            }
            "柔和" -> {
                StringResources.getString(R.string.live_beauty_str_44)
            }
            "层次" -> {
                StringResources.getString(R.string.live_beauty_str_48)
            }
            "水雾" -> {
                StringResources.getString(R.string.live_beauty_str_49)
            }
            "奶油" -> {
                StringResources.getString(R.string.live_beauty_str_50)
            }
            "雪梨" -> {
                StringResources.getString(R.string.live_beauty_str_51)
            }
            "凉食" -> {
                StringResources.getString(R.string.live_beauty_str_52)
            }
            "阳光" -> {
                StringResources.getString(R.string.live_beauty_str_53)
            }
            "海棠" -> {
                StringResources.getString(R.string.live_beauty_str_54)
            }
            "纯真" -> {
                StringResources.getString(R.string.live_beauty_str_55)
            }
            "红柿" -> {
                StringResources.getString(R.string.live_beauty_str_56)
            }
            "柠檬" -> {
                StringResources.getString(R.string.live_beauty_str_57)
            }

            else -> {
                data.name
            }
        }
        // Shows the first element of realProgress, so that list must be non-empty when showValue()
        // is true; INVISIBLE keeps the row's space, so the layout does not shift.
        if (data.showValue()) {
            //显示数值
            holder.rate.text = data.realProgress[0].toString()
            holder.rate.visibility = View.VISIBLE
        } else {
            holder.rate.visibility = View.INVISIBLE
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_beauty, parent, false)
        val viewHolder = ViewHolder(itemView)
        // Only the shared listener is set here; the position is read later from the tag, not
        // captured now.
        viewHolder.itemView.setOnClickListener(clickListener)
        return viewHolder
    }

    /**
     * Replays the stored selection to selectListener, leafSelectListener and secondaryListener
     * without a tap. leafSelectListener is called even if the selected row has a next level, while
     * parentSelectListener and tertiaryListener are not called.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val nowSelectPosition = tabData.nowSelectPosition
        if (nowSelectPosition >= 0) {
            selectListener?.invoke(nowSelectPosition)
            leafSelectListener?.invoke(nowSelectPosition)

            secondaryListener?.invoke(nowSelectPosition)
        }
    }
}
