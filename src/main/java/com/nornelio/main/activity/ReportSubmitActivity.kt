/*
 * Collects a report against a user by reading the chosen report category and target from the
 * launching intent, then taking a description and up to three images and sending them through
 * ReportSubmitPresenter. Images come from an optional stored screenshot and from
 * ChooseImageActivity, whose result returns through onActivityResult into the adapter. On submit,
 * images are uploaded first and their remote names are joined with commas, and without images an
 * empty string is sent. The presenter answers through the ReportView callbacks: success notifies
 * the list screen over EventBus and closes this one, while an error only hides the loading
 * indicator.
 */
package com.nornelio.main.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.imageloader.ImageLoader
import app.listview.ReportView
import app.livechat.ConversationUtils
import app.upload2.UploadCallback
import app.upload2.UploadItem
import app.upload2.UploadManager
import app.upload2.Uploader
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.ChooseImageActivity
import com.nornelio.common.bean.LiveReportBean
import com.nornelio.common.dialog.ImagePreviewDialog
import com.nornelio.common.utils.MediaPickHelper
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import com.nornelio.main.adapter.ReportImageItem
import com.nornelio.main.adapter.ReportSubmitImageAdapter
import com.nornelio.main.bean.ReportSuccessEvent
import com.nornelio.main.databinding.ActivityReportSubmitBinding
import com.nornelio.main.presenter.ReportSubmitPresenter
import java.io.File
import picker.ImageSelectCallback
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the ReportView for its presenter, so submitReport results come back into showError and
 * showMessage.
 */
class ReportSubmitActivity : AbsActivityVB<ActivityReportSubmitBinding>(), ReportView {

    private val mPresenter: ReportSubmitPresenter by lazy {
        ReportSubmitPresenter()
    }


    private var liveReportBean: LiveReportBean? = null
    private var toUid: String? = null
    private var reportType: String? = null
    private var userName: String? = null
    private var goodNum: String? = null
    /**
     * Created on the first image request and then reused, so every permission request hands the
     * same chooser-opening runnable to imagePicker.
     */
    private var permissionCallback: Runnable? = null
    private var imagePicker: MediaPickHelper? = null
    private val reportSubmitImageAdapter: ReportSubmitImageAdapter by lazy {
        ReportSubmitImageAdapter(null)
    }

    /**
     * Built lazily in compressAndSubmit as an UploadManager and kept for later submits from this
     * screen.
     */
    private var imageCompressor: Uploader? = null
    /**
     * startTime and endTime bracket each upload: the first is set just before upload starts, the
     * second when its callback completes.
     */
    private var startTime = 0L
    private var endTime: Long = 0

    // 请求码
    private val requestCode = 10001

    override fun getPresenter(): ReportSubmitPresenter {
        return mPresenter
    }

    override fun createBinding(): ActivityReportSubmitBinding {
        return ActivityReportSubmitBinding.inflate(layoutInflater)
    }

    /**
     * Reads the extras put by ReportTypeListActivity under the same keys, then wires the views;
     * the category name shown in reasonText and the id sent on submit both come from
     * liveReportBean.
     */
    override fun afterInit() {
        // 获取传递过来的举报数据
        liveReportBean = intent.getSerializableExtra("reportData") as LiveReportBean
        toUid = intent.getStringExtra("toUid")
        reportType = intent.getStringExtra("reportType")
        userName = intent.getStringExtra("userName")
        goodNum = intent.getStringExtra("goodNum")
        
        if (liveReportBean == null) {
            return
        }
        
        // 设置点击事件
        binding.btnBack.setOnClickListener { finish() }
        // With no images the report goes straight to the presenter with an empty image string;
        // otherwise images are uploaded first and submitReport runs from the upload callback.
        binding.tvSubmit.setOnClickListener { view: View? ->
            // 检查是否有图片
            if (reportSubmitImageAdapter.getImageCount() == 0) {
                // 没有图片，直接提交
                submitReport("")
            } else {
                // 有图片，压缩上传
                compressAndSubmit()
            }
        }
        
        // 设置举报类型文本
        binding.tvReason.text = StringResources.getFormattedString(
            R.string.report_type, 
            liveReportBean!!.getName()
        )
        
        // 设置内容输入框监听器
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit re-evaluates the submit button and refreshes the counter, so 45 typed
            // characters show 45/200.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
                binding.tvTextNumber.text = "${binding.etContent.text.length}/200"
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        // 初始化RecyclerView
        initRecyclerView()
        
        // 初始化图片选择器
        imagePicker = MediaPickHelper(this)
        // Files returned by the helper are accepted only if they exist on disk.
        imagePicker!!.setResultCallback(object : ImageSelectCallback {
            override fun onImageSelected(file: File) {
                if (file.exists()) {
                    addFilePath(file)
                }
            }
            
            override fun onCancel() {}
        })
    }

