/*
 * Edits the current user's private chat assistant: a message text, up to three images, and three
 * switches for first watch, sharing the live room and first gift. afterInit wires the views and
 * the text watcher, then asks the presenter to load the saved settings; the presenter answers
 * through onAssistantLoaded and can end the screen through closeView. selectedImages is the one
 * list shared by the adapter, the "added pictures" counter, the chooser's remaining-count and the
 * save call. Because of that, every change to it is followed by replaceItems and a counter update.
 * Adding images runs through a permission request, then ChooseImageActivity, whose result is
 * appended in onActivityResult.
 */
package com.nornelio.main.activity.me

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.imageloader.ImageLoader
import app.listview.PrivateChatAssistantView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.ChooseImageActivity
import com.nornelio.common.adapter.ImagePickerAdapter
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.dialog.ImagePreviewDialog
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.ProcessFragmentHelper
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.live.bean.ChatAssistantBean
import com.nornelio.main.R
import com.nornelio.main.databinding.ActivityPrivateChatAssistantBinding
import com.nornelio.main.presenter.PrivateChatAssistantPresenter
import java.text.MessageFormat

class PrivateChatAssistantActivity : AbsActivityVB<ActivityPrivateChatAssistantBinding>(),
    PrivateChatAssistantView {
    private var permissionHelper: ProcessFragmentHelper? = null
    /**
     * getPresenter returns this same lazily created instance to the base class.
     */
    private val mPresenter: PrivateChatAssistantPresenter by lazy { PrivateChatAssistantPresenter() }
    /**
     * Image strings in display order. Loaded ones come from splitting the saved comma-separated
     * value; new ones come from the chooser result.
     */
    private val selectedImages = mutableListOf<String>()
    /**
     * Limit given to the adapter, and used to work out how many more images the chooser may
     * return.
     */
    private val maxImageCount = 3
    private val imagePickerAdapter by lazy {
        ImagePickerAdapter(
            this,
            selectedImages,
            maxImageCount
        )
    }
    /**
     * Marks the chooser's result in onActivityResult.
     */
    private val REQUEST_CODE_CHOOSE_IMAGE = 10002

    override fun createBinding(): ActivityPrivateChatAssistantBinding {
        return ActivityPrivateChatAssistantBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): PrivateChatAssistantPresenter {
        return this.mPresenter
    }

    override fun onAssistantSaved() {
        finish();
    }

    override fun showAssistantInfo(bean: ChatAssistantBean) {
        // Only status 0 or 1 fills the form; any other status leaves the defaults set in
        // afterInit.
        if (bean.status != 0 && bean.status != 1) {
            return
        }
        binding?.apply {
            val text = bean.content
            chatAssistantEt.apply {
                // Empty or null content puts the hint string in as real text (setText, not a
                // hint), so onSaveClick reads that text if the user leaves it unchanged.
                setText(if (text.isNullOrEmpty()) ResourceUtils.getString(R.string.private_chat_assistant_hint) else bean.content)
            }
            chatAssistantWatchCheck.isChecked = bean.isFirstWatch
            chatAssistantShareCheck.isChecked = bean.isShareLiveRoom
            chatAssistantSendGiftCheck.isChecked = bean.isFirstGiftGiving
            val imgUrl = bean.imageUrl
            if (!imgUrl.isNullOrEmpty()) {
                // Cleared first so a repeated load does not duplicate images. For example,
                // "a.jpg,b.jpg" gives two entries, and the counter is formatted with 2 and 3.
                selectedImages.clear()
                selectedImages.addAll(bean.imageUrl.split(","))
                imagePickerAdapter.replaceItems(selectedImages)
                chatAssistantAddPicTv.text = ResourceUtils.getFormattedString(
                    R.string.private_chat_assistant_add_pic,
                    selectedImages.size.toString(),
                    maxImageCount.toString()
                )
            }
        }

    }

    override fun afterInit() {
        super.afterInit()
        permissionHelper = ProcessFragmentHelper(this)
        binding?.let { binding ->
            binding.chatAssistantEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Runs on every edit; for example, typing five characters shows "5/200" and
                // enables save with the active background, while clearing the text disables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.apply {
                        chatAssistantEtNum.text =
                            MessageFormat.format("{0}/200", s?.length.toString())
                        chatAssistantSave.isClickable = s?.length!! > 0
                        chatAssistantSave.background =
                            if (s?.length!! > 0) ContextCompat.getDrawable(this@PrivateChatAssistantActivity, R.mipmap.bg_chat_assistant_save)
                            else ContextCompat.getDrawable(this@PrivateChatAssistantActivity, R.mipmap.bg_chat_assistant_save_nomarl)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }


            })
            // Puts the cursor at the end of any existing text.
            binding.chatAssistantEt.apply {
                setSelection(text.length)
            }
            // Sets the starting state by hand because the watcher fires only on later changes; the
            // setText in onAssistantLoaded triggers it again.
            binding.chatAssistantEtNum.text =
                MessageFormat.format("{0}/200", binding.chatAssistantEt.text.length.toString())
            binding.chatAssistantAddPicTv.text =
                ResourceUtils.getFormattedString(
                    R.string.private_chat_assistant_add_pic,
                    "0",
                    maxImageCount.toString()
                )
            binding.chatAssistantSave.isClickable =
                !binding.chatAssistantEt.text.isNullOrEmpty()
            binding.chatAssistantSave.background =
                if (!binding.chatAssistantEt.text.isNullOrEmpty()) ContextCompat.getDrawable(this, R.mipmap.bg_chat_assistant_save)
                else ContextCompat.getDrawable(this, R.mipmap.bg_chat_assistant_save_nomarl)
            binding.chatAssistantAddPicRv.apply {
                layoutManager = GridLayoutManager(this@PrivateChatAssistantActivity, 3)
                adapter = imagePickerAdapter
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                addItemDecoration(ItemDecoration(this@PrivateChatAssistantActivity, 0, 14f, 14f))
            }

            binding.chatAssistantHelp.setOnClickListener { v -> onHelpClick(v) }
            binding.chatAssistantSave.setOnClickListener { v -> onSaveClick(binding, v) }
        }

        // The adapter reports taps on an image or on its cancel icon, along with a position; -1
        // means the add slot.
        imagePickerAdapter.setOnItemActionListener { view, position ->
            onImageAction(view, position)
        }
        // Called last, so the loaded text reaches the watcher that is already attached and updates
        // the counter and save state.
        mPresenter.loadAssistantInfo(CommonAppConfig.getInstance().userId)

    }

    private fun onHelpClick(v: View) {
        if (isStatusBarAllowed) {
            DialogUtils.showSimpleContentDialog(
                this,
                ResourceUtils.getString(R.string.private_chat_assistant_help_title),
                ResourceUtils.getString(R.string.private_chat_assistant_help),
                true
            )
        }
    }

    /**
     * Sends the text, the current images and the three switches; note the argument order is gift,
     * watch, share.
     */
    private fun onSaveClick(binding: ActivityPrivateChatAssistantBinding, view: View) {
        mPresenter.saveAssistantInfo(
            binding.chatAssistantEt.text.toString(),
            selectedImages,
            binding.chatAssistantSendGiftCheck.isChecked,
            binding.chatAssistantWatchCheck.isChecked,
            binding.chatAssistantShareCheck.isChecked
        )
    }

    private fun onImageAction(v: View, position: Int) {
        when (v.id) {
            R.id.item_selector_image -> {
                // position -1 is the "add image" slot
                if (position == -1) {
                    checkPermissionsAndPick()
                } else {
                    val popup = ImagePreviewDialog()
                    // Opens the preview at the tapped index over all selected images. The delete
                    // callback does nothing, so images are removed only through the cancel icon.
                    popup.setImageInfo(selectedImages.size,position,false,object : ImagePreviewDialog.ImageLoadListener {
                        override fun loadImage(image: ImageView, position: Int) {
                            ImageLoader.loadPlainPlaceImage(
                                this@PrivateChatAssistantActivity,
                                selectedImages[position],
                                image
                            )
                        }

                        override fun onDeleteClick(position: Int) {}
                    })
                    popup.show(
                        supportFragmentManager, "imagePreviewDialog"
                    )
                }
            }

            R.id.item_cancel -> {
                // The adapter position is used directly as an index into selectedImages.
                selectedImages.removeAt(position)
                imagePickerAdapter.replaceItems(selectedImages)
                binding?.chatAssistantAddPicTv?.text =
                    ResourceUtils.getFormattedString(
                        R.string.private_chat_assistant_add_pic,
                        selectedImages.size.toString(),
                        maxImageCount.toString()
                    )
            }

            else -> {}
        }
    }

    /**
     * Created once and reused as the action passed along with the permission request.
     */
    private var pendingAction: Runnable? = null
    private fun checkPermissionsAndPick() {
        if (pendingAction == null) {
            pendingAction = Runnable { openImageChooser() }
        }
        pendingAction?.let {
            permissionHelper?.requestPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf<String>(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )
                else arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                , it
            )
        }
    }

    private fun openImageChooser() {
        // The remaining slots are the limit minus the current count; for example, with one image
        // chosen the chooser gets a maxCount of 2.
        val picSize: Int = imagePickerAdapter.images!!.size
        val intent =
            Intent(
                activityContext,
                ChooseImageActivity::class.java
            )
        intent.putExtra("maxCount", maxImageCount - picSize)
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data are handled; a cancelled chooser changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
                val imageList = data.getStringArrayListExtra("chooseImage")
                if (imageList.isNullOrEmpty()) {
                    return
                }
                // New images are appended after the existing ones, so the order is kept. Staying
                // within the limit depends on the chooser honouring maxCount.
                selectedImages.addAll(imageList)
                imagePickerAdapter.replaceItems(selectedImages)
                binding?.chatAssistantAddPicTv?.text =
                    ResourceUtils.getFormattedString(
                        R.string.private_chat_assistant_add_pic,
                        selectedImages.size.toString(),
                        maxImageCount.toString()
                    )
            }
        }
    }

    /**
     * Returns the activity itself as the view's context.
     */
    override fun getContext(): PrivateChatAssistantActivity {
        return this
    }


    companion object Launcher {
        /**
         * Passes no extras, since all state is loaded through the presenter.
         */
        fun start(context: Context) {
            val intent =
                Intent(context, PrivateChatAssistantActivity::class.java)
            context.startActivity(intent)
        }
    }


}
