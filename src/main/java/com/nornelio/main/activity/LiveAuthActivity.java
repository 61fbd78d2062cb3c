/*
 * Runs the anchor real-name application screen: the user enters a name, an ID number and an
 * optional agent ID, picks front and back ID photos and an introduction video, then submits. On
 * start, loadAuthInfo fetches any existing record into authBean and fillAuthInfo copies it into
 * the views and sets authState, which can lock editing. Every input change re-runs isFormValid to
 * enable or disable the save button. Submitting is a chain: upload the chosen photos with
 * UploadManager, then upload the video with WsVideoUploader, then post authBean with submitAuth.
 * The submitting flag marks that chain so that exiting asks for confirmation.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.dialog.ActiveVideoPreviewDialog;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.MediaPickHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.bean.LiveAuthRealBean;
import com.nornelio.video.activity.VideoChooseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;
import app.upload2.UploadCallback;
import app.upload2.UploadItem;
import app.upload2.UploadManager;
import app.imageloader.ImageLoader;
import picker.ImageSelectCallback;
import app.upload.UploadTask;
import app.upload.WsVideoUploader;

/**
 * 主播实名认证申请页面
 */
@Route(path = "/main/activity/LiveAuthActivity")
public class LiveAuthActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Input fields and preview images. Views are bound in afterInit and must be bound before any
     * watcher or callback reads them.
     */
    private EditText nameEdit;
    private EditText idNumberEdit;
    private EditText agentIdEdit;
    private ImageView frontPhotoImage;
    private ImageView backPhotoImage;
    private ImageView videoImage;
    private TextView saveButton;
    /**
     * Locally chosen introduction video; null until a file passes validateVideo, and set back to
     * null by clearVideo.
     */
    private File videoFile;
    private ImageView stateImage;
    private View agentIdLayout;
    /**
     * Character limits enforced by the name and ID watchers.
     */
    private int maxNameLength = 63;
    private int maxIdLength = 100;
    /**
     * Absolute paths of locally chosen ID photos. They are also used after upload to tell which
     * remote URL belongs to which side.
     */
    private String frontPhotoPath;
    private String backPhotoPath;
    /**
     * Server record, which also serves as the request body. It is filled by loadAuthInfo, updated
     * with uploaded URLs during submit and posted by submitAuth.
     */
    private LiveAuthRealBean authBean;
    private UploadManager fileUploader;
    /**
     * True from the start of an upload chain until a failure resets it. While true, back and
     * volume-down ask before leaving.
     */
    private boolean submitting;
    private Dialog loadingDialog;
    private WsVideoUploader videoPublisher;
    /**
     * Starts at 3, the same value fillAuthInfo treats as having no record to show. A value of 0
     * blocks photo and video picking and makes isFormValid fail.
     */
    private int authState = 3;
    private MediaPickHelper photoSelector;
    private MediaPickHelper imageCropper;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_auth;
    }

    @Override
    protected void afterInit() {
        nameEdit = findViewById(R.id.edit_name);
        idNumberEdit = findViewById(R.id.edit_id);
        agentIdEdit = findViewById(R.id.edit_agent_id);
        videoImage = findViewById(R.id.img_video);
        frontPhotoImage = findViewById(R.id.img_front_photo);
        backPhotoImage = findViewById(R.id.img_back_photo);
        stateImage = findViewById(R.id.img_state);
        agentIdLayout = findViewById(R.id.ll_agent_id);
        // Each watcher truncates over-long input and otherwise re-checks the form. setText inside
        // the watcher fires onTextChanged again, now within the limit, so the button state is
        // still refreshed. For example, pasting 70 characters leaves 63, puts the cursor at the
        // end and shows a toast.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (nameEdit.getText().length() > maxNameLength) {
                    nameEdit.setText(nameEdit.getText().subSequence(0, maxNameLength));
                    nameEdit.setSelection(maxNameLength);
                    ToastUtil.showResToast(R.string.edit_profile_length_font);
                } else {
                    if (saveButton != null && isFormValid()) {
                        saveButton.setEnabled(true);
                    } else {
                        saveButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (idNumberEdit.getText().length() > maxIdLength) {
                    idNumberEdit.setText(idNumberEdit.getText().subSequence(0, maxIdLength));
                    idNumberEdit.setSelection(maxIdLength);
                    ToastUtil.showResToast(R.string.edit_profile_length_font);
                } else {
                    if (saveButton != null && isFormValid()) {
                        saveButton.setEnabled(true);
                    } else {
                        saveButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        agentIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The agent ID is capped at 8 characters, the only length isFormValid accepts for
                // a non-empty agent ID.
                if (agentIdEdit.getText().length() > 8) {
                    agentIdEdit.setText(agentIdEdit.getText().subSequence(0, 8));
                    agentIdEdit.setSelection(8);
                    ToastUtil.showResToast(R.string.edit_profile_length_font);
                } else {
                    if (saveButton != null && isFormValid()) {
                        saveButton.setEnabled(true);
                    } else {
                        saveButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.ll_holder).setOnClickListener(this);
        findViewById(R.id.ll_photo_back).setOnClickListener(this);
        findViewById(R.id.ll_photo_front).setOnClickListener(this);
        findViewById(R.id.rl_video).setOnClickListener(this);
        // The save button is bound after the watchers are added, so the watchers check saveButton
        // for null first.
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        imageCropper = new MediaPickHelper(this);
        if (photoSelector == null) {
            photoSelector = new MediaPickHelper(this);
        }
        // Fetching runs after all views are bound, because fillAuthInfo writes into them.
        loadAuthInfo();
    }

    /**
     * 显示Loading
     */
    private void showLoading() {
        if (loadingDialog == null) {
            // Created once and reused. onDestroy drops the reference.
            loadingDialog = DialogUtils.createLoadingDialogWithMessage(activityContext,StringResources.getString(R.string.video_pub_ing));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏Loading
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Request codes: 10001 is the front photo, 10003 the back photo and 10002 the video.
            // Cancelled results or results without data are ignored.
            switch (requestCode) {
                case 10001:
                    onPhotoChosen(data, false);
                    break;
                case 10002:
                    setVideo(data);
                    break;
                case 10003:
                    onPhotoChosen(data, true);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through confirmExit, so a running submission is not left without a prompt.
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        // The result of isStatusBarAllowed, from the base class, gates every click here.
        if (!isStatusBarAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_save) {
            submitApply();
        } else if (id == R.id.ll_photo_back) {
            // When authState is 0, photos and video can't be replaced, matching isFormValid, which
            // rejects that state.
            if (authState == 0) {
                return;
            }
            // The codes passed to pickPhoto only pick the side: 10003 is the back and anything
            // else is the front.
            pickPhoto(10003);
        } else if (id == R.id.ll_photo_front) {
            if (authState == 0) {
                return;
            }
            pickPhoto(10001);
        } else if (id == R.id.rl_video) {
            if (authState == 0) {
                return;
            }
            chooseVideo();
        } else if (id == R.id.delete_video) {
            clearVideo();
        } else if (id == R.id.img_video) {
            if (videoFile == null) {
                chooseVideo();
            } else {
                previewVideo();
            }
        } else if (id == R.id.ll_holder) {
            hideKeyboard();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests under these tags so their callbacks don't touch this finished screen's
        // views.
        AnchorApi.cancelRequest("GetRealNameInfo");
        AnchorApi.cancelRequest("PostRealNameInfo");
        if (imageCropper != null) {
            imageCropper.dismissProcess();
        }
        this.imageCropper = null;
        if (fileUploader != null) {
            // Stops a photo upload in progress. Nulling the field makes publishVideo skip reading
            // its token.
            fileUploader.cancel();
        }
        this.fileUploader = null;
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only while a submission is running does volume-down open the exit prompt instead of the
        // default handling.
        if (submitting && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            confirmExit();
            // 拦截音量减键，不交给父类处理
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择照片
     */
    private void pickPhoto(int type) {
        // The callback is replaced on every pick, so the latest request decides the side. A
        // missing or deleted file is ignored.
        photoSelector.setResultCallback(new ImageSelectCallback() {
            @Override
            public void onImageSelected(File file) {
                if (file != null && file.exists()) {
                    setPhoto(file,type == 10003);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        photoSelector.pickCroppedImage();
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        Intent intent = new Intent(activityContext, VideoChooseActivity.class);
        // VideoChooseActivity returns the path under "videoPathReal", which setVideo reads in
        // onActivityResult.
        intent.putExtra("videoDuration", 1);
        startActivityForResult(intent, 10002);
    }

    /**
     * 加载实名认证相关的信息
     */
    private void loadAuthInfo() {
        AnchorApi.getRealNameInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A code of 0 with a payload is parsed into authBean. Any other code only shows
                // the server message and leaves authBean as it was.
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            authBean = JSON.parseObject(info[0], LiveAuthRealBean.class);
                            fillAuthInfo();
                        } catch (JSONException e) {
                            JsonLog.logException("EditNameA:", e);
                        }
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onError() {
                super.onError();
                // After a network error, an empty bean is used so that isFormValid and submitApply
                // have a record to work with instead of null.
                authBean = new LiveAuthRealBean();
            }
        });
    }

    /**
     * 填充主播实名信息
     */
    private void fillAuthInfo() {
        if (authBean == null) {
            return;
        }
        // An existing agent ID hides its row but still fills the field, so isFormValid checks it
        // against the 8-character rule.
        if (!TextUtils.isEmpty(authBean.getId_agent())) {
            agentIdLayout.setVisibility(View.GONE);
            agentIdEdit.setText(authBean.getId_agent());
        }
        // State 3 returns before authState is assigned, so authState keeps its default and the
        // form stays editable and empty.
        if (authBean.getState() == 3) {
            stateImage.setVisibility(View.INVISIBLE);
            return;
        }
        stateImage.setVisibility(View.VISIBLE);
        this.authState = authBean.getState();
        nameEdit.setText(authBean.getReal_name());
        idNumberEdit.setText(authBean.getId_number());
        ImageLoader.loadUrl(activityContext,authBean.getId_card_back(),backPhotoImage);
        ImageLoader.loadUrl(activityContext,authBean.getId_card_front(),frontPhotoImage);
        // State 2 gets the resubmit icon and allows saving. Every other state, 0 included, gets
        // the pending icon and locks the save button, name and ID number.
        if (authBean.getState() == 2) {
            stateImage.setImageDrawable(ContextCompat.getDrawable(activityContext, R.mipmap.icon_auth_state_resubmit));
            saveButton.setEnabled(true);
        } else {
            stateImage.setImageDrawable(ContextCompat.getDrawable(activityContext, R.mipmap.icon_auth_state_pending));
            saveButton.setEnabled(false);
            idNumberEdit.setEnabled(false);
            nameEdit.setEnabled(false);
        }
        ImageLoader.loadUrl(activityContext,authBean.getIntroduce_video(),videoImage);
    }

    /**
     * 视频回调处理
     */
    private void setVideo(Intent intent) {
        String videoPath = intent.getStringExtra("videoPathReal");
        Log.e("LiveAuth", "setVideo: "+videoPath );
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // validateVideo returns true when the file is rejected. In that case the previous video,
        // if any, is kept.
        if (validateVideo(videoPath)) {
            return;
        }
        videoFile = new File(videoPath);
        ImageLoader.loadFile(activityContext,videoFile,videoImage);
        if (saveButton != null && isFormValid()) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    private void clearVideo() {
        videoFile = null;
        if (videoImage != null) {
            videoImage.setImageDrawable(null);
        }
        if (authBean != null) {
            // The server video URL is cleared as well, so neither isFormValid nor submitAuth
            // counts the old video once the user deletes it.
            authBean.setIntroduce_video("");
        }
        if (saveButton != null && isFormValid()) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    /**
     * 验证视频文件，返回 true 表示不合法
     */
    private boolean validateVideo(String path) {
        File file = new File(path);
        if (file.exists()) {
            // Files above 100 MiB (104,857,600 bytes) are rejected. A missing file skips this
            // check and is left to the duration probe.
            if (file.length() > 100 * 1024 * 1024) {
                ToastUtil.showResToast(R.string.select_file_tip);
                return true;
            }
        }
        int second = 0;
        // The duration comes from a prepared MediaPlayer in milliseconds, and the player is always
        // released. If preparing throws IOException, the duration stays 0 and the file is rejected
        // as too short.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            second = mp.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        // Anything under 10,000 ms is rejected. For example, a clip of 9,500 ms shows the
        // introduction-video toast and returns true.
        if (second < 10 * 1000) {
            ToastUtil.showResToast(R.string.auth_introduction_video);
        }
        return second < 10 * 1000;
    }

    private void confirmExit() {
        // During a submission the user has to confirm before the screen closes. Otherwise it
        // closes at once.
        if (submitting) {
            DialogUtils.showContentDialogWithButtons(activityContext, StringResources.getString(R.string.cancel_apply) + "?"
                    , StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure), false,
                    this::onCancelConfirmed);
        } else {
            finish();
        }
    }

    /**
     * Closes the screen whenever the dialog calls it. Neither argument is read.
     */
    private void onCancelConfirmed(Dialog dialog, String confirm) {
        finish();
    }

    /**
     * 选择照片
     */
    private void onPhotoChosen(Intent intent,boolean isBack) {
        // Only the first entry of "chooseImage" is used. The boolean selects the back photo when
        // true.
        List<String> photoList = intent.getStringArrayListExtra("chooseImage");
        if (photoList == null || photoList.size() == 0) {
            return;
        }
        File file = new File(photoList.get(0));
        if (file.exists()) {
            // Photos above 10 MiB (10,485,760 bytes) are rejected, and the previous path is kept.
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.showResToast(R.string.select_file_tip_ten);
                return;
            }
        }
        if (isBack) {
            backPhotoPath = photoList.get(0);
            ImageLoader.loadFileImage(activityContext,file,backPhotoImage);
        }else {
            frontPhotoPath = photoList.get(0);
            ImageLoader.loadFileImage(activityContext,new File(photoList.get(0)),frontPhotoImage);
        }
        if (saveButton != null && isFormValid()) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    /**
     * Does the same work as onPhotoChosen for files from the crop picker, storing the absolute
     * path so the upload result can be matched back to it.
     */
    private void setPhoto(File file, boolean isBack) {
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.showResToast(R.string.select_file_tip_ten);
                return;
            }
        }
        if (isBack) {
            backPhotoPath = file.getAbsolutePath();
            ImageLoader.loadFileImage(activityContext,file,backPhotoImage);
        } else {
            frontPhotoPath = file.getAbsolutePath();
            ImageLoader.loadFileImage(activityContext,file,frontPhotoImage);
        }
        if (saveButton != null && isFormValid()) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    /**
     * 检查表单的合法性
     */
    private boolean isFormValid() {
        // Used for the save button state only. submitApply repeats its own, looser checks.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(idNumberEdit.getText().toString().trim())) {
            return false;
        }
        if(authBean==null){
            return false;
        }
        // State 0 never validates, which keeps saving disabled for that state.
        if(authBean.getState()==0){
            return false;
        }
        // The form passes if either set is complete: all three server fields (back, front, video)
        // or all three local items (front path, back path, video file). For example, if the server
        // has both photos but no video and the user picks only a video, both sets are incomplete
        // and the check fails.
        if ((TextUtils.isEmpty(authBean.getId_card_back()) || TextUtils.isEmpty(authBean.getId_card_front())
                || TextUtils.isEmpty(authBean.getIntroduce_video()))
                && (TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(backPhotoPath) || videoFile == null)) {
            return false;
        }

        // The agent ID must be empty or exactly 8 characters after trimming.
        return TextUtils.isEmpty(agentIdEdit.getText().toString().trim())||agentIdEdit.getText().toString().trim().length() == 8;
    }

    /**
     * 申请 实名认证
     */
    private void submitApply() {
        // Without a fetched record, a new bean is created so that the typed values and uploaded
        // URLs have somewhere to go.
        if (authBean == null) {
            authBean = new LiveAuthRealBean();
        }
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        authBean.setReal_name(name);
        String id = idNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        authBean.setId_number(id);
        String agentnum = agentIdEdit.getText().toString().trim();
        authBean.setId_agent(agentnum);

        // A side passes if its local file exists or the record already has a URL for it. If it has
        // neither, the user sees a toast and nothing starts.
        if (TextUtils.isEmpty(backPhotoPath) || !new File(backPhotoPath).exists()) { // 背面照片
            if (!TextUtils.isEmpty(authBean.getId_card_back())) {
            } else {
                ToastUtil.showResToast(R.string.refresh_footer_failed);
                return;
            }
        }

        if (TextUtils.isEmpty(frontPhotoPath) || !new File(frontPhotoPath).exists()) { // 正面照片
            if (!TextUtils.isEmpty(authBean.getId_card_front())) {
            } else {
                ToastUtil.showResToast(R.string.refresh_footer_failed);
                return;
            }
        }
        showLoading();
        // From here, each failure path hides the loading dialog. The success path finishes the
        // screen.
        submitting = true;

        List<UploadItem> uploadItems = new ArrayList<>();
        // The back photo is added first, then the front. Only files that still exist are uploaded;
        // the others keep their server URLs.
        if (!TextUtils.isEmpty(backPhotoPath) && new File(backPhotoPath).exists()) {
            uploadItems.add(new UploadItem(new File(backPhotoPath), 0));
        }

        if (!TextUtils.isEmpty(frontPhotoPath) && new File(frontPhotoPath).exists()) {
            uploadItems.add(new UploadItem(new File(frontPhotoPath), 0));
        }
        // With no new photos, the chain skips straight to the video upload, or to submitAuth when
        // there is no non-empty video file.
        if (uploadItems.size() <= 0){
            if (videoFile != null && videoFile.length() > 0 && videoFile.exists()) {
                publishVideo(null);
            } else {
                submitAuth();
            }
            return;
        }
        if (fileUploader == null) {
            fileUploader = new UploadManager(activityContext);
        }
        fileUploader.upload(uploadItems, true, new UploadCallback() {
            @Override
            public void onResult(List<UploadItem> items, boolean success) {
                if (success) {
                    if (items.size() > 0) {
                        // A single result is matched only against backPhotoPath, and anything else
                        // is treated as the front. For example, with only a new front photo, its
                        // path doesn't equal backPhotoPath and it becomes the front URL.
                        if(items.size() == 1){
                            String url = items.get(0).getRemoteName();
                            if (items.get(0).getOriginFile().getAbsolutePath().equals(backPhotoPath)) {
                                authBean.setId_card_back(url);
                            } else {
                                authBean.setId_card_front(url);
                            }
                        }else {
                            // With several results, each remote name goes to whichever stored path
                            // its source file matches.
                            for (int i = 0; i < items.size(); i++) {
                                String url = items.get(i).getRemoteName();
                                String path = items.get(i).getOriginFile().getAbsolutePath();
                                if(!TextUtils.isEmpty(backPhotoPath)&&path.equals(backPhotoPath)){
                                    authBean.setId_card_back(url);
                                }
                                if(!TextUtils.isEmpty(frontPhotoPath)&&path.equals(frontPhotoPath)){
                                    authBean.setId_card_front(url);
                                }
                            }
                        }
                    }
                    // The video upload only starts after the photo URLs are stored, because
                    // submitAuth needs both.
                    if (videoFile != null && videoFile.length() > 0 && videoFile.exists()) {
                        publishVideo(null);
                    } else {
                        submitAuth();
                    }
                } else {
                    ToastUtil.showResToast(R.string.refresh_footer_failed);
                    hideLoading();
                    submitting = false;
                }
            }
        });

    }

    /**
     * 发布视频
     */
    private void publishVideo(final File imgFile) {
        // Runs on the UI thread because this can be called from the upload callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoPublisher == null) {
                    videoPublisher = new WsVideoUploader();
                }
                // Reuses the result of the preceding photo upload, when there was one, as the
                // video uploader's token. When no photos were uploaded, fileUploader may be null
                // and this step is skipped.
                if(fileUploader!=null){
                    JSONObject object = fileUploader.getResult();
                    if(object!=null) {
                        videoPublisher.parseToken(object);
                    }
                }

                // The cover image argument is null from both callers.
                UploadTask task =new UploadTask(videoFile, imgFile);
                videoPublisher.start(task, new app.upload.UploadCallback() {
                    @Override
                    public void onSuccess(UploadTask task) {
                        // A missing URL counts as a failure. On success the URL is stored before
                        // submitAuth checks all three fields.
                        if (task != null && !TextUtils.isEmpty(task.getUrl())) {
                            authBean.setIntroduce_video(task.getUrl());
                            task.clear();
                            submitAuth();
                        } else {
                            hideLoading();
                            ToastUtil.showResToast(com.nornelio.video.R.string.video_pub_failed);
                            submitting = false;
                        }
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                        ToastUtil.showResToast(com.nornelio.video.R.string.video_pub_failed);
                        submitting = false;
                    }
                });
            }
        });
    }

    /**
     * 向服务器提交申请
     */
    private void submitAuth() {
        // A final guard: the record must hold remote URLs for both photos and the video. Otherwise
        // the chain stops and submitting is reset.
        if (TextUtils.isEmpty(authBean.getId_card_back()) || TextUtils.isEmpty(authBean.getId_card_front())
                || TextUtils.isEmpty(authBean.getIntroduce_video())) {
            hideLoading();
            ToastUtil.showResToast(R.string.refresh_footer_failed);
            submitting = false;
            return;
        }
        AnchorApi.postRealNameInfo(authBean, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                hideLoading();
                if (code == 0) {
                    // The success payload may carry its own message, which is shown instead of
                    // msg. A parse failure is logged, and the screen still closes.
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject successJson = JSON.parseObject(info[0]);
                            String successMsg = successJson.getString("msg");
                            ToastUtil.showToast(successMsg);
                        } catch (JSONException e) {
                            JsonLog.logException("EditNameA:", e);
                        }
                    }

                    Intent intent = getIntent();
                    // Returns RESULT_OK with the launching intent so the caller can refresh.
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtil.showToast(msg);
                    submitting = false;
                }
            }

            @Override
            public void onError() {
                super.onError();
                hideLoading();
                submitting = false;
            }
        });
    }

    /**
     * Only a locally chosen video can be previewed. Deleting in the dialog goes through
     * clearVideo, so the button state is refreshed as well.
     */
    private void previewVideo() {
        if (videoFile == null) {
            return;
        }
        ActiveVideoPreviewDialog dialog = new ActiveVideoPreviewDialog();
        dialog.setOnDeleteClickListener(new ActiveVideoPreviewDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                clearVideo();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("videoPathReal", videoFile.getAbsolutePath());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "ActiveVideoPreviewDialog");
    }

}