    private fun checkPermissionsAndPickImage() {
        if (permissionCallback == null) {
            permissionCallback = Runnable {
                launchImageChooser()
            }
        }
        
        // 检查权限
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (TIRAMISU) and later request READ_MEDIA_IMAGES in place of the storage
            // permissions; the camera permission is requested on both paths.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // Hands the permission set and the runnable that opens ChooseImageActivity to the picker
        // helper.
        imagePicker!!.requestPermissions(permissions, permissionCallback!!)
    }

    private fun launchImageChooser() {
        val intent = Intent(activityContext, ChooseImageActivity::class.java)
        // Caps the chooser at what is left of three images: if the adapter already counts one
        // image, at most two more can be picked.
        intent.putExtra("maxCount", 3 - reportSubmitImageAdapter.getImageCount())
        // The result is matched against this.requestCode in onActivityResult.
        this.startActivityForResult(intent, this.requestCode)
    }

    private fun initRecyclerView() {
        val recyclerView = binding.rvImage
        // Three columns, so the image tiles and the add tile share one grid.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = reportSubmitImageAdapter
        
        // 初始化数据
        val imageItems: MutableList<ReportImageItem> = mutableListOf()
        // 如果用户有现有的截图，显示截图缩略图
        if (CommonAppConfig.getInstance().getScreenshotFile() != null) {
            // A stored screenshot, if present, is preloaded as an image tile of type 1;
            // ReportTypeListActivity deletes it when that screen is destroyed.
            val screenshotItem = ReportImageItem()
            // 类型1：图片
            screenshotItem.type = 1
            screenshotItem.file = CommonAppConfig.getInstance().getScreenshotFile()
            imageItems.add(screenshotItem)
        }
        
        // 添加上传按钮（类型2）
        val addItem = ReportImageItem()
        // The add tile of type 2 is always appended last, after any screenshot tile.
        addItem.type = 2
        imageItems.add(addItem)
        
        reportSubmitImageAdapter.setNewData(imageItems)
        
        // Clicks on iv_add start the permission and chooser flow; clicks on rl_all open a preview
        // of all adapter images starting at the tapped position.
        reportSubmitImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_add) {
                checkPermissionsAndPickImage()
            } else if (view.id == R.id.rl_all) {
                val imageFiles = reportSubmitImageAdapter.getImageFiles()
                // There is nothing to preview when the adapter holds no image files.
                if (imageFiles.isNullOrEmpty()) {
                    return@setOnItemChildClickListener
                }
                
                val previewDialog = ImagePreviewDialog()
                previewDialog.setData(imageFiles.size, position, false, object : ImagePreviewDialog.Callback {
                    override fun loadImage(imageView: ImageView?, position: Int) {
                        // The preview asks for images by index, resolved against the list captured
                        // when the dialog was opened.
                        ImageLoader.loadFileImage(activityContext, imageFiles[position], imageView)
                    }

                    override fun onDeleteClick(index: Int) {

                    }
                })
                previewDialog.show(supportFragmentManager, "ImagePreviewDialog")
            }
        }
    }


    /**
     * Only successful results that carry data and match this activity's request code are handled;
     * the parameter requestCode shadows the field, hence this.requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == this.requestCode) {
                handleChosenImages(intent)
            }
        }
    }

    private fun handleChosenImages(data: Intent) {
        // Paths come back under the chooseImage key; a missing or empty list changes nothing.
        val imagePaths = data.getStringArrayListExtra("chooseImage")
        if (!imagePaths.isNullOrEmpty()) {
            val imageFiles: MutableList<File> = mutableListOf()
            for (path in imagePaths) {
                imageFiles.add(File(path))
            }
            reportSubmitImageAdapter.addImageFiles(imageFiles)
            // Button state depends on the image count, so it is recomputed after images are added.
            updateSubmitButton()
        }
    }

    private fun addFilePath(filePath: File) {
        val newImages: MutableList<String> = mutableListOf()
        newImages.add(filePath.absolutePath)
    }

    /**
     * Kotlin's toString on a null String gives the text null, so toUid and reportType are always
     * sent as strings; images is either empty or a comma-separated list of remote names.
     */
    private fun submitReport(images: String) {
        mPresenter.submitReport(
            toUid.toString(),
            binding.etContent.text.toString(),
            reportType.toString(),
            liveReportBean!!.getId(),
            images
        )
    }

    private fun compressAndSubmit() {
        // Returns before showLoading when there is nothing to upload, so the loading indicator is
        // shown only when an upload actually starts.
        val files = reportSubmitImageAdapter.getImageFiles() ?: return
        if (files.size == 0) return
        
        showLoading()
        
        // 初始化压缩器
        if (imageCompressor == null) {
            imageCompressor = UploadManager(activityContext)
        }
        
        // 准备上传项
        val uploadItemList: MutableList<UploadItem> = mutableListOf()
        for (file in files) {
            // Each selected file is wrapped as UploadItem(file, 0), keeping the adapter's order.
            uploadItemList.add(UploadItem(file, 0))
        }
        
        // 获取图片原文件
        var originFile = uploadItemList[0].originFile
        
        // 如果只有一个item，获取尺寸信息
        if (uploadItemList.size == 1) {
            // With exactly one item, only the image bounds are decoded, without loading pixels;
            // the compressed file is used when one exists, otherwise the original.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val filePath = if (uploadItemList[0].compressFile != null) {
                uploadItemList[0].compressFile!!.absolutePath
            } else {
                originFile!!.absolutePath
            }
            BitmapFactory.decodeFile(filePath, options)
        }
        
        // 开始压缩上传
        startTime = System.currentTimeMillis()
        // The report is sent only from onResult, so submission always waits for the upload
        // callback to fire.
        imageCompressor?.upload(uploadItemList, true, object : UploadCallback {
            override fun onResult(files: List<UploadItem>, isSuccess: Boolean) {
                endTime = System.currentTimeMillis()
                if (!isSuccess) {
                    hideLoading()
                    return
                }
                
                // 链接是逗号分隔的字符串
                val sb = StringBuilder()
                // Remote names are joined with a trailing comma, which is then cut: names a and b
                // give "a,b," and then "a,b"; with no items the result stays empty.
                for (uploadItem in files) {
                    sb.append(uploadItem.getRemoteName()).append(",")
                }
                
                var result = sb.toString()
                if (result.length > 0) {
                    result = result.substring(0, result.length - 1)
                }
                
                // 提交举报请求
                submitReport(result)
            }
        })
    }


    /**
     * Only dismisses the loading indicator shown by compressAndSubmit; the screen stays open.
     */
    override fun showError(errorMsg: String) {
        hideLoading()
    }

    /**
     * Records the report in the conversation through ConversationUtils and shows the returned
     * message, then posts ReportSuccessEvent so ReportTypeListActivity closes itself, and finally
     * closes this screen.
     */
    override fun showMessage(message: String?) {
        ConversationUtils.insertSecretaryReport(goodNum, userName,null)
        
        ToastUtil.showToast(message)
        // 发送举报成功事件
        EventBus.getDefault().post(ReportSuccessEvent())
        // 关闭当前页面
        finish()
    }

    /**
     * The button is enabled only when there is both text and at least one image; otherwise it is
     * disabled and given the unselected background, so text with zero images leaves it disabled.
     */
    fun updateSubmitButton() {
        val hasContent = (!binding.etContent.text.isNullOrEmpty())
        val hasImage = (reportSubmitImageAdapter.getImageCount() != 0)
        
        if (hasContent && hasImage) {
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_submit_report_select_bg)
            binding.tvSubmit.isEnabled = true
        } else {
            binding.tvSubmit.isEnabled = false
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_submit_report_bg)
        }
    }
}
