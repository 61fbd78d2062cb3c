/*
 * Shows the picked report images as tiles followed by one add tile, using ReportImageItem items where
 * type 1 holds a file and type 2 is the add tile. Callers append files with addImageFiles and read
 * them back with getImageFiles and getImageCount. Deleting a tile removes its item, keeps a single
 * add tile at the end, and asks ReportSubmitActivity to refresh its submit button.
 */
package com.nornelio.main.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.CommonAppConfig
import com.nornelio.main.R
import com.nornelio.main.activity.ReportSubmitActivity
import java.io.File

//上传图片的配置
class ReportSubmitImageAdapter(data: List<ReportImageItem>?) : BaseQuickAdapter<ReportImageItem, BaseViewHolder>(R.layout.item_report_submit_image_rv_item, data) {
    override fun convert(helper: BaseViewHolder, item: ReportImageItem?) {
        if(item==null) return
        if(item.type==1){//显示图片
            Glide.with(mContext)
                .load(item.file)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(helper.getView<ImageView>(R.id.iv_image))//加载图片
            helper.setGone(R.id.iv_image, true)//显示图片
            helper.setGone(R.id.iv_add, false)//隐藏添加按钮
            helper.setGone(R.id.iv_delete, true)//显示删除按钮
        } else if (item.type==2){//显示添加按钮
            helper.setGone(R.id.iv_image, false)//隐藏图片
            helper.setGone(R.id.iv_add, true)//显示添加按钮
            helper.setGone(R.id.iv_delete, false)//隐藏删除按钮
        }
        helper.getView<ImageView>(R.id.iv_delete)
            .setOnClickListener { view-> onDeleteClick(helper,view) }
        // Taps on the add tile or the whole row reach the host's item-child click listener, not
        // this adapter.
        helper.addOnClickListener(R.id.iv_add, R.id.rl_all)
    }
    private fun onDeleteClick(helper: BaseViewHolder,view: View) {
        val imageUrl = data[helper.bindingAdapterPosition].file?.absolutePath
        if(imageUrl?.contains("Screenshot")==true)//如果文件路径包含,则表示是截图,需要删除
            CommonAppConfig.getInstance().deleteScreenshot()
        // An add tile at the end means the list was not full, so removal is enough. Otherwise it
        // was full: three images with no add tile become two images plus an add tile.
        if(data.last().type==2){//最后一个元素是添加按钮
            remove(helper.bindingAdapterPosition)//移除当前元素
        } else {
            remove(helper.bindingAdapterPosition)//移除当前元素
            addData(ReportImageItem().apply { type=2 })//添加一个添加按钮
        }
        if(mContext is ReportSubmitActivity){//更新提交按钮状态
            val activity = mContext as ReportSubmitActivity
            activity.updateSubmitButton()
        }
    }
    //获取添加的的文件
    fun getImageFiles(): MutableList<File> {
        val imageFileList = mutableListOf<File>()
        data.forEach {//遍历所有元素,获取文件
            if(it.type!=2){ //不为2,说明是图片文件
                if(it.file!=null) imageFileList.add(it.file!!)
            }
        }
        return imageFileList
    }
    //获取添加的图片数量
    fun getImageCount(): Int {
        var imageCount = 0
        data.forEach {//遍历所有元素,获取图片数量
            // Every non-add item is counted, even one whose file is null, unlike getImageFiles.
            if(it.type!=2) imageCount++ //不为2,说明是图片
        }
        return imageCount
    }
    //追加上传图片
    fun addImageFiles(imageFileList: List<File>) {
        // New files are appended only when the list ends with an add tile. For example, [image,
        // add] plus one file gives [image, image], and since the size 2 is under 3, an add tile
        // follows. With two files the list holds three images and no add tile.
        if(data.last().type==2){//最后一个元素是添加按钮,则先移除
            remove(data.lastIndex)
            imageFileList.forEach { //遍历所有文件
                addData(ReportImageItem().apply {
                    type=1//显示为图片
                    file=it//设置文件
                })

            }
            if(data.size<3) addData(ReportImageItem().apply { type=2 })//添加一个添加按钮
        }
    }
}
